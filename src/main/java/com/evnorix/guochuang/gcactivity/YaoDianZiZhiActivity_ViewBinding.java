/*
 * Finds the activity's two text views and five image views by id in the given root view and stores
 * them in the activity's fields, and unbind clears those fields again. The constructor must run
 * after the layout is inflated, and unbind may run only once for each instance.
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

public class YaoDianZiZhiActivity_ViewBinding<T extends YaoDianZiZhiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YaoDianZiZhiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or a view of another class, fails here with an error that names the field
    // given in the quoted string.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgZhizhao = Utils.findRequiredViewAsType(source, R.id.img_zhizhao, "field 'imgZhizhao'", ImageView.class);
    target.imgXukezheng = Utils.findRequiredViewAsType(source, R.id.img_xukezheng, "field 'imgXukezheng'", ImageView.class);
    target.imgGmp = Utils.findRequiredViewAsType(source, R.id.img_gmp, "field 'imgGmp'", ImageView.class);
    target.imgYaoshi = Utils.findRequiredViewAsType(source, R.id.img_yaoshi, "field 'imgYaoshi'", ImageView.class);
    target.imgShenfen = Utils.findRequiredViewAsType(source, R.id.img_shenfen, "field 'imgShenfen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvAddress = null;
    target.imgZhizhao = null;
    target.imgXukezheng = null;
    target.imgGmp = null;
    target.imgYaoshi = null;
    target.imgShenfen = null;

    this.target = null;
  }
}
