/*
 * Finds the ClipImageView by id in the given root view for TuPianJianQieActivity and sets that
 * field back to null on unbind; unbinding again throws, because target has been cleared.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.ClipImageView;

public class TuPianJianQieActivity_ViewBinding<T extends TuPianJianQieActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TuPianJianQieActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws when clip_image_view is absent or is not a ClipImageView.
        target.clipImageView = Utils.findRequiredViewAsType(source, R.id.clip_image_view, "field 'clipImageView'", ClipImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.clipImageView = null;

        this.target = null;
    }
}
