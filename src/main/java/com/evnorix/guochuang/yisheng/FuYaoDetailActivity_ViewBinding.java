/*
 * Connects the six TextView fields of FuYaoDetailActivity to views found by id under a source
 * view, and releases them on unbind. The constructor assigns each field from a typed, required
 * lookup. unbind() nulls them and the target reference, after which a further call throws.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class FuYaoDetailActivity_ViewBinding<T extends FuYaoDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FuYaoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or is not a TextView, with the
    // quoted field name in the message.
    target.tvZhongyizhenduan = Utils.findRequiredViewAsType(source, R.id.tv_zhongyizhenduan, "field 'tvZhongyizhenduan'", TextView.class);
    target.tvXiyizhenduan = Utils.findRequiredViewAsType(source, R.id.tv_xiyizhenduan, "field 'tvXiyizhenduan'", TextView.class);
    target.tvZhize = Utils.findRequiredViewAsType(source, R.id.tv_zhize, "field 'tvZhize'", TextView.class);
    target.tvChufang = Utils.findRequiredViewAsType(source, R.id.tv_chufang, "field 'tvChufang'", TextView.class);
    target.tvYongfa = Utils.findRequiredViewAsType(source, R.id.tv_yongfa, "field 'tvYongfa'", TextView.class);
    target.tvZucheng = Utils.findRequiredViewAsType(source, R.id.tv_zucheng, "field 'tvZucheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target is the marker that unbind already ran, so a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZhongyizhenduan = null;
    target.tvXiyizhenduan = null;
    target.tvZhize = null;
    target.tvChufang = null;
    target.tvYongfa = null;
    target.tvZucheng = null;

    // Dropping the target last means the guard above trips on any later call.
    this.target = null;
  }
}
