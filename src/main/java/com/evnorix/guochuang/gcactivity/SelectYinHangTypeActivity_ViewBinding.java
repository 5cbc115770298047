/*
 * Binder for the bank picker that fills its three @BindView fields from the root view and nulls
 * them on unbind. A missing id or wrong view type makes the constructor throw with the field name.
 * A second unbind throws IllegalStateException because the target was already cleared.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.weigan.loopview.LoopView;

public class SelectYinHangTypeActivity_ViewBinding<T extends SelectYinHangTypeActivity> implements Unbinder {
	/**
	 * Non-null only between construction and the first unbind.
	 */
	protected T target;

	@UiThread
	public SelectYinHangTypeActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
		target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
		target.wvGuanxi = Utils.findRequiredViewAsType(source, R.id.wv_guanxi, "field 'wvGuanxi'", LoopView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.btnCancel = null;
		target.btnSave = null;
		target.wvGuanxi = null;

		this.target = null;
	}
}
