/*
 * Connects the tab bar, list and refresh layout fields of MenZhenOrderListActivity to their views
 * when ButterKnife.bind(this) runs in onCreate, so that init can attach its listeners right after.
 * unbind nulls the three fields and drops target, and a second call throws IllegalStateException.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class MenZhenOrderListActivity_ViewBinding<T extends MenZhenOrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MenZhenOrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTab = null;
    target.lvList = null;
    target.swipeCon = null;
  }
}
