/*
 * Connects the fourteen view fields of SuiFangFanKuiDetailActivity to the views with matching ids
 * under the given root, and clears them on unbind.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class SuiFangFanKuiDetailActivity_ViewBinding<T extends SuiFangFanKuiDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SuiFangFanKuiDetailActivity_ViewBinding(T target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    // imgHead is looked up as RoundImageView, so the layout must use that view type at img_head or
    // the lookup fails.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    // Each required lookup throws when its id is missing, with the quoted field name in its
    // message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvShengqingdate = Utils.findRequiredViewAsType(source, R.id.tv_shengqingdate, "field 'tvShengqingdate'", TextView.class);
    target.tvYuyuedate = Utils.findRequiredViewAsType(source, R.id.tv_yuyuedate, "field 'tvYuyuedate'", TextView.class);
    target.tvYuyueaddress = Utils.findRequiredViewAsType(source, R.id.tv_yuyueaddress, "field 'tvYuyueaddress'", TextView.class);
    target.tvYuyuenum = Utils.findRequiredViewAsType(source, R.id.tv_yuyuenum, "field 'tvYuyuenum'", TextView.class);
    target.tvBingqingbianhua = Utils.findRequiredViewAsType(source, R.id.tv_bingqingbianhua, "field 'tvBingqingbianhua'", TextView.class);
    target.tvTiyan = Utils.findRequiredViewAsType(source, R.id.tv_tiyan, "field 'tvTiyan'", TextView.class);
    target.tvBuchong = Utils.findRequiredViewAsType(source, R.id.tv_buchong, "field 'tvBuchong'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The three image slots are plain ImageViews that showData fills from the comma-separated
    // image list.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views once it is unbound.
    target.imgHead = null;
    target.tvName = null;
    target.tvType = null;
    target.tvShengqingdate = null;
    target.tvYuyuedate = null;
    target.tvYuyueaddress = null;
    target.tvYuyuenum = null;
    target.tvBingqingbianhua = null;
    target.tvTiyan = null;
    target.tvBuchong = null;
    target.tvContent = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;

    this.target = null;
  }
}
