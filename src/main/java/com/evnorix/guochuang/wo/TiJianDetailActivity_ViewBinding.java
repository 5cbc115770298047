/*
 * Binds the six views of a TiJianDetailActivity by id from the root view into the target's fields.
 * unbind sets them and the target back to null, and a second unbind throws.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class TiJianDetailActivity_ViewBinding<T extends TiJianDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TiJianDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class, naming the
        // field in the message.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvIccard = Utils.findRequiredViewAsType(source, R.id.tv_iccard, "field 'tvIccard'", TextView.class);
        target.tvRiqi = Utils.findRequiredViewAsType(source, R.id.tv_riqi, "field 'tvRiqi'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.layTu = Utils.findRequiredViewAsType(source, R.id.lay_tu, "field 'layTu'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvName = null;
        target.tvSex = null;
        target.tvIccard = null;
        target.tvRiqi = null;
        target.tvAge = null;
        target.layTu = null;

        // Once target is null, the check at the top of unbind rejects any further call.
        this.target = null;
    }
}
