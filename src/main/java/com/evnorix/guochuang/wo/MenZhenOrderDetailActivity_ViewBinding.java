/*
 * Connects the twelve @BindView fields of MenZhenOrderDetailActivity to their views.
 * ButterKnife.bind(this) in the activity's onCreate reaches the constructor, which looks up each
 * id in the source view and assigns the field with the expected type. unbind reverses this by
 * nulling the same twelve fields and dropping target, so calling it a second time throws
 * IllegalStateException.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class MenZhenOrderDetailActivity_ViewBinding<T extends MenZhenOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MenZhenOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing from the
    // layout or its view has another type, so removing or retyping any of these ids in the layout
    // breaks the binding.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvYiyuanKesi = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan_kesi, "field 'tvYiyuanKesi'", TextView.class);
    target.tvHosname = Utils.findRequiredViewAsType(source, R.id.tv_hosname, "field 'tvHosname'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.tvYuyuedate = Utils.findRequiredViewAsType(source, R.id.tv_yuyuedate, "field 'tvYuyuedate'", TextView.class);
    target.tvYuyueaddress = Utils.findRequiredViewAsType(source, R.id.tv_yuyueaddress, "field 'tvYuyueaddress'", TextView.class);
    target.tvYuyuenum = Utils.findRequiredViewAsType(source, R.id.tv_yuyuenum, "field 'tvYuyuenum'", TextView.class);
    target.btnQuxiao = Utils.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later unbind hits the null check
    // above.
    this.target = null;

    target.tvStatus = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvJibie = null;
    target.tvYiyuanKesi = null;
    target.tvHosname = null;
    target.tvKeshi = null;
    target.tvYuyuedate = null;
    target.tvYuyueaddress = null;
    target.tvYuyuenum = null;
    target.btnQuxiao = null;
    target.layCaozuo = null;
  }
}
