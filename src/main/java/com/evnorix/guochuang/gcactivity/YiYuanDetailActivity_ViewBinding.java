/*
 * Connects YiYuanDetailActivity's view fields to the views of an inflated layout and later
 * detaches them. The constructor looks up each view id in source and stores the view, cast to the
 * field's declared type, on the target. unbind then sets each of those same fields back to null
 * and forgets the target. The constructor must come first, and unbind may run only once per
 * binding.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

/**
 * T may be YiYuanDetailActivity or a subclass, so one binder serves either. Implementing Unbinder
 * lets callers release the views without knowing the concrete type.
 */
public class YiYuanDetailActivity_ViewBinding<T extends YiYuanDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and kept until unbind. A null value afterwards marks the binding as
   * cleared, and unbind checks for that.
   */
  protected T target;

  @UiThread
  public YiYuanDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.layTel = Utils.findRequiredViewAsType(source, R.id.lay_tel, "field 'layTel'", LinearLayout.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.imgXlxiashang = Utils.findRequiredViewAsType(source, R.id.img_xlxiashang, "field 'imgXlxiashang'", ImageView.class);
    target.layXingbie = Utils.findRequiredViewAsType(source, R.id.lay_xingbie, "field 'layXingbie'", LinearLayout.class);
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.imgDengji = Utils.findRequiredViewAsType(source, R.id.img_dengji, "field 'imgDengji'", ImageView.class);
    target.layDengji = Utils.findRequiredViewAsType(source, R.id.lay_dengji, "field 'layDengji'", LinearLayout.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.imgKeshi = Utils.findRequiredViewAsType(source, R.id.img_keshi, "field 'imgKeshi'", ImageView.class);
    target.layKeshi = Utils.findRequiredViewAsType(source, R.id.lay_keshi, "field 'layKeshi'", LinearLayout.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.imgZonghe = Utils.findRequiredViewAsType(source, R.id.img_zonghe, "field 'imgZonghe'", ImageView.class);
    target.layZonghe = Utils.findRequiredViewAsType(source, R.id.lay_zonghe, "field 'layZonghe'", LinearLayout.class);
    target.tvLinetag = Utils.findRequiredViewAsType(source, R.id.tv_linetag, "field 'tvLinetag'", TextView.class);
    // The refreshable list and the pull-to-refresh container are bound as their concrete classes,
    // so the activity can call their own methods directly.
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    target.btnBack2 = Utils.findRequiredViewAsType(source, R.id.btn_back2, "field 'btnBack2'", Button.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  /**
   * Any subclass that overrides unbind must still call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the check and the clearing below act on one reference.
    T target = this.target;
    // A second call finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be collected while the activity object lives on. This list
    // mirrors the constructor one for one, so a field bound there must also be cleared here.
    target.tvName = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.tvAddress = null;
    target.layTel = null;
    target.tvXingbie = null;
    target.imgXlxiashang = null;
    target.layXingbie = null;
    target.tvDengji = null;
    target.imgDengji = null;
    target.layDengji = null;
    target.tvKeshi = null;
    target.imgKeshi = null;
    target.layKeshi = null;
    target.tvZonghe = null;
    target.imgZonghe = null;
    target.layZonghe = null;
    target.tvLinetag = null;
    target.lvProduct = null;
    target.swipeCon = null;
    target.btnBack2 = null;
    target.btnWenzi = null;

    // Cleared last, after the fields, so any repeat call trips the check above.
    this.target = null;
  }
}
