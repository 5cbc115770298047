/*
 * Connects each of the detail screen's fourteen view fields to the view with the matching id under
 * a root view, and releases them on unbind. Each lookup checks both that the id exists under
 * source and that the view has the stated class. The quoted field name is passed only for the
 * error that a missing or wrongly typed view raises.
 */
package com.evnorix.guochuang.jiankangchaoshi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.evnorix.guochuang.R;

/**
 * Bounded by TaoCanDetailActivity so that a subclass can be bound through the same fields.
 */
public class TaoCanDetailActivity_ViewBinding<T extends TaoCanDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Must be called with the activity's root view before showData or the click listener touch any
   * bound field; a missing id fails here rather than later as a null view.
   */
  @UiThread
  public TaoCanDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rpView = Utils.findRequiredViewAsType(source, R.id.rp_view, "field 'rpView'", RollPagerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.tvHeng = Utils.findRequiredViewAsType(source, R.id.tv_heng, "field 'tvHeng'", TextView.class);
    target.layLunbo = Utils.findRequiredViewAsType(source, R.id.lay_lunbo, "field 'layLunbo'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvShengprice = Utils.findRequiredViewAsType(source, R.id.tv_shengprice, "field 'tvShengprice'", TextView.class);
    target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
    target.tvShiyongrenqun = Utils.findRequiredViewAsType(source, R.id.tv_shiyongrenqun, "field 'tvShiyongrenqun'", TextView.class);
    target.tvChanpinxiangqing = Utils.findRequiredViewAsType(source, R.id.tv_chanpinxiangqing, "field 'tvChanpinxiangqing'", TextView.class);
    target.tvZhuyishixiang = Utils.findRequiredViewAsType(source, R.id.tv_zhuyishixiang, "field 'tvZhuyishixiang'", TextView.class);
  }

  /**
   * Nulls every bound field so the activity no longer holds its views, and throws
   * IllegalStateException if called again after target has been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rpView = null;
    target.indicator = null;
    target.tvHeng = null;
    target.layLunbo = null;
    target.tvName = null;
    target.tvType = null;
    target.tvJibie = null;
    target.tvPrice = null;
    target.tvPrice2 = null;
    target.tvShengprice = null;
    target.btnYuyue = null;
    target.tvShiyongrenqun = null;
    target.tvChanpinxiangqing = null;
    target.tvZhuyishixiang = null;

    this.target = null;
  }
}
