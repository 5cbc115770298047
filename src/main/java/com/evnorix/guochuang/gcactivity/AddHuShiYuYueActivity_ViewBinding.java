/*
 * Connects each view field of AddHuShiYuYueActivity, including the RoundImageView used for the
 * head image, to the view with its ID under the given root, and clears them on unbind. The
 * constructor stores the activity in target and fetches sixteen views with findRequiredViewAsType,
 * which fails when an ID is missing or the view's type does not match, for example if img_head
 * were not a RoundImageView. unbind() nulls each field and then target, so the views can be
 * released and a second call throws IllegalStateException.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class AddHuShiYuYueActivity_ViewBinding<T extends AddHuShiYuYueActivity> implements Unbinder {
  /**
   * Kept until unbind(); its null state tells unbind() whether it has already run.
   */
  protected T target;

  @UiThread
  public AddHuShiYuYueActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.laySelectdate = Utils.findRequiredViewAsType(source, R.id.lay_selectdate, "field 'laySelectdate'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.layZhuren = Utils.findRequiredViewAsType(source, R.id.lay_zhuren, "field 'layZhuren'", LinearLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    target.tvFwjetag = Utils.findRequiredViewAsType(source, R.id.tv_fwjetag, "field 'tvFwjetag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a repeated call fails at once instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvYiyuan = null;
    target.tvKeshi = null;
    target.tvType = null;
    target.tvType2 = null;
    target.tvPrice = null;
    target.tvDate = null;
    target.laySelectdate = null;
    target.etAddress = null;
    target.layZhuren = null;
    target.etBeizhu = null;
    target.tvPrice2 = null;
    target.btnYuyue = null;
    target.tvFwjetag = null;
    target.tvAddress = null;

    // Cleared after the view fields so this binding no longer holds the activity, and so that a
    // later unbind() call hits the check above.
    this.target = null;
  }
}
