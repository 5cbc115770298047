package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

/**
 * Binds the views of SelectHuShiFuWuActivity by id; a missing id or another view type throws when
 * binding. unbind() clears them again.
 */
public class SelectHuShiFuWuActivity_ViewBinding<T extends SelectHuShiFuWuActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectHuShiFuWuActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFuwu = Utils.findRequiredViewAsType(source, R.id.lv_fuwu, "field 'lvFuwu'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFuwu = null;

    this.target = null;
  }
}
