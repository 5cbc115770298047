/*
 * Fills EditPingLunActivity's etMsg and btnSend from a view tree and clears both on unbind. Each
 * lookup requires that id to exist with the expected type. Because the target is nulled first, a
 * second unbind throws IllegalStateException instead of repeating the work.
 */
package com.evnorix.guochuang.quan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class EditPingLunActivity_ViewBinding<T extends EditPingLunActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditPingLunActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMsg = null;
    target.btnSend = null;
  }
}
