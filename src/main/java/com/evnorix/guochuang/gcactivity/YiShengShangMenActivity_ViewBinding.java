/*
 * Fills YiShengShangMenActivity's layFuwu and layYisheng from source by id, failing if either is
 * missing or not a LinearLayout, and nulls them on unbind.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YiShengShangMenActivity_ViewBinding<T extends YiShengShangMenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiShengShangMenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layFuwu = Utils.findRequiredViewAsType(source, R.id.lay_fuwu, "field 'layFuwu'", LinearLayout.class);
    target.layYisheng = Utils.findRequiredViewAsType(source, R.id.lay_yisheng, "field 'layYisheng'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per binding; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layFuwu = null;
    target.layYisheng = null;

    this.target = null;
  }
}
