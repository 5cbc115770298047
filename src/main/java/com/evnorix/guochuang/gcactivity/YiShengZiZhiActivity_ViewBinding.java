/*
 * Binds the doctor-profile screen's five text views and three image views to the activity's
 * fields, and clears them again later. The constructor fills every field from the source view.
 * unbind sets each field back to null and then drops the target, so a second unbind throws.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YiShengZiZhiActivity_ViewBinding<T extends YiShengZiZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiShengZiZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // This throws if the id is missing from source or the view has another class. A layout that
    // lacks any of these eight ids therefore fails when binding, not later when the field is used.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHos = Utils.findRequiredViewAsType(source, R.id.tv_hos, "field 'tvHos'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.imgZigezheng = Utils.findRequiredViewAsType(source, R.id.img_zigezheng, "field 'imgZigezheng'", ImageView
      .class);
    target.imgZhiye = Utils.findRequiredViewAsType(source, R.id.img_zhiye, "field 'imgZhiye'", ImageView.class);
    target.imgZhicheng = Utils.findRequiredViewAsType(source, R.id.img_zhicheng, "field 'imgZhicheng'", ImageView
      .class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvHos = null;
    target.tvAddress = null;
    target.tvZhicheng = null;
    target.tvKeshi = null;
    target.imgZigezheng = null;
    target.imgZhiye = null;
    target.imgZhicheng = null;

    this.target = null;
  }
}
