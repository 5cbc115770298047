/*
 * Fills MainActivity's view fields by looking up each view in source by its resource id, and
 * unbind later clears them. Each lookup fails with an exception naming the field when the view is
 * missing or of the wrong type, so a layout that lacks one of these ids fails at bind time. unbind
 * sets every field and the stored target to null, so a second call throws.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup casts to the declared field type, so the layout must hold a FrameLayout,
    // ImageView, TextView or LinearLayout under the matching id.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.imgShouye = Utils.findRequiredViewAsType(source, R.id.img_shouye, "field 'imgShouye'", ImageView.class);
    target.tvShouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
    target.layShouye = Utils.findRequiredViewAsType(source, R.id.lay_shouye, "field 'layShouye'", LinearLayout.class);
    target.imgZiyuan = Utils.findRequiredViewAsType(source, R.id.img_ziyuan, "field 'imgZiyuan'", ImageView.class);
    target.tvZiyuan = Utils.findRequiredViewAsType(source, R.id.tv_ziyuan, "field 'tvZiyuan'", TextView.class);
    target.layZiyuan = Utils.findRequiredViewAsType(source, R.id.lay_ziyuan, "field 'layZiyuan'", LinearLayout.class);
    target.imgQuan = Utils.findRequiredViewAsType(source, R.id.img_quan, "field 'imgQuan'", ImageView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    target.layQuan = Utils.findRequiredViewAsType(source, R.id.lay_quan, "field 'layQuan'", LinearLayout.class);
    target.imgCar = Utils.findRequiredViewAsType(source, R.id.img_car, "field 'imgCar'", ImageView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.layCar = Utils.findRequiredViewAsType(source, R.id.lay_car, "field 'layCar'", LinearLayout.class);
    target.imgWode = Utils.findRequiredViewAsType(source, R.id.img_wode, "field 'imgWode'", ImageView.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
    target.layWode = Utils.findRequiredViewAsType(source, R.id.lay_wode, "field 'layWode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.imgShouye = null;
    target.tvShouye = null;
    target.layShouye = null;
    target.imgZiyuan = null;
    target.tvZiyuan = null;
    target.layZiyuan = null;
    target.imgQuan = null;
    target.tvQuan = null;
    target.layQuan = null;
    target.imgCar = null;
    target.tvCar = null;
    target.layCar = null;
    target.imgWode = null;
    target.tvWode = null;
    target.layWode = null;

    // Dropping the target reference lets the activity be collected and makes a repeat unbind throw
    // above.
    this.target = null;
  }
}
