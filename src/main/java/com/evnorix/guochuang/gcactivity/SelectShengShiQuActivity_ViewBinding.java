/*
 * ButterKnife view binding for SelectShengShiQuActivity: the constructor looks up the two buttons
 * and the province, city and district wheels in source by id and stores them in the activity, and
 * unbind nulls all five fields and the target.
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

public class SelectShengShiQuActivity_ViewBinding<T extends SelectShengShiQuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectShengShiQuActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A lookup throws if the layout lacks the id or holds a view of another type.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.wvSheng = Utils.findRequiredViewAsType(source, R.id.wv_sheng, "field 'wvSheng'", LoopView.class);
    target.wvShi = Utils.findRequiredViewAsType(source, R.id.wv_shi, "field 'wvShi'", LoopView.class);
    target.wvQu = Utils.findRequiredViewAsType(source, R.id.wv_qu, "field 'wvQu'", LoopView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnCancel = null;
    target.btnSave = null;
    target.wvSheng = null;
    target.wvShi = null;
    target.wvQu = null;

    this.target = null;
  }
}
