/*
 * Binds twenty views from an inflated layout into the fields of a Fragment_Wo instance and clears
 * them again later. The constructor looks up each view by resource id under the source view and
 * casts it to the field's declared type. unbind then sets every one of those fields to null and
 * drops the target. The constructor must run before unbind, and unbind can succeed only once per
 * binding.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.RoundImageView;

/**
 * The type parameter lets the same binding serve Fragment_Wo or any subclass of it, because only
 * fields declared on Fragment_Wo are touched.
 */
public class Fragment_Wo_ViewBinding<T extends Fragment_Wo> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null afterwards marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public Fragment_Wo_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent
    // from source or the view has another type, so the layout must contain every id used below.
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
    // The view with this id must be a RoundImageView, and gv_grenfuwu must be a MyGridView, or the
    // lookup fails on the cast.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'layInfo'", LinearLayout.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvTaocanka = Utils.findRequiredViewAsType(source, R.id.tv_taocanka, "field 'tvTaocanka'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.gvGrenfuwu = Utils.findRequiredViewAsType(source, R.id.gv_grenfuwu, "field 'gvGrenfuwu'", MyGridView.class);
    target.layShimingrenzheng = Utils.findRequiredViewAsType(source, R.id.lay_shimingrenzheng, "field 'layShimingrenzheng'", LinearLayout.class);
    target.layShezhi = Utils.findRequiredViewAsType(source, R.id.lay_shezhi, "field 'layShezhi'", LinearLayout.class);
    // swipeContain is the only SwipeRefreshLayout here; its id is swipe_contain, not the swipe_con
    // used by the other fragments.
    target.swipeContain = Utils.findRequiredViewAsType(source, R.id.swipe_contain, "field 'swipeContain'", SwipeRefreshLayout.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.layJifen = Utils.findRequiredViewAsType(source, R.id.lay_jifen, "field 'layJifen'", LinearLayout.class);
    target.layTaocanka = Utils.findRequiredViewAsType(source, R.id.lay_taocanka, "field 'layTaocanka'", LinearLayout.class);
    target.layYouhuiquan = Utils.findRequiredViewAsType(source, R.id.lay_youhuiquan, "field 'layYouhuiquan'", LinearLayout.class);
    target.tvShimingtag = Utils.findRequiredViewAsType(source, R.id.tv_shimingtag, "field 'tvShimingtag'", TextView.class);
    target.btnYishengrenzheng = Utils.findRequiredViewAsType(source, R.id.btn_yishengrenzheng, "field 'btnYishengrenzheng'", Button.class);
    target.btnHushirenzheng = Utils.findRequiredViewAsType(source, R.id.btn_hushirenzheng, "field 'btnHushirenzheng'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the destroyed views be garbage-collected while the fragment object
    // itself lives on.
    target.imgMsg = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.layInfo = null;
    target.tvYue = null;
    target.tvJifen = null;
    target.tvTaocanka = null;
    target.tvYouhuiquan = null;
    target.gvGrenfuwu = null;
    target.layShimingrenzheng = null;
    target.layShezhi = null;
    target.swipeContain = null;
    target.layYue = null;
    target.layJifen = null;
    target.layTaocanka = null;
    target.layYouhuiquan = null;
    target.tvShimingtag = null;
    target.btnYishengrenzheng = null;
    target.btnHushirenzheng = null;

    // Clearing the reference is what makes any later unbind call throw at the check above.
    this.target = null;
  }
}
