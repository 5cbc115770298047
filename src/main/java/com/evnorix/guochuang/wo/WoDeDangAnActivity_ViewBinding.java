/*
 * Attaches eight LinearLayout fields of a WoDeDangAnActivity to views looked up by id in a source
 * view, and clears them again on unbind. The constructor must run before the activity uses these
 * fields. unbind nulls each field and then drops its own target reference, so calling unbind a
 * second time throws.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class WoDeDangAnActivity_ViewBinding<T extends WoDeDangAnActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WoDeDangAnActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error when the id is absent from the source or the view
    // is not a LinearLayout; the quoted string names the field in that error.
    target.layGerenziliao = Utils.findRequiredViewAsType(source, R.id.lay_gerenziliao, "field 'layGerenziliao'", LinearLayout.class);
    target.layBingli = Utils.findRequiredViewAsType(source, R.id.lay_bingli, "field 'layBingli'", LinearLayout.class);
    target.layTijian = Utils.findRequiredViewAsType(source, R.id.lay_tijian, "field 'layTijian'", LinearLayout.class);
    target.layGuomin = Utils.findRequiredViewAsType(source, R.id.lay_guomin, "field 'layGuomin'", LinearLayout.class);
    target.layJiazu = Utils.findRequiredViewAsType(source, R.id.lay_jiazu, "field 'layJiazu'", LinearLayout.class);
    target.layJiwang = Utils.findRequiredViewAsType(source, R.id.lay_jiwang, "field 'layJiwang'", LinearLayout.class);
    target.layTizhen = Utils.findRequiredViewAsType(source, R.id.lay_tizhen, "field 'layTizhen'", LinearLayout.class);
    target.layLishidangan = Utils.findRequiredViewAsType(source, R.id.lay_lishidangan, "field 'layLishidangan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layGerenziliao = null;
    target.layBingli = null;
    target.layTijian = null;
    target.layGuomin = null;
    target.layJiazu = null;
    target.layJiwang = null;
    target.layTizhen = null;
    target.layLishidangan = null;

    // Clearing target last is what makes the guard above reject every later call.
    this.target = null;
  }
}
