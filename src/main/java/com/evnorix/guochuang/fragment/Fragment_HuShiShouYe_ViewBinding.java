/*
 * Binds the home fragment's views. The constructor looks up each id in the inflated layout, checks
 * its type and stores it in the matching field of the target, and unbind later clears every one of
 * those fields. Each binding is meant to be unbound once: afterwards it holds no target, and a
 * second unbind throws.
 */
package com.evnorix.guochuang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class Fragment_HuShiShouYe_ViewBinding<T extends Fragment_HuShiShouYe> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_HuShiShouYe_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description is what ButterKnife reports if a required view is absent or has
    // another type, so construction fails rather than leaving a field null.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.gvGongneng = Utils.findRequiredViewAsType(source, R.id.gv_gongneng, "field 'gvGongneng'", GridView.class);
    target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
    target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
    target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
    target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
    target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
    target.imgMsg = Utils.findRequiredViewAsType(source, R.id.img_msg, "field 'imgMsg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, and that is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgHead = null;
    target.tvName = null;
    target.tvJibie = null;
    target.tvShi = null;
    target.tvQu = null;
    target.tvYiyuan = null;
    target.tvKeshi = null;
    target.gvGongneng = null;
    target.imgXing1 = null;
    target.imgXing2 = null;
    target.imgXing3 = null;
    target.imgXing4 = null;
    target.imgXing5 = null;
    target.imgMsg = null;

    // Dropping the target reference releases the fragment and marks this binding as used up.
    this.target = null;
  }
}
