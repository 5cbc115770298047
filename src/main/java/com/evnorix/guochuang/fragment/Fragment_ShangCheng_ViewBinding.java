/*
 * Binds the fragment's annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind. The constructor fills each field from the source view and checks
 * its type. unbind nulls every field and the stored target, so it can succeed only once.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;

public class Fragment_ShangCheng_ViewBinding<T extends Fragment_ShangCheng> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_ShangCheng_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout or the view is not of the named
    // class, and the quoted field name is used in that error.
    target.btnFijin = Utils.findRequiredViewAsType(source, R.id.btn_fijin, "field 'btnFijin'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.imgGouwuche = Utils.findRequiredViewAsType(source, R.id.img_gouwuche, "field 'imgGouwuche'", ImageView.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", MyGridView.class);
    target.layCon = Utils.findRequiredViewAsType(source, R.id.lay_con, "field 'layCon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFijin = null;
    target.etSearch = null;
    target.lvProduct = null;
    target.swipeCon = null;
    target.imgGouwuche = null;
    target.gvList = null;
    target.layCon = null;

    this.target = null;
  }
}
