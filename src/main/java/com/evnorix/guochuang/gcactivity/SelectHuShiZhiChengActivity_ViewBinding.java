/*
 * Binds the cancel and save buttons, the wheel and the tag label of SelectHuShiZhiChengActivity by
 * id, and unbind releases them.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.weigan.loopview.LoopView;

public class SelectHuShiZhiChengActivity_ViewBinding<T extends SelectHuShiZhiChengActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectHuShiZhiChengActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    // The wheel keeps the wv_guanxi id. Every lookup must find a view of the stated type, or
    // binding fails with the quoted field name.
    target.wvGuanxi = Utils.findRequiredViewAsType(source, R.id.wv_guanxi, "field 'wvGuanxi'", LoopView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnSave = null;
    target.wvGuanxi = null;
    target.tvTag = null;

    this.target = null;
  }
}
