/*
 * Binds lvProduct and swipeCon of HuShiHuLiLeiXingActivity by id from source and nulls them again
 * in unbind, following the same single bind and unbind cycle.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class HuShiHuLiLeiXingActivity_ViewBinding<T extends HuShiHuLiLeiXingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuShiHuLiLeiXingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks R.id.lv_product or that view is not a RefreshRecyclerView.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
