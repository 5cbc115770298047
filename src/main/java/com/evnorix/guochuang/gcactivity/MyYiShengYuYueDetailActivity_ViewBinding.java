/*
 * Binds the activity's annotated view fields to views in a layout and later clears them. The
 * constructor looks up each id in source, casts the view to the field's declared type and assigns
 * it straight into target's fields. So the fields cannot be private, and every id must exist in
 * the content view set before binding. unbind nulls each of those fields and then target, so a
 * second call throws IllegalStateException.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class MyYiShengYuYueDetailActivity_ViewBinding<T extends MyYiShengYuYueDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  protected T target;

  @UiThread
  public MyYiShengYuYueDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is used only in the error thrown when the id is missing or the
    // view is of another type.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // img_head must be a RoundImageView in the layout, or this lookup fails.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDocname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvDocname'", TextView.class);
    target.tvHosname = Utils.findRequiredViewAsType(source, R.id.tv_hosname, "field 'tvHosname'", TextView.class);
    target.tvDockeshi = Utils.findRequiredViewAsType(source, R.id.tv_dockeshi, "field 'tvDockeshi'", TextView.class);
    target.tvYuyuedate = Utils.findRequiredViewAsType(source, R.id.tv_yuyuedate, "field 'tvYuyuedate'", TextView.class);
    target.tvYuyuenum = Utils.findRequiredViewAsType(source, R.id.tv_yuyuenum, "field 'tvYuyuenum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.btnQuxiao = Utils.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    target.btnTuikuan = Utils.findRequiredViewAsType(source, R.id.btn_tuikuan, "field 'btnTuikuan'", Button.class);
    target.btnQuerenwancheng = Utils.findRequiredViewAsType(source, R.id.btn_querenwancheng, "field 'btnQuerenwancheng'", Button.class);
    target.btnPingjia = Utils.findRequiredViewAsType(source, R.id.btn_pingjia, "field 'btnPingjia'", Button.class);
    target.btnZhifu = Utils.findRequiredViewAsType(source, R.id.btn_zhifu, "field 'btnZhifu'", Button.class);
    // lay_caozuo is bound as a LinearLayout; setStatus toggles it to show or hide the whole action
    // row.
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYuyueaddress = Utils.findRequiredViewAsType(source, R.id.tv_yuyueaddress, "field 'tvYuyueaddress'", TextView.class);
    target.tvZongjine = Utils.findRequiredViewAsType(source, R.id.tv_zongjine, "field 'tvZongjine'", TextView.class);
    target.tvZhifujine = Utils.findRequiredViewAsType(source, R.id.tv_zhifujine, "field 'tvZhifujine'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind, since target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views, so they are not held after
    // unbind.
    target.tvStatus = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvDocname = null;
    target.tvHosname = null;
    target.tvDockeshi = null;
    target.tvYuyuedate = null;
    target.tvYuyuenum = null;
    target.tvRemark = null;
    target.btnQuxiao = null;
    target.btnTuikuan = null;
    target.btnQuerenwancheng = null;
    target.btnPingjia = null;
    target.btnZhifu = null;
    target.layCaozuo = null;
    target.tvPrice = null;
    target.tvYuyueaddress = null;
    target.tvZongjine = null;
    target.tvZhifujine = null;
    target.tvJibie = null;

    // Cleared last, so that the check at the top only trips on a later call.
    this.target = null;
  }
}
