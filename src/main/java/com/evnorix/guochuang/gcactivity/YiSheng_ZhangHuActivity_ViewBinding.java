/*
 * Links the account screen's balance and points text views, recharge button and two detail rows to
 * the views with matching ids in a root view, casting each view to its field's type, and releases
 * them on unbind. unbind sets all five fields and the stored target to null, so calling it a
 * second time throws IllegalStateException.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

/**
 * 描述:医生端我的账户
 */
public class YiSheng_ZhangHuActivity_ViewBinding<T extends YiSheng_ZhangHuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiSheng_ZhangHuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order, and a missing or wrongly typed view stops binding with an
    // exception that names that field.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.btnChongzhi = Utils.findRequiredViewAsType(source, R.id.btn_chongzhi, "field 'btnChongzhi'", Button.class);
    target.btnYuedetail = Utils.findRequiredViewAsType(source, R.id.btn_yuedetail, "field 'btnYuedetail'", LinearLayout.class);
    target.btnJifendetail = Utils.findRequiredViewAsType(source, R.id.btn_jifendetail, "field 'btnJifendetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYue = null;
    target.tvJifen = null;
    target.btnChongzhi = null;
    target.btnYuedetail = null;
    target.btnJifendetail = null;

    this.target = null;
  }
}
