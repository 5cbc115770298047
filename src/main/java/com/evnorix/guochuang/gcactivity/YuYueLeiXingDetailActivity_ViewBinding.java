/*
 * Binds sixteen views of a YuYueLeiXingDetailActivity layout to the activity's fields and later
 * clears them. The constructor runs on the UI thread, looks up each id inside the given source
 * view and assigns the cast result to the matching field of target, so source must already hold
 * the inflated layout. unbind sets the same sixteen fields to null and then drops its own
 * reference to target, so a second unbind call throws.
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

public class YuYueLeiXingDetailActivity_ViewBinding<T extends YuYueLeiXingDetailActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It is non-null from construction until unbind,
   * and null afterwards marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public YuYueLeiXingDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into the message. A layout missing any of these views fails
    // here, not later with a null field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvZhuren = Utils.findRequiredViewAsType(source, R.id.tv_zhuren, "field 'tvZhuren'", TextView.class);
    target.layZhuren = Utils.findRequiredViewAsType(source, R.id.lay_zhuren, "field 'layZhuren'", LinearLayout.class);
    target.tvFuzhuren = Utils.findRequiredViewAsType(source, R.id.tv_fuzhuren, "field 'tvFuzhuren'", TextView.class);
    target.layFuzhuren = Utils.findRequiredViewAsType(source, R.id.lay_fuzhuren, "field 'layFuzhuren'", LinearLayout.class);
    target.tvZhuzhi = Utils.findRequiredViewAsType(source, R.id.tv_zhuzhi, "field 'tvZhuzhi'", TextView.class);
    target.layZhuzhi = Utils.findRequiredViewAsType(source, R.id.lay_zhuzhi, "field 'layZhuzhi'", LinearLayout.class);
    target.tvZhuyuan = Utils.findRequiredViewAsType(source, R.id.tv_zhuyuan, "field 'tvZhuyuan'", TextView.class);
    target.layZhuyuan = Utils.findRequiredViewAsType(source, R.id.lay_zhuyuan, "field 'layZhuyuan'", LinearLayout.class);
    target.lvTaocan = Utils.findRequiredViewAsType(source, R.id.lv_taocan, "field 'lvTaocan'", MyListView.class);
    target.layTaocan = Utils.findRequiredViewAsType(source, R.id.lay_taocan, "field 'layTaocan'", LinearLayout.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    target.tvShiyongrenqun = Utils.findRequiredViewAsType(source, R.id.tv_shiyongrenqun, "field 'tvShiyongrenqun'", TextView.class);
    target.tvChanpinxiangqing = Utils.findRequiredViewAsType(source, R.id.tv_chanpinxiangqing, "field 'tvChanpinxiangqing'", TextView.class);
    target.tvZhuyishixiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuyishixiang, "field 'tvZhuyishixiang'", TextView.class);
    target.layTel = Utils.findRequiredViewAsType(source, R.id.lay_tel, "field 'layTel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind: after the first call target is null, so a second call
    // fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvZhuren = null;
    target.layZhuren = null;
    target.tvFuzhuren = null;
    target.layFuzhuren = null;
    target.tvZhuzhi = null;
    target.layZhuzhi = null;
    target.tvZhuyuan = null;
    target.layZhuyuan = null;
    target.lvTaocan = null;
    target.layTaocan = null;
    target.btnYuyue = null;
    target.tvShiyongrenqun = null;
    target.tvChanpinxiangqing = null;
    target.tvZhuyishixiang = null;
    target.layTel = null;

    // Clearing the reference last lets the null check above catch any later call. It also stops
    // this binding from keeping the activity reachable.
    this.target = null;
  }
}
