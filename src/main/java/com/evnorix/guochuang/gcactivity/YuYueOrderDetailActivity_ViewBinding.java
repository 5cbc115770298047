/*
 * Binds the thirty-five views of a YuYueOrderDetailActivity layout to that activity's fields and
 * releases them again. The constructor runs on the UI thread, finds each id inside source and
 * casts it to the requested class. The views bound include text views, buttons, layouts, a
 * RadioGroup, four RadioButtons and the custom MyListView, MyGridView and RoundImageView types.
 * unbind reverses this in the same field order, setting each field back to null, and then clears
 * target so a later unbind throws. Between the two calls the activity can use its fields without
 * null checks, because a missing view would already have failed construction.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;

public class YuYueOrderDetailActivity_ViewBinding<T extends YuYueOrderDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  protected T target;

  @UiThread
  public YuYueOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the found view cannot be cast, and
    // the quoted string names the field in that message. Lookups run in this order, so the first
    // missing view stops all the ones after it.
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    // img_head is cast to RoundImageView, so the layout must hold that custom view under this id.
    // A plain ImageView there would make the cast fail at bind time.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    // tv_ordernum2 is a separate view from tv_ordernum above, and the layout must contain both.
    target.tvOrdernum2 = Utils.findRequiredViewAsType(source, R.id.tv_ordernum2, "field 'tvOrdernum2'", TextView.class);
    target.tvKehuname = Utils.findRequiredViewAsType(source, R.id.tv_kehuname, "field 'tvKehuname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDaodiantime = Utils.findRequiredViewAsType(source, R.id.tv_daodiantime, "field 'tvDaodiantime'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
    target.tvBaoxian = Utils.findRequiredViewAsType(source, R.id.tv_baoxian, "field 'tvBaoxian'", TextView.class);
    target.tvBxprice = Utils.findRequiredViewAsType(source, R.id.tv_bxprice, "field 'tvBxprice'", TextView.class);
    target.layBaoxian = Utils.findRequiredViewAsType(source, R.id.lay_baoxian, "field 'layBaoxian'", LinearLayout.class);
    target.tvSfprice = Utils.findRequiredViewAsType(source, R.id.tv_sfprice, "field 'tvSfprice'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.layDaifu1 = Utils.findRequiredViewAsType(source, R.id.lay_daifu1, "field 'layDaifu1'", LinearLayout.class);
    target.layDaifu2 = Utils.findRequiredViewAsType(source, R.id.lay_daifu2, "field 'layDaifu2'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.layPay = Utils.findRequiredViewAsType(source, R.id.lay_Pay, "field 'layPay'", LinearLayout.class);
    target.layZhifu = Utils.findRequiredViewAsType(source, R.id.lay_zhifu, "field 'layZhifu'", LinearLayout.class);
    // The payment choices are bound as RadioButton and LinearLayout pairs in this order: ckZfb
    // then layZfb, ckWx then layWx, rbYue then layYue, rbGonghang then layGongshang. Each name
    // must match its own id exactly.
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    // Despite its lay prefix, layPaytype is bound as a RadioGroup, so the view under lay_paytype
    // must be a RadioGroup or a subclass of it.
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    // gvShang and gvXia are cast to MyGridView, just as lvList and lvBxlist are cast to
    // MyListView. Each of these ids needs that custom class in the layout for the cast to succeed.
    target.gvShang = Utils.findRequiredViewAsType(source, R.id.gv_shang, "field 'gvShang'", MyGridView.class);
    target.gvXia = Utils.findRequiredViewAsType(source, R.id.gv_xia, "field 'gvXia'", MyGridView.class);
    target.layYaweitu = Utils.findRequiredViewAsType(source, R.id.lay_yaweitu, "field 'layYaweitu'", LinearLayout.class);
    target.lvBxlist = Utils.findRequiredViewAsType(source, R.id.lv_bxlist, "field 'lvBxlist'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails fast, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling runs in the constructor's order and covers all thirty-five bound fields, so after
    // unbind none of them points into the released layout.
    target.tvOrdernum = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvAdd = null;
    target.tvOrdernum2 = null;
    target.tvKehuname = null;
    target.tvTel = null;
    target.tvDaodiantime = null;
    target.btnSave = null;
    target.layCaozuo = null;
    target.tvStatus = null;
    target.lvList = null;
    target.tvBaoxian = null;
    target.tvBxprice = null;
    target.layBaoxian = null;
    target.tvSfprice = null;
    target.tvCreatetime = null;
    target.layDaifu1 = null;
    target.layDaifu2 = null;
    target.tvTotalPrice = null;
    target.layPay = null;
    target.layZhifu = null;
    target.ckZfb = null;
    target.layZfb = null;
    target.ckWx = null;
    target.layWx = null;
    target.rbYue = null;
    target.layYue = null;
    target.rbGonghang = null;
    target.layGongshang = null;
    target.layPaytype = null;
    target.gvShang = null;
    target.gvXia = null;
    target.layYaweitu = null;
    target.lvBxlist = null;

    // Cleared last so the check above rejects any later call and this object no longer keeps the
    // activity reachable.
    this.target = null;
  }
}
