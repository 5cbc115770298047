/*
 * ButterKnife view binding for SelectNianXianActivity that fills its two buttons and its LoopView
 * field from source by id, and clears them again in unbind.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.weigan.loopview.LoopView;

public class SelectNianXianActivity_ViewBinding<T extends SelectNianXianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectNianXianActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw while binding.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.wvGuanxi = Utils.findRequiredViewAsType(source, R.id.wv_guanxi, "field 'wvGuanxi'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, as target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnSave = null;
    target.wvGuanxi = null;

    this.target = null;
  }
}
