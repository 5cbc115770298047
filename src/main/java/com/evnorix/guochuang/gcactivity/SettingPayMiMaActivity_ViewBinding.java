/*
 * Binder that fills the activity's five @BindView fields (two inputs for the password, the code
 * input and two buttons) from the root view, and nulls them on unbind. A missing id or wrong view
 * type makes the constructor throw with the field name. unbind works once; calling it again throws
 * IllegalStateException because target is already null.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class SettingPayMiMaActivity_ViewBinding<T extends SettingPayMiMaActivity> implements Unbinder {
	/**
	 * Kept until unbind. Null afterwards means the bindings are gone.
	 */
	protected T target;

	@UiThread
	public SettingPayMiMaActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.etV = Utils.findRequiredViewAsType(source, R.id.et_v, "field 'etV'", EditText.class);
		target.btnGetV = Utils.findRequiredViewAsType(source, R.id.btn_getV, "field 'btnGetV'", Button.class);
		target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
		target.btnReg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btnReg'", Button.class);
		target.etRpwd = Utils.findRequiredViewAsType(source, R.id.et_rpwd, "field 'etRpwd'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.etV = null;
		target.btnGetV = null;
		target.etPwd = null;
		target.btnReg = null;
		target.etRpwd = null;

		this.target = null;
	}
}
