/*
 * Binds the list, its pull-to-refresh container and the search box of the service type screen into
 * the activity's fields. unbind sets them to null, and a second unbind throws.
 */
package com.evnorix.guochuang.yishengjishushangmen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class JiSu_YuYueLeiXingActivity_ViewBinding<T extends JiSu_YuYueLeiXingActivity> implements Unbinder {
    protected T target;

    @UiThread
    public JiSu_YuYueLeiXingActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing from source or the view
        // has another class, so the layout must hold all three views.
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
        target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvProduct = null;
        target.swipeCon = null;
        target.etSearch = null;

        this.target = null;
    }
}
