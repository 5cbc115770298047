/*
 * Connects the five view fields of FaQiSuiFangActivity to views found by id under a source view,
 * and releases them again. The constructor looks up each id as its widget type and stores it on
 * the target. unbind() nulls every field and then the target reference itself, so the object can
 * be unbound only once.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class FaQiSuiFangActivity_ViewBinding<T extends FaQiSuiFangActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FaQiSuiFangActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws when the id is absent or the view is of another
    // type, naming the quoted field in the message.
    target.rbShi = Utils.findRequiredViewAsType(source, R.id.rb_shi, "field 'rbShi'", RadioButton.class);
    target.rbFou = Utils.findRequiredViewAsType(source, R.id.rb_fou, "field 'rbFou'", RadioButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.layShuoming = Utils.findRequiredViewAsType(source, R.id.lay_shuoming, "field 'layShuoming'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rbShi = null;
    target.rbFou = null;
    target.etContent = null;
    target.layShuoming = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
