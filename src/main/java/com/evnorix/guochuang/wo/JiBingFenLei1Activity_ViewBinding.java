/*
 * Binds JiBingFenLei1Activity's refreshable recycler list and swipe-refresh layout to its fields
 * from the given source view; unbind nulls both and drops the target. Each lookup fails when its
 * id is missing or the view has another type, and calling unbind twice throws.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class JiBingFenLei1Activity_ViewBinding<T extends JiBingFenLei1Activity> implements Unbinder {
  protected T target;

  @UiThread
  public JiBingFenLei1Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;

    this.target = null;
  }
}
