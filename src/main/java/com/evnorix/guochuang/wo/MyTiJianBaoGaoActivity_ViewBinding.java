/*
 * Fills MyTiJianBaoGaoActivity's list and refresh-layout fields by id, and throws if a view is
 * missing or of another type. unbind clears both fields.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class MyTiJianBaoGaoActivity_ViewBinding<T extends MyTiJianBaoGaoActivity> implements Unbinder {
    protected T target;

    /**
     * Called on the UI thread by ButterKnife.bind. target is held until unbind.
     */
    @UiThread
    public MyTiJianBaoGaoActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
        target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is set to null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvProduct = null;
        target.swipeCon = null;


        this.target = null;
    }
}
