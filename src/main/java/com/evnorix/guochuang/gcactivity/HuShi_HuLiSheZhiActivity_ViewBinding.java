/*
 * Connects the list, the pull-to-refresh container and the text button of the nursing settings
 * layout to the fields of a HuShi_HuLiSheZhiActivity, and nulls them again on unbind.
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

public class HuShi_HuLiSheZhiActivity_ViewBinding<T extends HuShi_HuLiSheZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuShi_HuLiSheZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from source or belongs to a
    // different view class.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only one unbind per binding succeeds. After that, target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.swipeCon = null;
    target.btnWenzi = null;

    this.target = null;
  }
}
