/*
 * Connects the detail screen's two text labels, web view and save button to the matching fields of
 * the given activity, and clears them again. The constructor must run first, and unbind works only
 * once: a second call finds target already null and throws IllegalStateException.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YiLiaoGongXiangDetailActivity_ViewBinding<T extends YiLiaoGongXiangDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiLiaoGongXiangDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws if the view is absent or is not of the given
    // class, so a layout without one of these ids fails here rather than later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDate = null;
    target.webContent = null;
    target.btnSave = null;

    this.target = null;
  }
}
