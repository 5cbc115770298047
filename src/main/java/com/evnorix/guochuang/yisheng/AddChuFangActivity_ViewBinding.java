/*
 * Points AddChuFangActivity's five view fields at views found under a source view, and clears them
 * again on unbind. The constructor needs the layout to exist already. unbind works once per
 * binding.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class AddChuFangActivity_ViewBinding<T extends AddChuFangActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddChuFangActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the
    // message names the quoted field.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etZucheng = Utils.findRequiredViewAsType(source, R.id.et_zucheng, "field 'etZucheng'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etYongfa = Utils.findRequiredViewAsType(source, R.id.et_yongfa, "field 'etYongfa'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etZucheng = null;
    target.etNum = null;
    target.etYongfa = null;
    target.btnAdd = null;

    this.target = null;
  }
}
