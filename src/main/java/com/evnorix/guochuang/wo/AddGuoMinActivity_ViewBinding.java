/*
 * The constructor finds both views in source and assigns them to the activity's fields, failing if
 * either is missing or of another type. unbind clears both fields and then the target.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

/**
 * Binds the allergen field and the submit button of AddGuoMinActivity.
 */
public class AddGuoMinActivity_ViewBinding<T extends AddGuoMinActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddGuoMinActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call ends up here and throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
