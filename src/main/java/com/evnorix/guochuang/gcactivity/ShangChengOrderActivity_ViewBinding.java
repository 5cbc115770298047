/*
 * Links a ShangChengOrderActivity to three views of its layout: the constructor finds each one by
 * id under the given root and writes it into the activity's field, and unbind() sets those fields
 * and the held target back to null.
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

public class ShangChengOrderActivity_ViewBinding<T extends ShangChengOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShangChengOrderActivity_ViewBinding(T target, View source) {
    this.target = target;
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTab = null;
    target.lvList = null;
    target.swipeCon = null;

    this.target = null;
  }
}
