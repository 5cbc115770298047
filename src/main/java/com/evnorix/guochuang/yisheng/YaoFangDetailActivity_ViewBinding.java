/*
 * Connects the five text fields of YaoFangDetailActivity to their views by id under the given
 * root, and clears them on unbind.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YaoFangDetailActivity_ViewBinding<T extends YaoFangDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoFangDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView makes the lookup throw, naming the field.
    target.tvZhenduan = Utils.findRequiredViewAsType(source, R.id.tv_zhenduan, "field 'tvZhenduan'", TextView.class);
    target.tvZhize = Utils.findRequiredViewAsType(source, R.id.tv_zhize, "field 'tvZhize'", TextView.class);
    target.tvChufang = Utils.findRequiredViewAsType(source, R.id.tv_chufang, "field 'tvChufang'", TextView.class);
    target.tvYongfa = Utils.findRequiredViewAsType(source, R.id.tv_yongfa, "field 'tvYongfa'", TextView.class);
    target.tvZucheng = Utils.findRequiredViewAsType(source, R.id.tv_zucheng, "field 'tvZucheng'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once; the cleared target makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds its views after unbind.
    target.tvZhenduan = null;
    target.tvZhize = null;
    target.tvChufang = null;
    target.tvYongfa = null;
    target.tvZucheng = null;

    this.target = null;
  }
}
