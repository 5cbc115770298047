/*
 * Binds the activity's list and swipe layout fields to views looked up by id in the source view,
 * failing if a required view is absent; unbind later nulls those fields.
 */
package com.evnorix.guochuang.tesefuwu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class TeSeFuWuListActivity_ViewBinding<T extends TeSeFuWuListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TeSeFuWuListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
        target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled on the first call before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvProduct = null;
        target.swipeCon = null;
    }
}
