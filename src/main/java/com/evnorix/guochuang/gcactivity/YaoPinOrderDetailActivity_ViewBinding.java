/*
 * Links a YaoPinOrderDetailActivity to the views its layout declares. The constructor finds each
 * view by id under the given root and writes it into the matching activity field, and unbind()
 * sets every one of those fields and the held target back to null. The constructor and unbind()
 * touch the same list of fields, so a field added to one must be added to the other.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;

/**
 * T lets the binding serve any subclass of YaoPinOrderDetailActivity, since only the fields are
 * touched.
 */
public class YaoPinOrderDetailActivity_ViewBinding<T extends YaoPinOrderDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); the null value marks a binding already cleared.
   */
  protected T target;

  @UiThread
  public YaoPinOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each id here is the field name in lower case with underscores, e.g. tvYaodian under
    // R.id.tv_yaodian. The quoted text names the field in the error raised when the view is absent
    // or not of the requested class.
    target.tvYaodian = Utils.findRequiredViewAsType(source, R.id.tv_yaodian, "field 'tvYaodian'", TextView.class);
    // The class argument decides the type: in the layout, imgYaodian must be a RoundImageView and
    // lvProduct a MyListView, not only a View.
    target.imgYaodian = Utils.findRequiredViewAsType(source, R.id.img_yaodian, "field 'imgYaodian'", RoundImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", MyListView.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvSpzongjia = Utils.findRequiredViewAsType(source, R.id.tv_spzongjia, "field 'tvSpzongjia'", TextView.class);
    target.btnQuxiao = Utils.findRequiredViewAsType(source, R.id.btn_quxiao, "field 'btnQuxiao'", Button.class);
    target.btnQuerenwancheng = Utils.findRequiredViewAsType(source, R.id.btn_querenwancheng, "field 'btnQuerenwancheng'", Button.class);
    target.btnTuikuan = Utils.findRequiredViewAsType(source, R.id.btn_tuikuan, "field 'btnTuikuan'", Button.class);
    target.btnPingjia = Utils.findRequiredViewAsType(source, R.id.btn_pingjia, "field 'btnPingjia'", Button.class);
    target.layCaozuo = Utils.findRequiredViewAsType(source, R.id.lay_caozuo, "field 'layCaozuo'", LinearLayout.class);
    target.tvYouhuiquan2 = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan2, "field 'tvYouhuiquan2'", TextView.class);
    target.layYouhuiquan = Utils.findRequiredViewAsType(source, R.id.lay_youhuiquan, "field 'layYouhuiquan'", LinearLayout.class);
    target.layYouhuiquan2 = Utils.findRequiredViewAsType(source, R.id.lay_youhuiquan2, "field 'layYouhuiquan2'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tvShouhuoren'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvZhifutype = Utils.findRequiredViewAsType(source, R.id.tv_zhifutype, "field 'tvZhifutype'", TextView.class);
    target.tvQiwangshij = Utils.findRequiredViewAsType(source, R.id.tv_qiwangshij, "field 'tvQiwangshij'", TextView.class);
    target.tvZhifutime = Utils.findRequiredViewAsType(source, R.id.tv_zhifutime, "field 'tvZhifutime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvYaodian = null;
    target.imgYaodian = null;
    target.tvStatus = null;
    target.lvProduct = null;
    target.tvYunfei = null;
    target.tvYouhuiquan = null;
    target.tvSpzongjia = null;
    target.btnQuxiao = null;
    target.btnQuerenwancheng = null;
    target.btnTuikuan = null;
    target.btnPingjia = null;
    target.layCaozuo = null;
    target.tvYouhuiquan2 = null;
    target.layYouhuiquan = null;
    target.layYouhuiquan2 = null;
    target.tvAddress = null;
    target.tvShouhuoren = null;
    target.tvTel = null;
    target.tvPrice = null;
    target.tvRemark = null;
    target.tvZhifutype = null;
    target.tvQiwangshij = null;
    target.tvZhifutime = null;

    // Clearing target last makes any later unbind() call fail at the check above.
    this.target = null;
  }
}
