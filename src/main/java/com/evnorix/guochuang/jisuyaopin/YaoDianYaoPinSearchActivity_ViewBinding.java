/*
 * Connects YaoDianYaoPinSearchActivity's six annotated fields to its layout views: the search box,
 * grid, count badge, cart frame, total price and submit bar. unbind clears them again.
 */
package com.evnorix.guochuang.jisuyaopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class YaoDianYaoPinSearchActivity_ViewBinding<T extends YaoDianYaoPinSearchActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoDianYaoPinSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if a view id is missing or the view
    // has a different type, so the layout and the field types must match.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.gvYaopin = Utils.findRequiredViewAsType(source, R.id.gv_yaopin, "field 'gvYaopin'", RefreshRecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.layShopcar = Utils.findRequiredViewAsType(source, R.id.lay_shopcar, "field 'layShopcar'", FrameLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.laySubmit = Utils.findRequiredViewAsType(source, R.id.lay_submit, "field 'laySubmit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target. After unbinding, the activity
    // holds none of the six views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.gvYaopin = null;
    target.tvNum = null;
    target.layShopcar = null;
    target.tvTotalPrice = null;
    target.laySubmit = null;

    this.target = null;
  }
}
