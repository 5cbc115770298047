/*
 * Connects an AddGuaHaoActivity to the views of its inflated layout. The constructor looks up
 * twenty-two views by resource id under the given root view, checks each one's type, and stores it
 * in the matching activity field. unbind sets those same fields to null and drops the activity
 * reference. The constructor must run first, on the UI thread, and unbind works only once: a
 * second call finds no target and throws.
 */
package com.evnorix.guochuang.guahao;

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
import com.evnorix.guochuang.view.RoundImageView;

public class AddGuaHaoActivity_ViewBinding<T extends AddGuaHaoActivity> implements Unbinder {
  /**
   * Holds the activity whose fields were filled; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public AddGuaHaoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvJiezhennum = Utils.findRequiredViewAsType(source, R.id.tv_jiezhennum, "field 'tvJiezhennum'", TextView.class);
    // The five star image views are bound in order, imgXing1 to imgXing5, each from its own id.
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.tvGuahaotiaojian = Utils.findRequiredViewAsType(source, R.id.tv_guahaotiaojian, "field 'tvGuahaotiaojian'", TextView.class);
    target.tvJiuzhenyiyuan = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhenyiyuan, "field 'tvJiuzhenyiyuan'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.tvJiuzhenkeshi = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhenkeshi, "field 'tvJiuzhenkeshi'", TextView.class);
    target.tvJiuzhenshijian = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhenshijian, "field 'tvJiuzhenshijian'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    target.tvTel1 = Utils.findRequiredViewAsType(source, R.id.tv_tel1, "field 'tvTel1'", TextView.class);
    target.tvTel2 = Utils.findRequiredViewAsType(source, R.id.tv_tel2, "field 'tvTel2'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.laySelectdate = Utils.findRequiredViewAsType(source, R.id.lay_selectdate, "field 'laySelectdate'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws instead of returning quietly, so calling unbind twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the view hierarchy be released even while the activity object
    // is still referenced.
    target.imgHead = null;
    target.tvName = null;
    target.tvJibie = null;
    target.tvYiyuan = null;
    target.tvKeshi = null;
    target.tvJiezhennum = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.tvGuahaotiaojian = null;
    target.tvJiuzhenyiyuan = null;
    target.tvDizhi = null;
    target.tvJiuzhenkeshi = null;
    target.tvJiuzhenshijian = null;
    target.tvTishi = null;
    target.tvTel1 = null;
    target.tvTel2 = null;
    target.tvDate = null;
    target.laySelectdate = null;
    target.btnSubmit = null;

    // Clearing target last makes the null check above fail on any later call.
    this.target = null;
  }
}
