/*
 * Connects YiShengRenZhengActivity's view fields to layout views by id and later clears them. The
 * constructor stores target and fills each field from source. unbind nulls the same fields and
 * then target, so each binding can be unbound only once.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.RoundImageView;

public class YiShengRenZhengActivity_ViewBinding<T extends YiShengRenZhengActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YiShengRenZhengActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view is not of the given class, so the layout and the field types must agree.
    target.tvZhicheng = Utils.findRequiredViewAsType(source, R.id.tv_zhicheng, "field 'tvZhicheng'", TextView.class);
    target.layZhicheng = Utils.findRequiredViewAsType(source, R.id.lay_zhicheng, "field 'layZhicheng'", LinearLayout.class);
    target.etYiyuan = Utils.findRequiredViewAsType(source, R.id.et_yiyuan, "field 'etYiyuan'", EditText.class);
    target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
    target.layKeshi = Utils.findRequiredViewAsType(source, R.id.lay_keshi, "field 'layKeshi'", LinearLayout.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etZigebianhao = Utils.findRequiredViewAsType(source, R.id.et_zigebianhao, "field 'etZigebianhao'", EditText.class);
    target.etZhiyezhengbianhao = Utils.findRequiredViewAsType(source, R.id.et_zhiyezhengbianhao, "field 'etZhiyezhengbianhao'", EditText.class);
    target.imgZige = Utils.findRequiredViewAsType(source, R.id.img_zige, "field 'imgZige'", RoundImageView.class);
    target.imgZhiye = Utils.findRequiredViewAsType(source, R.id.img_zhiye, "field 'imgZhiye'", RoundImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.imgZhicheng = Utils.findRequiredViewAsType(source, R.id.img_zhicheng, "field 'imgZhicheng'", RoundImageView.class);
    target.etZhichengbiaohao = Utils.findRequiredViewAsType(source, R.id.et_zhichengbiaohao, "field 'etZhichengbiaohao'", EditText.class);
  }

  /**
   * Must run on the UI thread like the constructor; subclasses overriding it have to call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvZhicheng = null;
    target.layZhicheng = null;
    target.etYiyuan = null;
    target.tvKeshi = null;
    target.layKeshi = null;
    target.etTel = null;
    target.etZigebianhao = null;
    target.etZhiyezhengbianhao = null;
    target.imgZige = null;
    target.imgZhiye = null;
    target.btnSave = null;
    target.imgZhicheng = null;
    target.etZhichengbiaohao = null;

    // target is cleared last, so after unbind the binding no longer refers to the activity.
    this.target = null;
  }
}
