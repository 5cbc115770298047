/*
 * Connects the fragment's annotated fields to the views of its inflated layout. The constructor
 * looks up each id in the source view, checks its type and assigns it into the target, and unbind
 * sets each of those fields back to null. The target is held only between the two calls, and a
 * second unbind fails.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class Fragment_YiShengZhangHu_ViewBinding<T extends Fragment_YiShengZhangHu> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Runs on the UI thread from ButterKnife.bind. Each lookup throws if the id is missing from
   * source or the view is not of the given class, and the quoted field name appears in that error.
   * The lookup order only decides which missing view is reported first.
   */
  @UiThread
  public Fragment_YiShengZhangHu_ViewBinding(T target, View source) {
    this.target = target;

    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.ckIsjisu = Utils.findRequiredViewAsType(source, R.id.ck_isjisu, "field 'ckIsjisu'", CheckBox.class);
    target.etZhanghu = Utils.findRequiredViewAsType(source, R.id.et_zhanghu, "field 'etZhanghu'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etSex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'etSex'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etHos = Utils.findRequiredViewAsType(source, R.id.et_hos, "field 'etHos'", EditText.class);
    // etKeshi, etZhicheng and etAddress are bound as TextView to match their declared field types,
    // so the layout may hold any TextView subclass there.
    target.etKeshi = Utils.findRequiredViewAsType(source, R.id.et_keshi, "field 'etKeshi'", TextView.class);
    target.layKeshi = Utils.findRequiredViewAsType(source, R.id.lay_keshi, "field 'layKeshi'", LinearLayout.class);
    target.etZhicheng = Utils.findRequiredViewAsType(source, R.id.et_zhicheng, "field 'etZhicheng'", TextView.class);
    target.etZhengshuhao = Utils.findRequiredViewAsType(source, R.id.et_zhengshuhao, "field 'etZhengshuhao'", EditText.class);
    target.etZigezhengshuhao = Utils.findRequiredViewAsType(source, R.id.et_zigezhengshuhao, "field 'etZigezhengshuhao'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.lay_address, "field 'layAddress'", LinearLayout.class);
    target.etShanchang = Utils.findRequiredViewAsType(source, R.id.et_shanchang, "field 'etShanchang'", EditText.class);
    target.btnRenzheng = Utils.findRequiredViewAsType(source, R.id.btn_renzheng, "field 'btnRenzheng'", Button.class);
    target.tvQianming = Utils.findRequiredViewAsType(source, R.id.tv_qianming, "field 'tvQianming'", TextView.class);
    target.imgQianming = Utils.findRequiredViewAsType(source, R.id.img_qianming, "field 'imgQianming'", ImageView.class);
    target.layQianming = Utils.findRequiredViewAsType(source, R.id.lay_qianming, "field 'layQianming'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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
    target.tvQianming = null;
    target.imgQianming = null;
    target.layQianming = null;

    // Dropping the reference releases the fragment and makes the check above fail on any repeat
    // call.
    this.target = null;
  }
}
