/*
 * Binds the fifteen views that a SuiFangHuiFuActivity reads and writes. The constructor looks each
 * one up by id in the given root view and stores it in the matching field of the target, and
 * unbind later clears those same fields. The two calls must come in that order, once each, and a
 * second unbind throws. The type parameter lets a subclass of the activity reuse this binding.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class SuiFangHuiFuActivity_ViewBinding<T extends SuiFangHuiFuActivity> implements Unbinder {
    /**
     * Held so that unbind knows which activity to clear. It is set to null at the end of unbind,
     * which is how a repeat call is detected.
     */
    protected T target;

    @UiThread
    public SuiFangHuiFuActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view is not of the given
        // class, and the quoted field name only goes into that error message. The two groups of
        // five radio buttons are bound first, then the remaining widgets.
        target.rbbq1 = Utils.findRequiredViewAsType(source, R.id.rbbq1, "field 'rbbq1'", RadioButton.class);
        target.rbbq2 = Utils.findRequiredViewAsType(source, R.id.rbbq2, "field 'rbbq2'", RadioButton.class);
        target.rbbq3 = Utils.findRequiredViewAsType(source, R.id.rbbq3, "field 'rbbq3'", RadioButton.class);
        target.rbbq4 = Utils.findRequiredViewAsType(source, R.id.rbbq4, "field 'rbbq4'", RadioButton.class);
        target.rbbq5 = Utils.findRequiredViewAsType(source, R.id.rbbq5, "field 'rbbq5'", RadioButton.class);
        target.rbmy1 = Utils.findRequiredViewAsType(source, R.id.rbmy1, "field 'rbmy1'", RadioButton.class);
        target.rbmy2 = Utils.findRequiredViewAsType(source, R.id.rbmy2, "field 'rbmy2'", RadioButton.class);
        target.rbmy3 = Utils.findRequiredViewAsType(source, R.id.rbmy3, "field 'rbmy3'", RadioButton.class);
        target.rbmy4 = Utils.findRequiredViewAsType(source, R.id.rbmy4, "field 'rbmy4'", RadioButton.class);
        target.rbmy5 = Utils.findRequiredViewAsType(source, R.id.rbmy5, "field 'rbmy5'", RadioButton.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.recImgs = Utils.findRequiredViewAsType(source, R.id.rec_imgs, "field 'recImgs'", RecyclerView.class);
        target.layIs = Utils.findRequiredViewAsType(source, R.id.lay_is, "field 'layIs'", LinearLayout.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rbbq1 = null;
        target.rbbq2 = null;
        target.rbbq3 = null;
        target.rbbq4 = null;
        target.rbbq5 = null;
        target.rbmy1 = null;
        target.rbmy2 = null;
        target.rbmy3 = null;
        target.rbmy4 = null;
        target.rbmy5 = null;
        target.tvMsg = null;
        target.recImgs = null;
        target.layIs = null;
        target.etRemark = null;
        target.btnSubmit = null;

        // Clearing the target last makes any later unbind fail the null check above.
        this.target = null;
    }
}
