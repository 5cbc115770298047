/*
 * Ties each view field of YaoPinOrder_PayDetailActivity to the view with the matching id under a
 * root view, then releases those ties. The constructor has to run first: it stores the target and
 * fills 32 fields in one pass, and the activity can only use them after that. unbind() sets the
 * same 32 fields to null and then drops the target. A binding is therefore used once: bind, then
 * unbind exactly one time.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;

/**
 * The type parameter lets one binding fill any subclass of YaoPinOrder_PayDetailActivity, since it
 * only writes the fields that subclass inherits.
 */
public class YaoPinOrder_PayDetailActivity_ViewBinding<T extends YaoPinOrder_PayDetailActivity> implements Unbinder {
  /**
   * Holds the activity between binding and unbinding and is null afterwards, which is how unbind()
   * detects a repeated call.
   */
  protected T target;

  @UiThread
  public YaoPinOrder_PayDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. A missing id or a
    // different view type throws inside the constructor, and the quoted field text names the field
    // in that error. The lookups run in order, so a failure leaves the earlier fields set and the
    // later ones untouched.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvMtag = Utils.findRequiredViewAsType(source, R.id.tv_mtag, "field 'tvMtag'", TextView.class);
    target.tvMtag2 = Utils.findRequiredViewAsType(source, R.id.tv_mtag2, "field 'tvMtag2'", TextView.class);
    target.imgYaodian = Utils.findRequiredViewAsType(source, R.id.img_yaodian, "field 'imgYaodian'", RoundImageView.class);
    target.tvYaodian = Utils.findRequiredViewAsType(source, R.id.tv_yaodian, "field 'tvYaodian'", TextView.class);
    // lvProduct is the app's own MyListView, so the view with this id in the layout must be that
    // class or a subclass of it.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", MyListView.class);
    target.laySelectdate = Utils.findRequiredViewAsType(source, R.id.lay_selectdate, "field 'laySelectdate'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvSpzongjia = Utils.findRequiredViewAsType(source, R.id.tv_spzongjia, "field 'tvSpzongjia'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // The four payment RadioButtons are bound as separate fields besides their RadioGroup
    // layPaytype, so each button can be reached directly.
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    target.laySubmit = Utils.findRequiredViewAsType(source, R.id.lay_submit, "field 'laySubmit'", LinearLayout.class);
    target.layYes = Utils.findRequiredViewAsType(source, R.id.lay_yes, "field 'layYes'", LinearLayout.class);
    target.layNo = Utils.findRequiredViewAsType(source, R.id.lay_no, "field 'layNo'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.zhanghu = Utils.findRequiredViewAsType(source, R.id.zhanghu, "field 'zhanghu'", TextView.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    target.layYouhuiquan = Utils.findRequiredViewAsType(source, R.id.lay_youhuiquan, "field 'layYouhuiquan'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.layRemark = Utils.findRequiredViewAsType(source, R.id.lay_remark, "field 'layRemark'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After every bound field is nulled, the activity object may live on without holding its
    // views. Reading one of these fields after this point gives null.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvMtag = null;
    target.tvMtag2 = null;
    target.imgYaodian = null;
    target.tvYaodian = null;
    target.lvProduct = null;
    target.laySelectdate = null;
    target.tvDate = null;
    target.textView = null;
    target.tvYunfei = null;
    target.tvSpzongjia = null;
    target.tvYouhuiquan = null;
    target.tvTotalPrice = null;
    target.ckZfb = null;
    target.ckWx = null;
    target.rbGonghang = null;
    target.rbYue = null;
    target.layPaytype = null;
    target.laySubmit = null;
    target.layYes = null;
    target.layNo = null;
    target.btnAdd = null;
    target.zhanghu = null;
    target.layYue = null;
    target.layWx = null;
    target.layZfb = null;
    target.layGongshang = null;
    target.layYouhuiquan = null;
    target.etRemark = null;
    target.layRemark = null;

    // Cleared last, after all the fields, so the check above only fails on a call made after a
    // completed clear.
    this.target = null;
  }
}
