/*
 * Fills the activity's six view fields from views found by id under a source view, and nulls them
 * on unbind. A second unbind throws because target is then null.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YiYuanZiZhiActivity_ViewBinding<T extends YiYuanZiZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiYuanZiZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing under source or has
    // another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgYiliao = Utils.findRequiredViewAsType(source, R.id.img_yiliao, "field 'imgYiliao'", ImageView.class);
    target.imgZhizhao = Utils.findRequiredViewAsType(source, R.id.img_zhizhao, "field 'imgZhizhao'", ImageView.class);
    target.imgFaren = Utils.findRequiredViewAsType(source, R.id.img_faren, "field 'imgFaren'", ImageView.class);
    target.imgShenfen = Utils.findRequiredViewAsType(source, R.id.img_shenfen, "field 'imgShenfen'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAddress = null;
    target.imgYiliao = null;
    target.imgZhizhao = null;
    target.imgFaren = null;
    target.imgShenfen = null;

    this.target = null;
  }
}
