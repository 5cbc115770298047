/*
 * ButterKnife binding for the doctor main screen: the constructor finds each annotated view in the
 * given root by id and stores it in the activity's field, and unbind clears them all again.
 * Binding must happen before the activity uses any of these fields.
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

public class YiShengMainActivity_ViewBinding<T extends YiShengMainActivity> implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public YiShengMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has another type, so a layout change surfaces here rather than as a later null.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.imgShouye = Utils.findRequiredViewAsType(source, R.id.img_shouye, "field 'imgShouye'", ImageView.class);
    target.tvShouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
    target.layShouye = Utils.findRequiredViewAsType(source, R.id.lay_shouye, "field 'layShouye'", LinearLayout.class);
    target.imgMingfangge = Utils.findRequiredViewAsType(source, R.id.img_mingfangge, "field 'imgMingfangge'", ImageView.class);
    target.tvMingfangge = Utils.findRequiredViewAsType(source, R.id.tv_mingfangge, "field 'tvMingfangge'", TextView.class);
    target.layMingfangge = Utils.findRequiredViewAsType(source, R.id.lay_mingfangge, "field 'layMingfangge'", LinearLayout.class);
    target.imgYuyue = Utils.findRequiredViewAsType(source, R.id.img_yuyue, "field 'imgYuyue'", ImageView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.layYuyue = Utils.findRequiredViewAsType(source, R.id.lay_yuyue, "field 'layYuyue'", LinearLayout.class);
    target.imgWode = Utils.findRequiredViewAsType(source, R.id.img_wode, "field 'imgWode'", ImageView.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
    target.layWode = Utils.findRequiredViewAsType(source, R.id.lay_wode, "field 'layWode'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.tvFuzhi = Utils.findRequiredViewAsType(source, R.id.tv_fuzhi, "field 'tvFuzhi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.container = null;
    target.imgShouye = null;
    target.tvShouye = null;
    target.layShouye = null;
    target.imgMingfangge = null;
    target.tvMingfangge = null;
    target.layMingfangge = null;
    target.imgYuyue = null;
    target.tvYuyue = null;
    target.layYuyue = null;
    target.imgWode = null;
    target.tvWode = null;
    target.layWode = null;
    target.activityMain = null;
    target.tvFuzhi = null;

    // Cleared last so a repeated call hits the check above.
    this.target = null;
  }
}
