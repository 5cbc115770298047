/*
 * Binds the views of YaoDianDetailActivity by id from a source view: imgHead and tvName, the
 * imgXing1 to imgXing5 images, the tab strip, the lvFenlei, gvYaopin and gvPingjia lists,
 * layShopcar and laySubmit, and the title views with their icons. The constructor assigns each
 * activity field straight from findRequiredViewAsType, and unbind sets the same fields back to
 * null in the same order.
 */
package com.evnorix.guochuang.jisuyaopin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class YaoDianDetailActivity_ViewBinding<T extends YaoDianDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoDianDetailActivity_ViewBinding(T target, View source) {
    // Kept so that unbind can reach the same activity later.
    this.target = target;

    // The fields are set directly from another class, so YaoDianDetailActivity must declare them
    // non-private, with types that accept the classes requested here.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The five imgXing views come from five separate ids and are bound one by one; any view added
    // to the activity needs both a lookup here and a matching null in unbind.
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.lvFenlei = Utils.findRequiredViewAsType(source, R.id.lv_fenlei, "field 'lvFenlei'", ListView.class);
    target.gvYaopin = Utils.findRequiredViewAsType(source, R.id.gv_yaopin, "field 'gvYaopin'", RefreshRecyclerView.class);
    target.gvPingjia = Utils.findRequiredViewAsType(source, R.id.gv_pingjia, "field 'gvPingjia'", ListView.class);
    target.layShopcar = Utils.findRequiredViewAsType(source, R.id.lay_shopcar, "field 'layShopcar'", FrameLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.laySubmit = Utils.findRequiredViewAsType(source, R.id.lay_submit, "field 'laySubmit'", LinearLayout.class);
    target.layPro = Utils.findRequiredViewAsType(source, R.id.lay_pro, "field 'layPro'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.layH = Utils.findRequiredViewAsType(source, R.id.lay_h, "field 'layH'", LinearLayout.class);
    target.imgH = Utils.findRequiredViewAsType(source, R.id.img_h, "field 'imgH'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvVvv = Utils.findRequiredViewAsType(source, R.id.tv_vvv, "field 'tvVvv'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    // imgJubao1, imgTel1 and imgSearch1 are separate views from imgJubao, imgTel and imgYdsearch
    // further down, each bound from its own id.
    target.imgJubao1 = Utils.findRequiredViewAsType(source, R.id.img_jubao1, "field 'imgJubao1'", ImageView.class);
    target.imgTel1 = Utils.findRequiredViewAsType(source, R.id.img_tel1, "field 'imgTel1'", ImageView.class);
    target.imgSearch1 = Utils.findRequiredViewAsType(source, R.id.img_search1, "field 'imgSearch1'", ImageView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.imgJubao = Utils.findRequiredViewAsType(source, R.id.img_jubao, "field 'imgJubao'", ImageView.class);
    target.imgTel = Utils.findRequiredViewAsType(source, R.id.img_tel, "field 'imgTel'", ImageView.class);
    target.imgYdsearch = Utils.findRequiredViewAsType(source, R.id.img_ydsearch, "field 'imgYdsearch'", ImageView.class);
    target.layJianjie = Utils.findRequiredViewAsType(source, R.id.lay_jianjie, "field 'layJianjie'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once: target is cleared before the fields, so a second call throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not touch them.
    target.imgHead = null;
    target.tvName = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.tvAdd = null;
    target.toolbarTab = null;
    target.lvFenlei = null;
    target.gvYaopin = null;
    target.gvPingjia = null;
    target.layShopcar = null;
    target.tvTotalPrice = null;
    target.laySubmit = null;
    target.layPro = null;
    target.tvNum = null;
    target.appBar = null;
    target.layH = null;
    target.imgH = null;
    target.rlTitle = null;
    target.tvVvv = null;
    target.tvTitle1 = null;
    target.imgJubao1 = null;
    target.imgTel1 = null;
    target.imgSearch1 = null;
    target.rlShow = null;
    target.imgJubao = null;
    target.imgTel = null;
    target.imgYdsearch = null;
    // Matches the constructor field for field, so none of these fields keeps a view after unbind.
    target.layJianjie = null;
  }
}
