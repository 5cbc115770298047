/*
 * Connects FuJinYaoDianActivity's three view fields to its layout. The constructor finds each one
 * by id in source, and unbind nulls them and then the stored target; ButterKnife.bind in the
 * activity creates this binding.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.evnorix.guochuang.R;

public class FuJinYaoDianActivity_ViewBinding<T extends FuJinYaoDianActivity> implements Unbinder {
  protected T target;

  /**
   * A view that is missing or of another type throws an exception naming the field, so binding
   * stops there.
   */
  @UiThread
  public FuJinYaoDianActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.mapView = null;
    target.btnWenzi = null;

    this.target = null;
  }
}
