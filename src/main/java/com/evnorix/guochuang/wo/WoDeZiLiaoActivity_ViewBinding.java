/*
 * Attaches fifteen typed view fields of a WoDeZiLiaoActivity to views looked up by id in a source
 * view, and clears them on unbind. The activity's init, showData, save and onActivityResult all
 * reach the screen through these fields. They therefore need the constructor to have run, and they
 * must not be used after unbind.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class WoDeZiLiaoActivity_ViewBinding<T extends WoDeZiLiaoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an error naming the field when its id is missing from the layout or the
   * view has another type. For example, an et_juzhu that is not an EditText stops construction.
   */
  @UiThread
  public WoDeZiLiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etNicheng = Utils.findRequiredViewAsType(source, R.id.et_nicheng, "field 'etNicheng'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    target.tvPhonenun = Utils.findRequiredViewAsType(source, R.id.tv_phonenun, "field 'tvPhonenun'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.etJiguan = Utils.findRequiredViewAsType(source, R.id.et_jiguan, "field 'etJiguan'", EditText.class);
    target.etMinzu = Utils.findRequiredViewAsType(source, R.id.et_minzu, "field 'etMinzu'", EditText.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
    target.layHunyin = Utils.findRequiredViewAsType(source, R.id.lay_hunyin, "field 'layHunyin'", LinearLayout.class);
    target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
    target.layZhiye = Utils.findRequiredViewAsType(source, R.id.lay_zhiye, "field 'layZhiye'", LinearLayout.class);
    target.etWorkspace = Utils.findRequiredViewAsType(source, R.id.et_workspace, "field 'etWorkspace'", EditText.class);
    target.etJuzhu = Utils.findRequiredViewAsType(source, R.id.et_juzhu, "field 'etJuzhu'", EditText.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.etNicheng = null;
    target.tvSex = null;
    target.tvCardnum = null;
    target.tvPhonenun = null;
    target.tvAge = null;
    target.etJiguan = null;
    target.etMinzu = null;
    target.tvHunyin = null;
    target.layHunyin = null;
    target.tvZhiye = null;
    target.layZhiye = null;
    target.etWorkspace = null;
    target.etJuzhu = null;
    target.btnWenzi = null;

    // Dropping the target last is what arms the guard above against later calls.
    this.target = null;
  }
}
