/*
 * Connects `GongGaoActivity`'s `lvList` and `swipeCon` fields to their views in the inflated
 * layout. `unbind` clears both fields and drops the target.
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

public class GongGaoActivity_ViewBinding<T extends GongGaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GongGaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or the view has another type, so the
    // activity never gets a null or mistyped view.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second `unbind` throws, because the first one has already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.swipeCon = null;

    this.target = null;
  }
}
