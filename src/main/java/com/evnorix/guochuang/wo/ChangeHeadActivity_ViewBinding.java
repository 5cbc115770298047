/*
 * Binds ChangeHeadActivity's button and round avatar image to its fields from the given source
 * view, and unbind nulls both and drops the target. Each lookup fails when the id is missing or
 * the view has another type. A second unbind throws because target is already null.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class ChangeHeadActivity_ViewBinding<T extends ChangeHeadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangeHeadActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnWenzi = null;
    target.imgHead = null;

    this.target = null;
  }
}
