/*
 * Fills the twenty view fields of AddYiAnActivity from a source view and clears them on unbind.
 * The constructor stores the target, then looks up each field by resource id, checks its class and
 * assigns it. The activity's init() wires listeners and the image list on these fields, so it
 * depends on all of them being set. unbind nulls every field and then the target, so the activity
 * no longer holds any of these views after it.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class AddYiAnActivity_ViewBinding<T extends AddYiAnActivity> implements Unbinder {
  protected T target;

  /**
   * This must run on the UI thread, after the layout holding all twenty ids has been inflated into
   * source.
   */
  @UiThread
  public AddYiAnActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order. The first missing id or wrong view class throws with the field
    // named, leaving later fields unset.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.laySex = Utils.findRequiredViewAsType(source, R.id.lay_sex, "field 'laySex'", LinearLayout.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.layAge = Utils.findRequiredViewAsType(source, R.id.lay_age, "field 'layAge'", LinearLayout.class);
    target.etBingliname = Utils.findRequiredViewAsType(source, R.id.et_bingliname, "field 'etBingliname'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.layDate = Utils.findRequiredViewAsType(source, R.id.lay_date, "field 'layDate'", LinearLayout.class);
    target.etZhusu = Utils.findRequiredViewAsType(source, R.id.et_zhusu, "field 'etZhusu'", EditText.class);
    target.etJiwangshi = Utils.findRequiredViewAsType(source, R.id.et_jiwangshi, "field 'etJiwangshi'", EditText.class);
    target.etKexiazheng = Utils.findRequiredViewAsType(source, R.id.et_kexiazheng, "field 'etKexiazheng'", EditText.class);
    target.etXianbingshi = Utils.findRequiredViewAsType(source, R.id.et_xianbingshi, "field 'etXianbingshi'", EditText.class);
    target.etFuzhujiancha = Utils.findRequiredViewAsType(source, R.id.et_fuzhujiancha, "field 'etFuzhujiancha'", EditText.class);
    // recImgs is typed as the support library RecyclerView, so the layout must use that class or
    // the lookup throws.
    target.recImgs = Utils.findRequiredViewAsType(source, R.id.rec_imgs, "field 'recImgs'", RecyclerView.class);
    target.etZhongyizhenduan = Utils.findRequiredViewAsType(source, R.id.et_zhongyizhenduan, "field 'etZhongyizhenduan'", EditText.class);
    target.etXiyizhenduan = Utils.findRequiredViewAsType(source, R.id.et_xiyizhenduan, "field 'etXiyizhenduan'", EditText.class);
    target.tvChufang = Utils.findRequiredViewAsType(source, R.id.tv_chufang, "field 'tvChufang'", TextView.class);
    target.layChufang = Utils.findRequiredViewAsType(source, R.id.lay_chufang, "field 'layChufang'", LinearLayout.class);
    target.etZhiliaofangfa = Utils.findRequiredViewAsType(source, R.id.et_zhiliaofangfa, "field 'etZhiliaofangfa'", EditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.tvSex = null;
    target.laySex = null;
    target.tvAge = null;
    target.layAge = null;
    target.etBingliname = null;
    target.tvDate = null;
    target.layDate = null;
    target.etZhusu = null;
    target.etJiwangshi = null;
    target.etKexiazheng = null;
    target.etXianbingshi = null;
    target.etFuzhujiancha = null;
    target.recImgs = null;
    target.etZhongyizhenduan = null;
    target.etXiyizhenduan = null;
    target.tvChufang = null;
    target.layChufang = null;
    target.etZhiliaofangfa = null;
    target.btnAdd = null;

    // Clearing target last is what lets the check above catch a repeated unbind.
    this.target = null;
  }
}
