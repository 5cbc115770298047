/*
 * Connects the eight text and image views of the nurse qualification layout to the matching fields
 * of a HuShiZiZhiActivity, and later clears them. The constructor stores each view found by id in
 * source. unbind nulls those fields and forgets the target, so it can succeed only once.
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

public class HuShiZiZhiActivity_ViewBinding<T extends HuShiZiZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuShiZiZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when an id is missing from source or its view is not of the given class, naming the
    // field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHos = Utils.findRequiredViewAsType(source, R.id.tv_hos, "field 'tvHos'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.imgZigezheng = Utils.findRequiredViewAsType(source, R.id.img_zigezheng, "field 'imgZigezheng'", ImageView.class);
    target.imgZhiye = Utils.findRequiredViewAsType(source, R.id.img_zhiye, "field 'imgZhiye'", ImageView.class);
    target.imgZhicheng = Utils.findRequiredViewAsType(source, R.id.img_zhicheng, "field 'imgZhicheng'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here.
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
