/*
 * Connects the activity's list, refresh layout and save button fields to the views with matching
 * ids in a given root view, and clears them again on unbind. The constructor looks up each view
 * and casts it to its field's type. unbind sets the fields and the stored target to null, so a
 * second call throws.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

/**
 * 描述:医生端预约设置
 */
public class YiSheng_YuYueSheZhiActivity_ViewBinding<T extends YiSheng_YuYueSheZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiSheng_YuYueSheZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If a view is missing or has another type, the lookup throws an exception whose message names
    // the field.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.swipeCon = null;
    target.btnWenzi = null;

    this.target = null;
  }
}
