/*
 * Connects the coupon screen's refreshable list, swipe container and tvNo text to their views by
 * id; unbind releases them.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class MyYouHuiQuanActivity_ViewBinding<T extends MyYouHuiQuanActivity> implements Unbinder {
  protected T target;

  /**
   * Finds each view in source by its id and casts it to the field's type; a missing view or a
   * wrong type throws, with the field name in the message.
   */
  @UiThread
  public MyYouHuiQuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;
    target.tvNo = null;

    this.target = null;
  }
}
