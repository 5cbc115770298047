/*
 * Binds five views from an inflated layout onto fields of the paired fragment and clears them
 * again. The constructor looks up each view by resource id inside the given source view and casts
 * it to the widget type the field expects. unbind nulls the same fields and then drops the target
 * reference. The constructor must run on the UI thread before the fragment touches those fields,
 * and unbind may run only once per binding.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class Fragment_YiShengMingFangGe_ViewBinding<T extends Fragment_YiShengMingFangGe> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_YiShengMingFangGe_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout change fails here rather than leaving a null field.
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEttag = Utils.findRequiredViewAsType(source, R.id.img_ettag, "field 'imgEttag'", ImageView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of the first unbind, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTab = null;
    target.etSearch = null;
    target.imgEttag = null;
    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
