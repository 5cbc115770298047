/*
 * Connects FuWuBaoZhangActivity's TabLayout and WebView fields to views looked up by id, and
 * unbind clears both fields and the target; a second unbind throws because target is already null.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class FuWuBaoZhangActivity_ViewBinding<T extends FuWuBaoZhangActivity> implements Unbinder {
  protected T target;

  /**
   * Either view missing from source, or of another type, fails binding with an exception naming
   * the field.
   */
  @UiThread
  public FuWuBaoZhangActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTab = null;
    target.webContent = null;

    this.target = null;
  }
}
