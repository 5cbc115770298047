/*
 * Attaches eleven views of a JianKangZiXunDetailActivity layout to its fields: the name and date
 * text views, the web content, the comment input and list, and the favourite and like controls.
 * The constructor finds each one by resource id under the given root view. A view that is absent
 * or of another class throws right away. unbind sets every one of these fields to null and
 * releases the target.
 */
package com.evnorix.guochuang.jiankangzixun;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.NestedScrollWebView;

public class JianKangZiXunDetailActivity_ViewBinding<T extends JianKangZiXunDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JianKangZiXunDetailActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can later clear the same activity's fields.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // webContent must be a NestedScrollWebView, and lvPingjia below must be a RefreshRecyclerView.
    // The lookup checks the class, so a layout that uses a plain WebView or RecyclerView throws
    // here.
    target.webContent = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'webContent'", NestedScrollWebView.class);
    target.layB = Utils.findRequiredViewAsType(source, R.id.lay_b, "field 'layB'", LinearLayout.class);
    target.etPingjia = Utils.findRequiredViewAsType(source, R.id.et_pingjia, "field 'etPingjia'", EditText.class);
    target.imgShoucang = Utils.findRequiredViewAsType(source, R.id.img_shoucang, "field 'imgShoucang'", ImageView.class);
    target.tvZannum = Utils.findRequiredViewAsType(source, R.id.tv_zannum, "field 'tvZannum'", TextView.class);
    target.layWeb = Utils.findRequiredViewAsType(source, R.id.lay_web, "field 'layWeb'", LinearLayout.class);
    target.lvPingjia = Utils.findRequiredViewAsType(source, R.id.lv_pingjia, "field 'lvPingjia'", RefreshRecyclerView.class);
    target.layZan = Utils.findRequiredViewAsType(source, R.id.lay_zan, "field 'layZan'", LinearLayout.class);
    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A target of null means unbind already ran, so a repeated call throws instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvDate = null;
    target.webContent = null;
    target.layB = null;
    target.etPingjia = null;
    target.imgShoucang = null;
    target.tvZannum = null;
    target.layWeb = null;
    target.lvPingjia = null;
    target.layZan = null;
    target.imgZan = null;

    // Dropping the reference lets the activity be collected, and it marks this binding as used up.
    this.target = null;
  }
}
