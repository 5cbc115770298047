/*
 * Binds the sixteen TextViews of MyBingLiDetailActivity by view id in the constructor and sets
 * each back to null in unbind. The target reference is kept only between those two calls, which is
 * what lets unbind detect a second call.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class MyBingLiDetailActivity_ViewBinding<T extends MyBingLiDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyBingLiDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup uses findRequiredViewAsType, so one missing id or wrong view type in the layout
    // makes construction throw and no later field is assigned.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tvMinzu'", TextView.class);
    target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWenhua = Utils.findRequiredViewAsType(source, R.id.tv_wenhua, "field 'tvWenhua'", TextView.class);
    target.tvJiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tvJiguan'", TextView.class);
    target.tvZhusu = Utils.findRequiredViewAsType(source, R.id.tv_zhusu, "field 'tvZhusu'", TextView.class);
    target.tvBingshi = Utils.findRequiredViewAsType(source, R.id.tv_bingshi, "field 'tvBingshi'", TextView.class);
    target.tvGuominshi = Utils.findRequiredViewAsType(source, R.id.tv_guominshi, "field 'tvGuominshi'", TextView.class);
    target.tvJiazushi = Utils.findRequiredViewAsType(source, R.id.tv_jiazushi, "field 'tvJiazushi'", TextView.class);
    target.tvJiancha = Utils.findRequiredViewAsType(source, R.id.tv_jiancha, "field 'tvJiancha'", TextView.class);
    target.tvZhenduan = Utils.findRequiredViewAsType(source, R.id.tv_zhenduan, "field 'tvZhenduan'", TextView.class);
    target.tvZhiliaojihua = Utils.findRequiredViewAsType(source, R.id.tv_zhiliaojihua, "field 'tvZhiliaojihua'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again after the first call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity fields drops its references to the views; any access to them after
    // unbind fails with a NullPointerException.
    target.tvName = null;
    target.tvSex = null;
    target.tvCardnum = null;
    target.tvDate = null;
    target.tvMinzu = null;
    target.tvHunyin = null;
    target.tvAge = null;
    target.tvWenhua = null;
    target.tvJiguan = null;
    target.tvZhusu = null;
    target.tvBingshi = null;
    target.tvGuominshi = null;
    target.tvJiazushi = null;
    target.tvJiancha = null;
    target.tvZhenduan = null;
    target.tvZhiliaojihua = null;

    // Cleared last, after every field, so a later unbind call can detect the repeat.
    this.target = null;
  }
}
