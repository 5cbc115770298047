/*
 * Connects the activity's three view fields to the views with matching ids under the given root,
 * and clears them again on unbind. The constructor must run before the activity touches any of
 * these fields.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class MyTaoCanKaActivity_ViewBinding<T extends MyTaoCanKaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyTaoCanKaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  /**
   * Fails with IllegalStateException on a second call, because the first call nulls target;
   * otherwise it releases every bound view.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTab = null;
    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
