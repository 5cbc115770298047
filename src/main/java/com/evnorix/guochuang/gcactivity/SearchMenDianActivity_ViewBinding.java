/*
 * Binds the views of SearchMenDianActivity and releases them again. The constructor looks up each
 * of the thirteen views in source by id and assigns them to the activity's fields. unbind sets the
 * same fields back to null and drops the target, so it can succeed only once per binding.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyListView;

public class SearchMenDianActivity_ViewBinding<T extends SearchMenDianActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup requires the view to exist and to have the stated type. The quoted field text is
   * what the failure message names, so a layout missing an id fails here at bind time rather than
   * later as a null field.
   */
  @UiThread
  public SearchMenDianActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.etTsearch = Utils.findRequiredViewAsType(source, R.id.et_tsearch, "field 'etTsearch'", EditText.class);
    target.fSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'fSearch'", FrameLayout.class);
    target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
    target.lvYisheng = Utils.findRequiredViewAsType(source, R.id.lv_yisheng, "field 'lvYisheng'", MyListView.class);
    target.layYisheng = Utils.findRequiredViewAsType(source, R.id.lay_yisheng, "field 'layYisheng'", LinearLayout.class);
    target.lvHushi = Utils.findRequiredViewAsType(source, R.id.lv_hushi, "field 'lvHushi'", MyListView.class);
    target.layHushi = Utils.findRequiredViewAsType(source, R.id.lay_hushi, "field 'layHushi'", LinearLayout.class);
    target.lvTaocan = Utils.findRequiredViewAsType(source, R.id.lv_taocan, "field 'lvTaocan'", MyListView.class);
    target.layTaocan = Utils.findRequiredViewAsType(source, R.id.lay_taocan, "field 'layTaocan'", LinearLayout.class);
    target.lvYiyuan = Utils.findRequiredViewAsType(source, R.id.lv_yiyuan, "field 'lvYiyuan'", MyListView.class);
    target.layYiyuan = Utils.findRequiredViewAsType(source, R.id.lay_yiyuan, "field 'layYiyuan'", LinearLayout.class);
    target.lvFuwu = Utils.findRequiredViewAsType(source, R.id.lv_fuwu, "field 'lvFuwu'", MyListView.class);
    target.layFuwu = Utils.findRequiredViewAsType(source, R.id.lay_fuwu, "field 'layFuwu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, which is how a double release is
    // reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTsearch = null;
    target.fSearch = null;
    target.btnWenzi = null;
    target.lvYisheng = null;
    target.layYisheng = null;
    target.lvHushi = null;
    target.layHushi = null;
    target.lvTaocan = null;
    target.layTaocan = null;
    target.lvYiyuan = null;
    target.layYiyuan = null;
    target.lvFuwu = null;
    target.layFuwu = null;

    // Dropping the target marks this binding as cleared and stops it from holding the activity.
    this.target = null;
  }
}
