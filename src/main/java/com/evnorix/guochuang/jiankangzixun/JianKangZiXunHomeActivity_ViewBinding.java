/*
 * Binds the eight views of the health-information home screen to a JianKangZiXunHomeActivity's
 * fields: the carousel, its indicator and labels, the category grid, the refresh layout, the hot
 * list and the scroll container. The lookups are required, so a missing view or a wrong class
 * throws during construction, and unbind nulls all eight fields.
 */
package com.evnorix.guochuang.jiankangzixun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;

public class JianKangZiXunHomeActivity_ViewBinding<T extends JianKangZiXunHomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JianKangZiXunHomeActivity_ViewBinding(T target, View source) {
    // Keeping the target lets unbind clear exactly the fields this constructor set.
    this.target = target;

    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", MyGridView.class);
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", MyListView.class);
    target.nesc = Utils.findRequiredViewAsType(source, R.id.nesc, "field 'nesc'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.gvList = null;
    target.swipeContain = null;
    target.lvHot = null;
    target.nesc = null;

    // Releasing the activity reference marks this binding as finished and lets the activity be
    // collected.
    this.target = null;
  }
}
