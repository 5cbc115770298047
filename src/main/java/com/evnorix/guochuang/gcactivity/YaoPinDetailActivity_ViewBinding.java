/*
 * Connects a product detail activity to its layout. The constructor finds fifteen views by id in
 * the source view, casts each one to its declared type and assigns it to the matching field, and
 * unbind sets all of them back to null. Between the two calls the activity's fields point at live
 * views. After unbind they are null and this object no longer refers to the activity.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;

public class YaoPinDetailActivity_ViewBinding<T extends YaoPinDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoPinDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not the requested
    // class, so all fifteen views must exist in the layout before this constructor runs.
    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'tvPname'", TextView.class);
    target.tvJieshao = Utils.findRequiredViewAsType(source, R.id.tv_jieshao, "field 'tvJieshao'", LinearLayout.class);
    target.tvShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shuoming, "field 'tvShuoming'", LinearLayout.class);
    target.lvPingjia = Utils.findRequiredViewAsType(source, R.id.lv_pingjia, "field 'lvPingjia'", RefreshRecyclerView.class);
    target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    target.layShoucang = Utils.findRequiredViewAsType(source, R.id.lay_shoucang, "field 'layShoucang'", LinearLayout.class);
    target.layGouwuche = Utils.findRequiredViewAsType(source, R.id.lay_gouwuche, "field 'layGouwuche'", LinearLayout.class);
    target.layJiesuan = Utils.findRequiredViewAsType(source, R.id.lay_jiesuan, "field 'layJiesuan'", LinearLayout.class);
    target.btnJian = Utils.findRequiredViewAsType(source, R.id.btn_jian, "field 'btnJian'", Button.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.btnJia = Utils.findRequiredViewAsType(source, R.id.btn_jia, "field 'btnJia'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.tvPname = null;
    target.tvJieshao = null;
    target.tvShuoming = null;
    target.lvPingjia = null;
    target.imgShoucang = null;
    target.layShoucang = null;
    target.layGouwuche = null;
    target.layJiesuan = null;
    target.btnJian = null;
    target.tvNum = null;
    target.btnJia = null;

    // The reference is dropped last, so a binding object that is still held does not keep the
    // activity reachable.
    this.target = null;
  }
}
