/*
 * Connects YaoPinDaiPingJiaActivity's image, name and list fields to its layout views, and clears
 * them on unbind.
 */
package com.evnorix.guochuang.jisuyaopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YaoPinDaiPingJiaActivity_ViewBinding<T extends YaoPinDaiPingJiaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoPinDaiPingJiaActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each view must exist under its id with the declared type; otherwise binding fails and names
    // the quoted field.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws, since the first call nulls target along with the three fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.lvList = null;

    this.target = null;
  }
}
