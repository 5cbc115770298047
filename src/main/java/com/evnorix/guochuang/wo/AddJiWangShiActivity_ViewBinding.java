/*
 * Connects an AddJiWangShiActivity to its layout by looking up six views by id and storing them in
 * the activity's fields; unbind() undoes this. Each lookup uses ButterKnife's required-view
 * helper, which throws if the id is missing or the view has another type, and names the field in
 * its message.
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

public class AddJiWangShiActivity_ViewBinding<T extends AddJiWangShiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddJiWangShiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNianfen = Utils.findRequiredViewAsType(source, R.id.tv_nianfen, "field 'tvNianfen'", TextView.class);
    target.layNianfei = Utils.findRequiredViewAsType(source, R.id.lay_nianfei, "field 'layNianfei'", LinearLayout.class);
    target.tvNianling = Utils.findRequiredViewAsType(source, R.id.tv_nianling, "field 'tvNianling'", EditText.class);
    target.tvLeixing = Utils.findRequiredViewAsType(source, R.id.tv_leixing, "field 'tvLeixing'", TextView.class);
    target.layLeixing = Utils.findRequiredViewAsType(source, R.id.lay_leixing, "field 'layLeixing'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind() works once only: it nulls every bound field and then the target, so a second call
    // fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNianfen = null;
    target.layNianfei = null;
    target.tvNianling = null;
    target.tvLeixing = null;
    target.layLeixing = null;
    target.btnSubmit = null;

    this.target = null;
  }
}
