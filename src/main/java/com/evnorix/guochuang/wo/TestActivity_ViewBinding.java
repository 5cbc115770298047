/*
 * Binds the three buttons of a TestActivity by looking each one up by id in the root view. unbind
 * clears them and the target so the activity no longer holds the views, and a second unbind call
 * throws.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestActivity_ViewBinding(T target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this lookup throw, naming the field in the
        // message.
        target.btnZhengchang = Utils.findRequiredViewAsType(source, R.id.btn_zhengchang, "field 'btnZhengchang'", Button.class);
        target.btnYichang = Utils.findRequiredViewAsType(source, R.id.btn_yichang, "field 'btnYichang'", Button.class);
        target.btnKongche = Utils.findRequiredViewAsType(source, R.id.btn_kongche, "field 'btnKongche'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.btnZhengchang = null;
        target.btnYichang = null;
        target.btnKongche = null;

        this.target = null;
    }
}
