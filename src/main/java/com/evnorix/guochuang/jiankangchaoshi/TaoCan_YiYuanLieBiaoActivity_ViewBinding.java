/*
 * Binds the list view and the refresh layout of a TaoCan_YiYuanLieBiaoActivity to its fields. The
 * lookups are required, so a missing or mistyped view throws, and unbind sets both fields back to
 * null.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class TaoCan_YiYuanLieBiaoActivity_ViewBinding<T extends TaoCan_YiYuanLieBiaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaoCan_YiYuanLieBiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so calling it twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
