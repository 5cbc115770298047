/*
 * Fills six view fields of a ZhaoHuShiLieBiaoActivity from a root view and releases them later, in
 * that order: the constructor binds, then unbind() clears.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

/**
 * Binds the views of ZhaoHuShiLieBiaoActivity by id; a missing id or another view type throws when
 * binding. unbind() clears them again.
 */
public class ZhaoHuShiLieBiaoActivity_ViewBinding<T extends ZhaoHuShiLieBiaoActivity> implements Unbinder {
  /**
   * Null after unbind(), which is what makes a second unbind() throw.
   */
  protected T target;

  @UiThread
  public ZhaoHuShiLieBiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.tvLinetag = Utils.findRequiredViewAsType(source, R.id.tv_linetag, "field 'tvLinetag'", TextView.class);
    // In the layout, lvProduct must be a cn.lemon RefreshRecyclerView and swipeCon a support
    // SwipeRefreshLayout. Otherwise binding fails at that line, with the earlier fields already
    // set.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDengji = null;
    target.tvXingbie = null;
    target.tvZonghe = null;
    target.tvLinetag = null;
    target.lvProduct = null;
    target.swipeCon = null;

    // Cleared after the fields, so the guard above only trips on a call made after a completed
    // unbind.
    this.target = null;
  }
}
