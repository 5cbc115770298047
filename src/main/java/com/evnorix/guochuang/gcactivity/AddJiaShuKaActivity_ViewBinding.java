/*
 * Binds the seven views that AddJiaShuKaActivity uses into its fields by resource id. unbind later
 * clears them again.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class AddJiaShuKaActivity_ViewBinding<T extends AddJiaShuKaActivity> implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    @UiThread
    public AddJiaShuKaActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or has the wrong
        // view class. The quoted field name is used in that error message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.rbNan = Utils.findRequiredViewAsType(source, R.id.rb_nan, "field 'rbNan'", RadioButton.class);
        target.rbNv = Utils.findRequiredViewAsType(source, R.id.rb_nv, "field 'rbNv'", RadioButton.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.tvGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
        target.layGuanxi = Utils.findRequiredViewAsType(source, R.id.lay_guanxi, "field 'layGuanxi'", LinearLayout.class);
        target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, so it must run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etName = null;
        target.rbNan = null;
        target.rbNv = null;
        target.etTel = null;
        target.tvGuanxi = null;
        target.layGuanxi = null;
        target.btnSave = null;

        // The target is dropped only after every field is nulled, so a failed unbind leaves it in
        // place.
        this.target = null;
    }
}
