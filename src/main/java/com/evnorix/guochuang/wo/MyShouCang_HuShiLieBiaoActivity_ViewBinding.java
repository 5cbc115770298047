/*
 * Copies the views with ids lv_product and swipe_con from the source view into the activity's
 * lvProduct and swipeCon fields, checking each view's type. unbind later sets both fields back to
 * null.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class MyShouCang_HuShiLieBiaoActivity_ViewBinding<T extends MyShouCang_HuShiLieBiaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyShouCang_HuShiLieBiaoActivity_ViewBinding(T target, View source) {
    // If a view is missing or has another type, findRequiredViewAsType fails with a message that
    // names the field.
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
