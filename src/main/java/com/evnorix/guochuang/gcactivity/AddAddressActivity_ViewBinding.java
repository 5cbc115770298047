/*
 * Connects each view field of AddAddressActivity to the view with its ID under the given root, and
 * clears them again on unbind. The constructor stores the activity in target and fetches ten views
 * with findRequiredViewAsType, which fails when an ID is absent or the view has another type.
 * unbind() nulls every field and then target, and that null target makes a second call throw
 * IllegalStateException.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Held until unbind(), which reads its null state to tell that it has already run.
   */
  protected T target;

  @UiThread
  public AddAddressActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.laySelectaddress = Utils.findRequiredViewAsType(source, R.id.lay_selectaddress, "field 'laySelectaddress'", RelativeLayout.class);
    target.tvDetaiaddress = Utils.findRequiredViewAsType(source, R.id.tv_detaiaddress, "field 'tvDetaiaddress'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run, so a second release fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContact = null;
    target.etName = null;
    target.tvPhonenum = null;
    target.etPhone = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.laySelectaddress = null;
    target.tvDetaiaddress = null;
    target.etAddress = null;
    target.btnSave = null;

    // Cleared last so the activity is no longer referenced after unbinding and the check above
    // catches a repeat call.
    this.target = null;
  }
}
