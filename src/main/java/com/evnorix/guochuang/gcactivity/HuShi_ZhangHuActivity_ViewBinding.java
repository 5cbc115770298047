/*
 * Binds two text views and three clickable views into HuShi_ZhangHuActivity by resource id, and
 * nulls them again in unbind. Construct once and unbind at most once.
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
 * T lets a subclass of the activity reuse these assignments; the target's fields are written
 * directly, so they must stay visible to this package.
 */
public class HuShi_ZhangHuActivity_ViewBinding<T extends HuShi_ZhangHuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuShi_ZhangHuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view's class differs; the two
    // clickable rows must be LinearLayouts and the other clickable view a Button.
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.btnChongzhi = Utils.findRequiredViewAsType(source, R.id.btn_chongzhi, "field 'btnChongzhi'", Button.class);
    target.btnYuedetail = Utils.findRequiredViewAsType(source, R.id.btn_yuedetail, "field 'btnYuedetail'", LinearLayout.class);
    target.btnYinhangka = Utils.findRequiredViewAsType(source, R.id.btn_yinhangka, "field 'btnYinhangka'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled at the end of unbind, so a second call throws here instead of clearing
    // the fields twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYue = null;
    target.tvJifen = null;
    target.btnChongzhi = null;
    target.btnYuedetail = null;
    target.btnYinhangka = null;

    this.target = null;
  }
}
