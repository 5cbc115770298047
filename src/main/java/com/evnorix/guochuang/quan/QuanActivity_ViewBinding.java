/*
 * Fills QuanActivity's lvList, swipeCon and btnWenzi from a view tree and clears them again on
 * unbind. Each lookup requires a view with that id and the declared type. unbind drops the target
 * before clearing the fields, so a second call throws IllegalStateException. Subclasses that
 * override unbind must call this version.
 */
package com.evnorix.guochuang.quan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class QuanActivity_ViewBinding<T extends QuanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.swipeCon = null;
    target.btnWenzi = null;
  }
}
