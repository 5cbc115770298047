/*
 * A ButterKnife view binder for HuShiMainActivity. The constructor finds each annotated view by id
 * in the source view and assigns it to the matching field of the target. unbind clears the same
 * fields and drops the target, so a second unbind call throws instead of failing silently.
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

/**
 * The type parameter lets this binder serve any subclass of HuShiMainActivity, since it only
 * touches the fields declared there.
 */
public class HuShiMainActivity_ViewBinding<T extends HuShiMainActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required. The quoted field name is what identifies the failing binding when an
   * id is absent or has the wrong view type.
   */
  @UiThread
  public HuShiMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.imgShouye = Utils.findRequiredViewAsType(source, R.id.img_shouye, "field 'imgShouye'", ImageView.class);
    target.tvShouye = Utils.findRequiredViewAsType(source, R.id.tv_shouye, "field 'tvShouye'", TextView.class);
    target.layShouye = Utils.findRequiredViewAsType(source, R.id.lay_shouye, "field 'layShouye'", LinearLayout.class);
    target.imgYuyue = Utils.findRequiredViewAsType(source, R.id.img_yuyue, "field 'imgYuyue'", ImageView.class);
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    target.layYuyue = Utils.findRequiredViewAsType(source, R.id.lay_yuyue, "field 'layYuyue'", LinearLayout.class);
    target.imgWode = Utils.findRequiredViewAsType(source, R.id.img_wode, "field 'imgWode'", ImageView.class);
    target.tvWode = Utils.findRequiredViewAsType(source, R.id.tv_wode, "field 'tvWode'", TextView.class);
    target.layWode = Utils.findRequiredViewAsType(source, R.id.lay_wode, "field 'layWode'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call is reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.imgShouye = null;
    target.tvShouye = null;
    target.layShouye = null;
    target.imgYuyue = null;
    target.tvYuyue = null;
    target.layYuyue = null;
    target.imgWode = null;
    target.tvWode = null;
    target.layWode = null;
    target.activityMain = null;

    // Clearing the target last makes any later unbind hit the check above.
    this.target = null;
  }
}
