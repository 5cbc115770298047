/*
 * Binds lvProduct and swipeCon of JiSu_HuShiHuLiLeiXingActivity from the source view by id, and
 * nulls them again in unbind. Both lookups are required, so a missing view or a view of the wrong
 * type throws at bind time.
 */
package com.evnorix.guochuang.hushijisushangmen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class JiSu_HuShiHuLiLeiXingActivity_ViewBinding<T extends JiSu_HuShiHuLiLeiXingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JiSu_HuShiHuLiLeiXingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvProduct = null;
    target.swipeCon = null;
  }
}
