/*
 * Connects a YiSheng_MyYuYueDetailActivity to the views of its layout: the constructor looks up
 * each view by resource id inside the given root view and stores it in the matching field of the
 * activity, and unbind later sets those same fields back to null. The binding keeps the activity
 * in target between the two calls, so unbind must come after construction and may run only once.
 * Every lookup is required, so the layout must contain all thirty-one ids with the stated view
 * types.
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

public class YiSheng_MyYuYueDetailActivity_ViewBinding<T extends YiSheng_MyYuYueDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind and is null afterwards; unbind checks this to detect a
   * repeated call.
   */
  protected T target;

  /**
   * Must run on the UI thread; source is the view tree searched for every id below, so it must
   * already be inflated.
   */
  @UiThread
  public YiSheng_MyYuYueDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the given class, so one missing view stops the binding and
    // leaves the fields bound before it set.
    target.tvWenzi = Utils.findRequiredViewAsType(source, R.id.tv_wenzi, "field 'tvWenzi'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The head image is cast to the app's RoundImageView, so the layout must declare that type or
    // a subclass for this id.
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
    // The six action buttons and their container layCaozuo are bound as plain fields; no click
    // listeners are attached here.
    target.btnQuxiao = Utils.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    target.btnJujue = Utils.findRequiredViewAsType(source, R.id.btn_jujue, "field 'btnJujue'", Button.class);
    target.btnJieshou = Utils.findRequiredViewAsType(source, R.id.btn_jieshou, "field 'btnJieshou'", Button.class);
    target.btnFuwu = Utils.findRequiredViewAsType(source, R.id.btn_fuwu, "field 'btnFuwu'", Button.class);
    target.btnQuerenwancheng = Utils.findRequiredViewAsType(source, R.id.btn_querenwancheng, "field 'btnQuerenwancheng'", Button.class);
    target.btnSuifang = Utils.findRequiredViewAsType(source, R.id.btn_suifang, "field 'btnSuifang'", Button.class);
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
    target.tvZongjine = Utils.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tvZongjine'", TextView.class);
    target.tvZhifujine = Utils.findRequiredViewAsType(source, R.id.tv_zhifujine, "field 'tvZhifujine'", TextView.class);
    target.tvPingjia = Utils.findRequiredViewAsType(source, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    target.layPingjia = Utils.findRequiredViewAsType(source, R.id.lay_pingjia, "field 'layPingjia'", LinearLayout.class);
    // Five separate star image views are bound one by one, followed by their container layXingji.
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.layXingji = Utils.findRequiredViewAsType(source, R.id.lay_xingji, "field 'layXingji'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound; every field set in the constructor
    // must also be nulled here.
    target.tvWenzi = null;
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
    target.btnQuxiao = null;
    target.btnJujue = null;
    target.btnJieshou = null;
    target.btnFuwu = null;
    target.btnQuerenwancheng = null;
    target.btnSuifang = null;
    target.layCaozuo = null;
    target.tvZongjine = null;
    target.tvZhifujine = null;
    target.tvPingjia = null;
    target.layPingjia = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.layXingji = null;

    this.target = null;
  }
}
