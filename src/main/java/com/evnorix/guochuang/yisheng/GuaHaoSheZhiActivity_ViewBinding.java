/*
 * Connects the seven view fields of GuaHaoSheZhiActivity, including the two clickable time rows
 * and the checkbox, to views found by id under a source view. The constructor assigns each field
 * from a typed, required lookup. unbind() nulls every field and then the target, so it can succeed
 * only once.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class GuaHaoSheZhiActivity_ViewBinding<T extends GuaHaoSheZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuaHaoSheZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has a different type than the field
    // expects, naming the quoted field.
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.layStart = Utils.findRequiredViewAsType(source, R.id.lay_start, "field 'layStart'", LinearLayout.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.layEnd = Utils.findRequiredViewAsType(source, R.id.lay_end, "field 'layEnd'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.ckIs = Utils.findRequiredViewAsType(source, R.id.ck_is, "field 'ckIs'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were cleared earlier, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvStart = null;
    target.layStart = null;
    target.tvEnd = null;
    target.layEnd = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.ckIs = null;

    // Clearing the target last is what lets the guard above detect a second call.
    this.target = null;
  }
}
