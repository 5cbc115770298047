/*
 * Fills in the six view fields of a CarActivity from a root view and clears them again. Each
 * lookup goes through ButterKnife's findRequiredViewAsType, which fails at bind time if an id is
 * missing or its view has a different type. unbind works only once: it nulls every field, and a
 * second call throws.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class CarActivity_ViewBinding<T extends CarActivity> implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public CarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.imgQuanxuan = Utils.findRequiredViewAsType(source, R.id.img_quanxuan, "field 'imgQuanxuan'", ImageView.class);
    target.tvQuanxuan = Utils.findRequiredViewAsType(source, R.id.tv_quanxuan, "field 'tvQuanxuan'", TextView.class);
    target.layEdit = Utils.findRequiredViewAsType(source, R.id.lay_edit, "field 'layEdit'", LinearLayout.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btn_del, "field 'btnDel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields were already nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvList = null;
    target.btnWenzi = null;
    target.imgQuanxuan = null;
    target.tvQuanxuan = null;
    target.layEdit = null;
    target.btnDel = null;

    this.target = null;
  }
}
