/*
 * Binds the eight views of AddJiaTingChengYuanActivity into its fields by id and clears them again
 * on unbind.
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

public class AddJiaTingChengYuanActivity_ViewBinding<T extends AddJiaTingChengYuanActivity> implements Unbinder {
    /**
     * The bound activity; set to null by unbind so that a repeat call can be detected.
     */
    protected T target;

    @UiThread
    public AddJiaTingChengYuanActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or is not the declared
        // class. Every field is therefore non-null once the constructor returns.
        target.etJiashuxingming = Utils.findRequiredViewAsType(source, R.id.et_jiashuxingming, "field 'etJiashuxingming'", EditText.class);
        target.tvJiashuguanxi = Utils.findRequiredViewAsType(source, R.id.tv_jiashuguanxi, "field 'tvJiashuguanxi'", TextView.class);
        target.etNianling = Utils.findRequiredViewAsType(source, R.id.et_nianling, "field 'etNianling'", EditText.class);
        target.etDanweimingcheng = Utils.findRequiredViewAsType(source, R.id.et_danweimingcheng, "field 'etDanweimingcheng'", EditText.class);
        target.etZhiye = Utils.findRequiredViewAsType(source, R.id.et_zhiye, "field 'etZhiye'", EditText.class);
        target.etLianxidianhua = Utils.findRequiredViewAsType(source, R.id.et_lianxidianhua, "field 'etLianxidianhua'", EditText.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
        // The layout row is bound last, after the save button. Assignment order does not matter
        // because all lookups use the same source view.
        target.layQinshuguanxi = Utils.findRequiredViewAsType(source, R.id.lay_qinshuguanxi, "field 'layQinshuguanxi'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to the views, so nothing bound stays
        // reachable through it.
        target.etJiashuxingming = null;
        target.tvJiashuguanxi = null;
        target.etNianling = null;
        target.etDanweimingcheng = null;
        target.etZhiye = null;
        target.etLianxidianhua = null;
        target.btnSave = null;
        target.layQinshuguanxi = null;

        // The target reference is cleared only after all eight fields, so the null check at the
        // top guards later calls.
        this.target = null;
    }
}
