/*
 * Binds fourteen views of the doctor home layout onto the matching fields of
 * Fragment_YiShengShouYe and clears them on unbind. The constructor resolves each field by
 * resource id within the source view and casts it to the declared widget type. unbind sets every
 * one of those fields to null and then releases the target. The field list here must match the
 * @BindView fields of the fragment one for one.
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

public class Fragment_YiShengShouYe_ViewBinding<T extends Fragment_YiShengShouYe> implements Unbinder {
  protected T target;

  @UiThread
  public Fragment_YiShengShouYe_ViewBinding(T target, View source) {
    this.target = target;

    // The debug string names the target field, so a missing or mistyped view reports which field
    // failed.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJibie = Utils.findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.gvGongneng = Utils.findRequiredViewAsType(source, R.id.gv_gongneng, "field 'gvGongneng'", GridView.class);
    // The five star views are bound separately, one per field, in the same left-to-right order
    // that showData uses.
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
    // After a first unbind the target is gone, so a repeated call fails here instead of silently
    // doing nothing.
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

    // Dropping the target last lets the null check above catch any repeated unbind.
    this.target = null;
  }
}
