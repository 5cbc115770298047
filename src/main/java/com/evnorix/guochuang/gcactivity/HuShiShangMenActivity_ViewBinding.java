/*
 * Binds the three views of the home-nursing screen to fields of HuShiShangMenActivity and later
 * clears them. unbind nulls exactly the fields the constructor set, so the two lists must change
 * together.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class HuShiShangMenActivity_ViewBinding<T extends HuShiShangMenActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HuShiShangMenActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.layhuli = Utils.findRequiredViewAsType(source, R.id.layhuli, "field 'layhuli'", LinearLayout.class);
    target.layHushi = Utils.findRequiredViewAsType(source, R.id.lay_hushi, "field 'layHushi'", LinearLayout.class);
    // The list view must exist in the layout; findRequiredViewAsType throws otherwise.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layhuli = null;
    target.layHushi = null;
    target.lvList = null;

    this.target = null;
  }
}
