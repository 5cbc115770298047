/*
 * Fills AddQuanActivity's recImgs, etTitle and btnAdd fields from a view tree and clears them
 * again on unbind. Each lookup requires a view with that id and the declared type.
 */
package com.evnorix.guochuang.quan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class AddQuanActivity_ViewBinding<T extends AddQuanActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddQuanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recImgs = Utils.findRequiredViewAsType(source, R.id.rec_imgs, "field 'recImgs'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recImgs = null;
    target.etTitle = null;
    target.btnAdd = null;
  }
}
