/*
 * Connects the views in YiYuanLieBiaoActivity's inflated layout to that activity's fields and
 * later detaches them. The constructor must run after the layout exists in source, because every
 * field is looked up there by its R.id. unbind reverses the work by nulling each field it set and
 * then dropping the target, so one binding object supports exactly one unbind.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class YiYuanLieBiaoActivity_ViewBinding<T extends YiYuanLieBiaoActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public YiYuanLieBiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required: if the id is absent from source or the view is not of the given
    // class, findRequiredViewAsType throws, and the quoted field name identifies which binding
    // failed.
    target.tvYiyuandengji = Utils.findRequiredViewAsType(source, R.id.tv_yiyuandengji, "field 'tvYiyuandengji'", TextView.class);
    target.imgYiyuandengji = Utils.findRequiredViewAsType(source, R.id.img_yiyuandengji, "field 'imgYiyuandengji'", ImageView.class);
    target.layYiyuandengji = Utils.findRequiredViewAsType(source, R.id.lay_yiyuandengji, "field 'layYiyuandengji'", LinearLayout.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.imgKeshi = Utils.findRequiredViewAsType(source, R.id.img_keshi, "field 'imgKeshi'", ImageView.class);
    target.layKeshi = Utils.findRequiredViewAsType(source, R.id.lay_keshi, "field 'layKeshi'", LinearLayout.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.imgZonghe = Utils.findRequiredViewAsType(source, R.id.img_zonghe, "field 'imgZonghe'", ImageView.class);
    target.layZonghe = Utils.findRequiredViewAsType(source, R.id.lay_zonghe, "field 'layZonghe'", LinearLayout.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.tvLinetag = Utils.findRequiredViewAsType(source, R.id.tv_linetag, "field 'tvLinetag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYiyuandengji = null;
    target.imgYiyuandengji = null;
    target.layYiyuandengji = null;
    target.tvKeshi = null;
    target.imgKeshi = null;
    target.layKeshi = null;
    target.tvZonghe = null;
    target.imgZonghe = null;
    target.layZonghe = null;
    target.lvProduct = null;
    target.swipeCon = null;
    target.tvLinetag = null;

    // Dropping the reference lets the activity be garbage-collected even if this binding object
    // outlives it.
    this.target = null;
  }
}
