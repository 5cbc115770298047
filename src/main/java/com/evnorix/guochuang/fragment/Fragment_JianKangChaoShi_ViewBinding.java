/*
 * Connects a Fragment_JianKangChaoShi to the views of its inflated layout and later releases them.
 * The constructor looks up each bound field by view id in source. The field name is passed along
 * for the error raised when a view is missing or has the wrong type. unbind sets the same nine
 * fields to null and drops the target.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;

public class Fragment_JianKangChaoShi_ViewBinding<T extends Fragment_JianKangChaoShi> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_JianKangChaoShi_ViewBinding(T target, View source) {
    // Keeps the fragment so that unbind clears the same instance it filled.
    this.target = target;

    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.tvDing = Utils.findRequiredViewAsType(source, R.id.tv_ding, "field 'tvDing'", TextView.class);
    target.layDing = Utils.findRequiredViewAsType(source, R.id.lay_ding, "field 'layDing'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of the first unbind, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.lvProduct = null;
    target.swipeContain = null;
    target.toolbarTab = null;
    target.tvDing = null;
    target.layDing = null;

    this.target = null;
  }
}
