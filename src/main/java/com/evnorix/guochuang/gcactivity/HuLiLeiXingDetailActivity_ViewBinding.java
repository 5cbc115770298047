/*
 * Binds the eighteen views of HuLiLeiXingDetailActivity's layout to the activity's fields and
 * later clears them. The constructor looks up each view by id in source and casts it to the
 * field's type. unbind nulls the same fields and drops the target, so each instance serves a
 * single bind and unbind cycle.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyListView;

/**
 * T is bounded by HuLiLeiXingDetailActivity so the constructor can assign the activity's fields
 * directly, which requires those fields to be visible from this package.
 */
public class HuLiLeiXingDetailActivity_ViewBinding<T extends HuLiLeiXingDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  @UiThread
  public HuLiLeiXingDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with the id or the view is not of
    // the given class; the quoted field name is used in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvHushi = Utils.findRequiredViewAsType(source, R.id.tv_hushi, "field 'tvHushi'", TextView.class);
    target.layHushi = Utils.findRequiredViewAsType(source, R.id.lay_hushi, "field 'layHushi'", LinearLayout.class);
    target.tvHushiShi = Utils.findRequiredViewAsType(source, R.id.tv_hushi_shi, "field 'tvHushiShi'", TextView.class);
    target.layHushiShi = Utils.findRequiredViewAsType(source, R.id.lay_hushi_shi, "field 'layHushiShi'", LinearLayout.class);
    target.tvZhuguanhushi = Utils.findRequiredViewAsType(source, R.id.tv_zhuguanhushi, "field 'tvZhuguanhushi'", TextView.class);
    target.layZhuguanhushi = Utils.findRequiredViewAsType(source, R.id.lay_zhuguanhushi, "field 'layZhuguanhushi'", LinearLayout.class);
    target.tvFuzhurenhushi = Utils.findRequiredViewAsType(source, R.id.tv_fuzhurenhushi, "field 'tvFuzhurenhushi'", TextView.class);
    target.layFuzhurenhushi = Utils.findRequiredViewAsType(source, R.id.lay_fuzhurenhushi, "field 'layFuzhurenhushi'", LinearLayout.class);
    target.tvZhurenhushi = Utils.findRequiredViewAsType(source, R.id.tv_zhurenhushi, "field 'tvZhurenhushi'", TextView.class);
    target.layZhurenhushi = Utils.findRequiredViewAsType(source, R.id.lay_zhurenhushi, "field 'layZhurenhushi'", LinearLayout.class);
    target.layTaocan = Utils.findRequiredViewAsType(source, R.id.lay_taocan, "field 'layTaocan'", LinearLayout.class);
    // The cast class must match the view type the layout declares for R.id.lv_taocan, here
    // MyListView, or the lookup fails.
    target.lvTaocan = Utils.findRequiredViewAsType(source, R.id.lv_taocan, "field 'lvTaocan'", MyListView.class);
    target.tvShiyongrenqun = Utils.findRequiredViewAsType(source, R.id.tv_shiyongrenqun, "field 'tvShiyongrenqun'", TextView.class);
    target.tvChanpinxiangqing = Utils.findRequiredViewAsType(source, R.id.tv_chanpinxiangqing, "field 'tvChanpinxiangqing'", TextView.class);
    target.tvZhuyishixiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuyishixiang, "field 'tvZhuyishixiang'", TextView.class);
    target.layTel = Utils.findRequiredViewAsType(source, R.id.lay_tel, "field 'layTel'", LinearLayout.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field means the activity no longer holds references into the view
    // hierarchy.
    target.imgHead = null;
    target.tvHushi = null;
    target.layHushi = null;
    target.tvHushiShi = null;
    target.layHushiShi = null;
    target.tvZhuguanhushi = null;
    target.layZhuguanhushi = null;
    target.tvFuzhurenhushi = null;
    target.layFuzhurenhushi = null;
    target.tvZhurenhushi = null;
    target.layZhurenhushi = null;
    target.layTaocan = null;
    target.lvTaocan = null;
    target.tvShiyongrenqun = null;
    target.tvChanpinxiangqing = null;
    target.tvZhuyishixiang = null;
    target.layTel = null;
    target.btnYuyue = null;

    // Clearing target last makes the check above reject any later call.
    this.target = null;
  }
}
