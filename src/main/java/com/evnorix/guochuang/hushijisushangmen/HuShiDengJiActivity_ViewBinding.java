package com.evnorix.guochuang.hushijisushangmen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

/**
 * Binds the views of HuShiDengJiActivity by id; a missing id or another view type throws when
 * binding. unbind() clears them again.
 */
public class HuShiDengJiActivity_ViewBinding<T extends HuShiDengJiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuShiDengJiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvDengji = Utils.findRequiredViewAsType(source, R.id.lv_dengji, "field 'lvDengji'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvDengji = null;

    this.target = null;
  }
}
