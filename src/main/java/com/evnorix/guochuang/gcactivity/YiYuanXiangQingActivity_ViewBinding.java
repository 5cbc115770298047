/*
 * Attaches YiYuanXiangQingActivity's twelve @BindView fields to the views with the matching ids in
 * its inflated layout, and detaches them again in unbind. The constructor assumes the layout is
 * already set on source, so it has to run after setContentView; the activity calls
 * ButterKnife.bind immediately after that. unbind nulls the same twelve fields, then drops the
 * target, which makes a second call fail.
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
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;

public class YiYuanXiangQingActivity_ViewBinding<T extends YiYuanXiangQingActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the binding as already released.
   */
  protected T target;

  @UiThread
  public YiYuanXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // If any of these ids is missing from the layout or has a different view class, construction
    // throws and names the field in the message.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lvKeshi = Utils.findRequiredViewAsType(source, R.id.lv_keshi, "field 'lvKeshi'", MyListView.class);
    target.gvZhuanjia = Utils.findRequiredViewAsType(source, R.id.gv_zhuanjia, "field 'gvZhuanjia'", MyGridView.class);
    target.imgTshoucang = Utils.findRequiredViewAsType(source, R.id.img_tshoucang, "field 'imgTshoucang'", ImageView.class);
    target.layTshoucang = Utils.findRequiredViewAsType(source, R.id.lay_tshoucang, "field 'layTshoucang'", LinearLayout.class);
    target.layTel = Utils.findRequiredViewAsType(source, R.id.lay_tel, "field 'layTel'", LinearLayout.class);
    target.layMore = Utils.findRequiredViewAsType(source, R.id.lay_more, "field 'layMore'", LinearLayout.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.layJianjie = Utils.findRequiredViewAsType(source, R.id.lay_jianjie, "field 'layJianjie'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvAddress = null;
    target.lvKeshi = null;
    target.gvZhuanjia = null;
    target.imgTshoucang = null;
    target.layTshoucang = null;
    target.layTel = null;
    target.layMore = null;
    target.btnWenzi = null;
    target.layJianjie = null;

    // Cleared last so the activity is not kept reachable through this object once its views are
    // released.
    this.target = null;
  }
}
