/*
 * Connects the thirteen view fields of YaoDianManagerActivity, or of a subclass given as T, to the
 * views with matching ids in a root view, and clears them on unbind. The constructor looks up each
 * view and casts it to the field's type. A missing id, or a view of another type, makes the lookup
 * throw, so the layout must contain all thirteen.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.ScrollBottomScrollView;
import com.evnorix.guochuang.view.VpSwipeRefreshLayout;
import com.wihaohao.PageGridView;

public class YaoDianManagerActivity_ViewBinding<T extends YaoDianManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoDianManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.imgEttag = Utils.findRequiredViewAsType(source, R.id.img_ettag, "field 'imgEttag'", ImageView.class);
    target.layHead = Utils.findRequiredViewAsType(source, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", MyGridView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
    target.layCon = Utils.findRequiredViewAsType(source, R.id.lay_con, "field 'layCon'", LinearLayout.class);
    // swipe_con must be a VpSwipeRefreshLayout and not a plain SwipeRefreshLayout, because the
    // field has that type.
    target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", VpSwipeRefreshLayout.class);
    target.imgGouwuche = Utils.findRequiredViewAsType(source, R.id.img_gouwuche, "field 'imgGouwuche'", ImageView.class);
    target.gvListyao = Utils.findRequiredViewAsType(source, R.id.gv_listyao, "field 'gvListyao'", MyGridView.class);
    target.vpGridView = Utils.findRequiredViewAsType(source, R.id.vp_grid_view, "field 'vpGridView'", PageGridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollBottomScrollView.class);
    target.tvJiazai = Utils.findRequiredViewAsType(source, R.id.tv_jiazai, "field 'tvJiazai'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnWenzi = null;
    target.etSearch = null;
    target.imgEttag = null;
    target.layHead = null;
    target.gvList = null;
    target.lvProduct = null;
    target.layCon = null;
    target.swipeCon = null;
    target.imgGouwuche = null;
    target.gvListyao = null;
    target.vpGridView = null;
    target.scrollView = null;
    target.tvJiazai = null;

    // Dropping the reference after clearing the fields lets the activity be garbage-collected and
    // marks this binding as cleared.
    this.target = null;
  }
}
