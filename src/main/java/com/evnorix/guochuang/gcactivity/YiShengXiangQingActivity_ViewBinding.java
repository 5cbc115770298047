/*
 * Assigns each @BindView field of a YiShengXiangQingActivity from the given root view in its
 * constructor and sets them all back to null in unbind. Utils.findRequiredViewAsType looks up each
 * id and casts it to the listed class, and the quoted field description appears in the exception
 * it throws when a view is missing or of the wrong type.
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

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;

public class YiShengXiangQingActivity_ViewBinding<T extends YiShengXiangQingActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public YiShengXiangQingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each class argument must match both the layout and the field type: imgHead and the three
    // list views use the project's own view classes.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShanchang = Utils.findRequiredViewAsType(source, R.id.tv_shanchang, "field 'tvShanchang'", TextView.class);
    target.lvFuwu = Utils.findRequiredViewAsType(source, R.id.lv_fuwu, "field 'lvFuwu'", MyListView.class);
    target.gvYinxiang = Utils.findRequiredViewAsType(source, R.id.gv_yinxiang, "field 'gvYinxiang'", MyGridView.class);
    target.lvPingjia = Utils.findRequiredViewAsType(source, R.id.lv_pingjia, "field 'lvPingjia'", MyListView.class);
    target.layShoucang = Utils.findRequiredViewAsType(source, R.id.lay_shoucang, "field 'layShoucang'", LinearLayout.class);
    target.layZixun = Utils.findRequiredViewAsType(source, R.id.lay_zixun, "field 'layZixun'", LinearLayout.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    target.btnGuahao = Utils.findRequiredViewAsType(source, R.id.btn_guahao, "field 'btnGuahao'", Button.class);
    target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this any code that touches a bound view gets a NullPointerException, so unbind must
    // come after the last view use.
    target.imgHead = null;
    target.tvName = null;
    target.tvJibie = null;
    target.tvYiyuan = null;
    target.tvKeshi = null;
    target.tvAddress = null;
    target.tvShanchang = null;
    target.lvFuwu = null;
    target.gvYinxiang = null;
    target.lvPingjia = null;
    target.layShoucang = null;
    target.layZixun = null;
    target.btnYuyue = null;
    target.btnGuahao = null;
    target.imgShoucang = null;
    target.btnWenzi = null;

    // Nulling target last marks this binder as spent for the check above.
    this.target = null;
  }
}
