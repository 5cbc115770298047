/*
 * Wires the booking-detail screen's views into the fields of a HuShi_MyYuYueDetailActivity and
 * later clears them again. The constructor looks up each view by resource id inside the given root
 * view and stores it on the target, and unbind nulls the same fields and then drops the target
 * reference. Calls must come in order: construct once, then unbind at most once, because a second
 * unbind finds the target already null and throws.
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
import com.evnorix.guochuang.view.RoundImageView;

/**
 * Generic over T so that a subclass of the activity can be bound with the same field assignments;
 * the fields it writes are assigned directly, so they must stay visible to this package and cannot
 * be private.
 */
public class HuShi_MyYuYueDetailActivity_ViewBinding<T extends HuShi_MyYuYueDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind and is null afterwards, which is how
   * unbind detects a repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread, as annotated, and only after the layout that contains every listed
   * id has been inflated into source.
   */
  @UiThread
  public HuShi_MyYuYueDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field in the quoted description when the id is
    // missing from source or the view is not of the requested class, so a layout change that drops
    // or retypes one of these views fails at binding time rather than later.
    target.tvWenzi = Utils.findRequiredViewAsType(source, R.id.tv_wenzi, "field 'tvWenzi'", TextView.class);
    target.btnQuxiao = Utils.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    target.btnJujue = Utils.findRequiredViewAsType(source, R.id.btn_jujue, "field 'btnJujue'", Button.class);
    target.btnJieshou = Utils.findRequiredViewAsType(source, R.id.btn_jieshou, "field 'btnJieshou'", Button.class);
    target.btnFuwu = Utils.findRequiredViewAsType(source, R.id.btn_fuwu, "field 'btnFuwu'", Button.class);
    target.btnQuerenwancheng = Utils.findRequiredViewAsType(source, R.id.btn_querenwancheng, "field 'btnQuerenwancheng'", Button.class);
    target.btnSuifang = Utils.findRequiredViewAsType(source, R.id.btn_suifang, "field 'btnSuifang'", Button.class);
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // Bound as the project's RoundImageView, so the view with this id in the layout has to be that
    // class or a subclass of it.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDocname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvDocname'", TextView.class);
    target.tvHosname = Utils.findRequiredViewAsType(source, R.id.tv_hosname, "field 'tvHosname'", TextView.class);
    target.tvDockeshi = Utils.findRequiredViewAsType(source, R.id.tv_dockeshi, "field 'tvDockeshi'", TextView.class);
    target.tvYuyuedate = Utils.findRequiredViewAsType(source, R.id.tv_yuyuedate, "field 'tvYuyuedate'", TextView.class);
    target.tvYuyueaddress = Utils.findRequiredViewAsType(source, R.id.tv_yuyueaddress, "field 'tvYuyueaddress'", TextView.class);
    target.tvYuyuenum = Utils.findRequiredViewAsType(source, R.id.tv_yuyuenum, "field 'tvYuyuenum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvZongjine = Utils.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tvZongjine'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.layPingjia = Utils.findRequiredViewAsType(source, R.id.lay_pingjia, "field 'layPingjia'", LinearLayout.class);
    // The five star images are bound one field per position, 1 to 5, in a fixed order, followed by
    // the star row layout.
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.layXingji = Utils.findRequiredViewAsType(source, R.id.lay_xingji, "field 'layXingji'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so any binding that overrides this method must still call it, or these
   * fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of this method, so a repeated unbind throws here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releasing every view reference lets the layout be collected even if the activity object
    // stays reachable; the list mirrors the constructor so that no field keeps a view.
    target.tvWenzi = null;
    target.btnQuxiao = null;
    target.btnJujue = null;
    target.btnJieshou = null;
    target.btnFuwu = null;
    target.btnQuerenwancheng = null;
    target.btnSuifang = null;
    target.layCaozuo = null;
    target.tvStatus = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvDocname = null;
    target.tvHosname = null;
    target.tvDockeshi = null;
    target.tvYuyuedate = null;
    target.tvYuyueaddress = null;
    target.tvYuyuenum = null;
    target.tvRemark = null;
    target.tvZongjine = null;
    target.tvPingjia = null;
    target.layPingjia = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.layXingji = null;

    // Cleared last, after the fields, so the check above trips only once all views have been
    // released.
    this.target = null;
  }
}
