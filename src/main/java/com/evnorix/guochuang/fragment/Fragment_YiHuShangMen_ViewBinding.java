/*
 * Binds the product list, the swipe layout and the tab bar of a Fragment_YiHuShangMen from its
 * inflated view, and nulls them again in unbind. The fragment's onDestroyView calls unbind, and
 * its request callbacks then test swipeCon for null to detect that the views are gone.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class Fragment_YiHuShangMen_ViewBinding<T extends Fragment_YiHuShangMen> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_YiHuShangMen_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist under source with the given type, or binding fails with an error naming
    // the field.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws; the fragment avoids this by discarding its Unbinder after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;
    target.toolbarTab = null;

    // Dropping the target leaves this binding unusable; a new one must be created for a new view.
    this.target = null;
  }
}
