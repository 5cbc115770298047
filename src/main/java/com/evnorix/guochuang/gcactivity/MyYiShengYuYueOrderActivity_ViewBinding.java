/*
 * Connects the order screen's tab bar, refreshable list and swipe container to their views by id;
 * unbind releases them.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class MyYiShengYuYueOrderActivity_ViewBinding<T extends MyYiShengYuYueOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Finds each view in source by its id and casts it to the field's type; a missing view or a
   * wrong type throws, with the field name in the message.
   */
  @UiThread
  public MyYiShengYuYueOrderActivity_ViewBinding(T target, View source) {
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

    target.toolbarTab = null;
    target.lvList = null;
    target.swipeCon = null;

    this.target = null;
  }
}
