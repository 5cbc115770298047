/*
 * Holds one fragment's view bindings. The constructor looks up each annotated view by id under
 * source, checks it against the field's type and stores it in the fragment. unbind later sets
 * those fields to null and drops the fragment, so the two calls bracket the time the views are
 * usable. The fragment calls ButterKnife.bind, which creates this class.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class Fragment_HuShiZhangHu_ViewBinding<T extends Fragment_HuShiZhangHu> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public Fragment_HuShiZhangHu_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type. The
    // quoted string names the field in that error message.
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ckIsjisu = Utils.findRequiredViewAsType(source, R.id.ck_isjisu, "field 'ckIsjisu'", CheckBox.class);
    target.etZhanghu = Utils.findRequiredViewAsType(source, R.id.et_zhanghu, "field 'etZhanghu'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etHos = Utils.findRequiredViewAsType(source, R.id.et_hos, "field 'etHos'", EditText.class);
    target.etKeshi = Utils.findRequiredViewAsType(source, R.id.et_keshi, "field 'etKeshi'", TextView.class);
    target.layKeshi = Utils.findRequiredViewAsType(source, R.id.lay_keshi, "field 'layKeshi'", LinearLayout.class);
    target.etZhicheng = Utils.findRequiredViewAsType(source, R.id.et_zhicheng, "field 'etZhicheng'", TextView.class);
    target.etZhengshuhao = Utils.findRequiredViewAsType(source, R.id.et_zhengshuhao, "field 'etZhengshuhao'", EditText.class);
    target.etZigezhengshuhao = Utils.findRequiredViewAsType(source, R.id.et_zigezhengshuhao, "field 'etZigezhengshuhao'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    target.etShanchang = Utils.findRequiredViewAsType(source, R.id.et_shanchang, "field 'etShanchang'", EditText.class);
    target.btnRenzheng = Utils.findRequiredViewAsType(source, R.id.btn_renzheng, "field 'btnRenzheng'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these are null, any fragment code that still touches a view, such as a late network
    // callback, finds null.
    target.tvEdit = null;
    target.ckIsjisu = null;
    target.etZhanghu = null;
    target.etName = null;
    target.etSex = null;
    target.etTel = null;
    target.etHos = null;
    target.etKeshi = null;
    target.layKeshi = null;
    target.etZhicheng = null;
    target.etZhengshuhao = null;
    target.etZigezhengshuhao = null;
    target.etAddress = null;
    target.layAddress = null;
    target.etShanchang = null;
    target.btnRenzheng = null;

    this.target = null;
  }
}
