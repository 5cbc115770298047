/*
 * Connects `GongGaoDetailActivity`'s name text, date text and content `WebView` to their views by
 * id. `unbind` sets those three fields back to null and forgets the target.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class GongGaoDetailActivity_ViewBinding<T extends GongGaoDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GongGaoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view has a different type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling `unbind` twice fails here, since the first call has already set `target` to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDate = null;
    target.webContent = null;

    this.target = null;
  }
}
