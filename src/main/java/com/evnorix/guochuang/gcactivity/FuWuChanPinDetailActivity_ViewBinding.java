/*
 * Connects seven view fields of FuWuChanPinDetailActivity, among them a RollPagerView, a WebView
 * and a button, to views found by id in source, and unbind nulls the same fields and then the
 * target. The fields are null until this constructor runs and again after unbind, so activity code
 * that touches them must run between the two.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;

public class FuWuChanPinDetailActivity_ViewBinding<T extends FuWuChanPinDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws with the field name in its message if the id is absent or the view has
   * another type.
   */
  @UiThread
  public FuWuChanPinDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind fail instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.webContent = null;
    target.btnSave = null;
    target.tvName = null;

    this.target = null;
  }
}
