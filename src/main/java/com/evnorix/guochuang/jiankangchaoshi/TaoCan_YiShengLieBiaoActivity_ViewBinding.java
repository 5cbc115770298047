/*
 * Binds six views of a TaoCan_YiShengLieBiaoActivity layout to that activity's fields and later
 * releases them. The constructor looks up each view by resource id under the given root view and
 * stores it in the matching field. Because the lookups are required, a missing view or a view of
 * the wrong class throws. unbind sets those fields to null and drops the target reference.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class TaoCan_YiShengLieBiaoActivity_ViewBinding<T extends TaoCan_YiShengLieBiaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TaoCan_YiShengLieBiaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.tvYishengtype = Utils.findRequiredViewAsType(source, R.id.tv_yishengtype, "field 'tvYishengtype'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Since the target is dropped at the end of unbind, a second call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvProduct = null;
    target.swipeCon = null;
    target.tvYishengtype = null;
    target.tvXingbie = null;
    target.tvDengji = null;
    target.tvZonghe = null;

    this.target = null;
  }
}
