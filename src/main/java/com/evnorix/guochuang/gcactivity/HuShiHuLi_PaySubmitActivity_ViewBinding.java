/*
 * Binds the views of the payment-submit screen into fields of the target activity, and later
 * clears them. The constructor looks up each view by resource id under `source`, casts it to the
 * expected widget type and stores it directly in the activity. `unbind` nulls the same fields and
 * drops the target, so each binding can be cleared only once.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class HuShiHuLi_PaySubmitActivity_ViewBinding<T extends HuShiHuLi_PaySubmitActivity> implements Unbinder {
  /**
   * Holds the activity from construction until `unbind`; a null value marks the binding as already
   * cleared.
   */
  protected T target;

  @UiThread
  public HuShiHuLi_PaySubmitActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is absent under `source` or the view has another
    // type; the quoted field name is used in that error message.
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    // The payment-type container is typed as `RadioGroup`, so the layout element with this id must
    // be a `RadioGroup` or a subclass of it.
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.layYouhuiquan = Utils.findRequiredViewAsType(source, R.id.lay_youhuiquan, "field 'layYouhuiquan'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.zhanghu = Utils.findRequiredViewAsType(source, R.id.zhanghu, "field 'zhanghu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here rather than nulling the fields again; `@CallSuper` obliges
    // overriding implementations to call this one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ckZfb = null;
    target.layZfb = null;
    target.ckWx = null;
    target.layWx = null;
    target.rbYue = null;
    target.layYue = null;
    target.rbGonghang = null;
    target.layGongshang = null;
    target.layPaytype = null;
    target.btnSave = null;
    target.tvPrice = null;
    target.tvYouhuiquan = null;
    target.layYouhuiquan = null;
    target.tvTotalPrice = null;
    target.zhanghu = null;

    // Releasing the activity arms the check above and stops this binding from keeping the activity
    // reachable.
    this.target = null;
  }
}
