/*
 * Connects an AddLiShiTiJianActivity to its layout by looking up five views by id, including the
 * RecyclerView, and assigning them to its fields; unbind() reverses this. A view that is missing,
 * or has the wrong type, makes the lookup throw with the field name in its message.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class AddLiShiTiJianActivity_ViewBinding<T extends AddLiShiTiJianActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddLiShiTiJianActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recImgs = Utils.findRequiredViewAsType(source, R.id.rec_imgs, "field 'recImgs'", RecyclerView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.laySelectdate = Utils.findRequiredViewAsType(source, R.id.lay_selectdate, "field 'laySelectdate'", LinearLayout.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared last, so this guard rejects a second unbind() with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recImgs = null;
    target.etTitle = null;
    target.tvDate = null;
    target.laySelectdate = null;
    target.btnAdd = null;

    this.target = null;
  }
}
