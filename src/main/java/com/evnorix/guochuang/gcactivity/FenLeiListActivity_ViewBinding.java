/*
 * Connects FenLeiListActivity's view fields to its layout. The constructor looks up seven views in
 * source by id and assigns them to the target's fields, and unbind sets the same fields and the
 * stored target back to null. ButterKnife.bind in the activity creates this binding, so the fields
 * are usable only after that call.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class FenLeiListActivity_ViewBinding<T extends FenLeiListActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the id is absent or the view has a
   * different type, so a layout missing any of these seven views stops binding.
   */
  @UiThread
  public FenLeiListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.fSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'fSearch'", FrameLayout.class);
    target.fCar = Utils.findRequiredViewAsType(source, R.id.f_car, "field 'fCar'", FrameLayout.class);
    target.lvFenlei = Utils.findRequiredViewAsType(source, R.id.lv_fenlei, "field 'lvFenlei'", ListView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.etTsearch = Utils.findRequiredViewAsType(source, R.id.et_tsearch, "field 'etTsearch'", EditText.class);
    target.tvTcount = Utils.findRequiredViewAsType(source, R.id.tv_tcount, "field 'tvTcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fSearch = null;
    target.fCar = null;
    target.lvFenlei = null;
    target.lvProduct = null;
    target.swipeCon = null;
    target.etTsearch = null;
    target.tvTcount = null;

    this.target = null;
  }
}
