/*
 * Looks up each view of the JiSuAddHuLiActivity layout by resource id and assigns it to the
 * matching activity field, then later clears those fields again. The constructor searches the
 * given source view and casts each view to the field's declared type. unbind releases the target
 * and nulls the same fields. The constructor must run before the activity reads any of these
 * fields, and unbind can succeed only once per binding.
 */
package com.evnorix.guochuang.hushijisushangmen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

/**
 * Generic over T so a subclass of the activity can be bound with the same set of fields. It
 * implements ButterKnife's Unbinder so the owner can release the views later.
 */
public class JiSuAddHuLiActivity_ViewBinding<T extends JiSuAddHuLiActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind, and is null afterwards, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another type makes findRequiredViewAsType
   * throw. The quoted field name is used in that error message.
   */
  @UiThread
  public JiSuAddHuLiActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYishengleve = Utils.findRequiredViewAsType(source, R.id.tv_yishengleve, "field 'tvYishengleve'", TextView.class);
    target.tvFwprice = Utils.findRequiredViewAsType(source, R.id.tv_fwprice, "field 'tvFwprice'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.laySelectdate = Utils.findRequiredViewAsType(source, R.id.lay_selectdate, "field 'laySelectdate'", LinearLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.layZhuren = Utils.findRequiredViewAsType(source, R.id.lay_zhuren, "field 'layZhuren'", LinearLayout.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
    target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
    target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
    target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
    target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
    target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
    target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
    target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
    // layPaytype is typed as a RadioGroup, unlike the other lay* fields, which are LinearLayouts.
    target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.zhanghu = Utils.findRequiredViewAsType(source, R.id.zhanghu, "field 'zhanghu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, then each view field is nulled so the activity no longer holds
    // the old view tree.
    this.target = null;

    target.tvType = null;
    target.tvPrice = null;
    target.tvYishengleve = null;
    target.tvFwprice = null;
    target.tvYouhuiquan = null;
    target.tvDate = null;
    target.laySelectdate = null;
    target.etAddress = null;
    target.layZhuren = null;
    target.etBeizhu = null;
    target.ckZfb = null;
    target.layZfb = null;
    target.ckWx = null;
    target.layWx = null;
    target.rbYue = null;
    target.layYue = null;
    target.rbGonghang = null;
    target.layGongshang = null;
    target.layPaytype = null;
    target.tvPrice2 = null;
    target.btnYuyue = null;
    target.tvAddress = null;
    target.zhanghu = null;
  }
}
