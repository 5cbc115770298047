/*
 * Binds the nurse-list screen's views into fields of the target activity, and clears them again in
 * `unbind`. Each view is looked up by id under `source` and cast to its widget type; clearing
 * nulls every bound field and releases the activity, and a second clear is refused.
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

public class HuShiLieBiaoActivity_ViewBinding<T extends HuShiLieBiaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuShiLieBiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected type; the quoted field name
    // is used in the error message.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.tvYishengtype = Utils.findRequiredViewAsType(source, R.id.tv_yishengtype, "field 'tvYishengtype'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.tvLinetag = Utils.findRequiredViewAsType(source, R.id.tv_linetag, "field 'tvLinetag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated `unbind`; `@CallSuper` requires overriding implementations to call this
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;
    target.tvYishengtype = null;
    target.tvXingbie = null;
    target.tvDengji = null;
    target.tvZonghe = null;
    target.tvLinetag = null;

    // A null target marks the binding as cleared and stops it from keeping the activity reachable.
    this.target = null;
  }
}
