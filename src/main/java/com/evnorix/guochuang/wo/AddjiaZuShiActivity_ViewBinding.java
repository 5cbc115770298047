/*
 * Binds the views of AddjiaZuShiActivity's layout to its fields and clears them again. The
 * constructor looks up each id under the given source view and stores the typed view on the
 * target. unbind later nulls the same fields and drops the target, so it can run only once per
 * binding.
 */
package com.evnorix.guochuang.wo;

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

public class AddjiaZuShiActivity_ViewBinding<T extends AddjiaZuShiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddjiaZuShiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent under source or the view has a different type, and
    // the quoted field name goes into that error.
    target.tvGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
    target.layGuanxi = Utils.findRequiredViewAsType(source, R.id.lay_guanxi, "field 'layGuanxi'", LinearLayout.class);
    target.tvNianfen = Utils.findRequiredViewAsType(source, R.id.tv_nianfen, "field 'tvNianfen'", TextView.class);
    target.layNianfei = Utils.findRequiredViewAsType(source, R.id.lay_nianfei, "field 'layNianfei'", LinearLayout.class);
    // Despite its prefix, tvNianling is cast to EditText, so the layout view with this id must be
    // an EditText.
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", EditText.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.layLeixing = Utils.findRequiredViewAsType(source, R.id.lay_leixing, "field 'layLeixing'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGuanxi = null;
    target.layGuanxi = null;
    target.tvNianfen = null;
    target.layNianfei = null;
    target.tvNianling = null;
    target.tvLeixing = null;
    target.layLeixing = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
