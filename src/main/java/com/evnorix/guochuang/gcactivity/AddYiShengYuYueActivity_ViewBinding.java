/*
 * Holds the AddYiShengYuYueActivity instance in target. The constructor writes sixteen view fields
 * of it from the given source view: text views, two EditTexts, a RoundImageView head, the booking
 * button and two layouts. unbind resets exactly that field set, then drops target, so a second
 * call fails.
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

/**
 * Binds the views of AddYiShengYuYueActivity by id; a missing id or another view type throws when
 * binding. unbind() clears them again.
 */
public class AddYiShengYuYueActivity_ViewBinding<T extends AddYiShengYuYueActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. unbind checks whether it is null.
   */
  protected T target;

  /**
   * Must be created on the main thread, and source must already contain every id listed below.
   */
  @UiThread
  public AddYiShengYuYueActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvFwjetag = Utils.findRequiredViewAsType(source, R.id.tv_fwjetag, "field 'tvFwjetag'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    // The layout must use a RoundImageView for this id, or the type check fails.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // etBeizhu and etAddress are bound as EditTexts, so the activity can read typed text from
    // them.
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    target.layZhuren = Utils.findRequiredViewAsType(source, R.id.lay_zhuren, "field 'layZhuren'", LinearLayout.class);
    target.laySelectdate = Utils.findRequiredViewAsType(source, R.id.lay_selectdate, "field 'laySelectdate'", LinearLayout.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvFwjetag = null;
    target.tvType2 = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDate = null;
    target.etBeizhu = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.btnYuyue = null;
    target.layZhuren = null;
    target.laySelectdate = null;
    target.tvKeshi = null;
    target.etAddress = null;
    target.tvYiyuan = null;

    // After this, the binding keeps no reference to the activity.
    this.target = null;
  }
}
