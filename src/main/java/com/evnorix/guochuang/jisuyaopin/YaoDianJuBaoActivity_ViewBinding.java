/*
 * Connects YaoDianJuBaoActivity's three annotated fields to the matching views in its layout, and
 * clears them again when unbound.
 */
package com.evnorix.guochuang.jisuyaopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YaoDianJuBaoActivity_ViewBinding<T extends YaoDianJuBaoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoDianJuBaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recImgs = Utils.findRequiredViewAsType(source, R.id.rec_imgs, "field 'recImgs'", RecyclerView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once, because a second call finds target null and throws. The fields are
    // nulled so the activity no longer references the views.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.recImgs = null;
    target.btnSave = null;

    this.target = null;
  }
}
