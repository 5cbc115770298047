/*
 * Binds the views of the nurse certification screen to fields of a HuShiRenZhengActivity and later
 * clears them. The constructor finds each view id under the source view and stores it, cast, in
 * the matching target field. unbind then sets those same thirteen fields to null and drops the
 * target. A field added to one method must therefore also be added to the other.
 */
package com.evnorix.guochuang.gcactivity;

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
import com.evnorix.guochuang.view.RoundImageView;

public class HuShiRenZhengActivity_ViewBinding<T extends HuShiRenZhengActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  protected T target;

  @UiThread
  public HuShiRenZhengActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted field name appears in that error, so a bad layout fails here at bind
    // time rather than later as a null field.
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.layZhicheng = Utils.findRequiredViewAsType(source, R.id.lay_zhicheng, "field 'layZhicheng'", LinearLayout.class);
    target.etYiyuan = Utils.findRequiredViewAsType(source, R.id.et_yiyuan, "field 'etYiyuan'", EditText.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.layKeshi = Utils.findRequiredViewAsType(source, R.id.lay_keshi, "field 'layKeshi'", LinearLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etZigebianhao = Utils.findRequiredViewAsType(source, R.id.et_zigebianhao, "field 'etZigebianhao'", EditText.class);
    target.etZhiyezhengbianhao = Utils.findRequiredViewAsType(source, R.id.et_zhiyezhengbianhao, "field 'etZhiyezhengbianhao'", EditText.class);
    target.imgZige = Utils.findRequiredViewAsType(source, R.id.img_zige, "field 'imgZige'", RoundImageView.class);
    target.imgZhiye = Utils.findRequiredViewAsType(source, R.id.img_zhiye, "field 'imgZhiye'", RoundImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.imgZhicheng = Utils.findRequiredViewAsType(source, R.id.img_zhicheng, "field 'imgZhicheng'", RoundImageView.class);
    target.etZhichengbiaohao = Utils.findRequiredViewAsType(source, R.id.et_zhichengbiaohao, "field 'etZhichengbiaohao'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one left target null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same order they were bound, so the activity keeps no references
    // to the views after unbinding.
    target.tvZhicheng = null;
    target.layZhicheng = null;
    target.etYiyuan = null;
    target.tvKeshi = null;
    target.layKeshi = null;
    target.etTel = null;
    target.etZigebianhao = null;
    target.etZhiyezhengbianhao = null;
    target.imgZige = null;
    target.imgZhiye = null;
    target.btnSave = null;
    target.imgZhicheng = null;
    target.etZhichengbiaohao = null;

    this.target = null;
  }
}
