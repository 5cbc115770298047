/*
 * Looks up YiHangKaListActivity's button and list by id in the source view, each cast to its
 * field's class, and unbind sets both fields to null. A missing or mistyped view makes binding
 * fail, naming the field.
 */
package com.evnorix.guochuang.yinhangkatixian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YiHangKaListActivity_ViewBinding<T extends YiHangKaListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiHangKaListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnWenzi = null;
    target.lvList = null;

    this.target = null;
  }
}
