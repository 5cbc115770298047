/*
 * Fills the activity's fourteen view fields from views found by id under a source view, and sets
 * all of them back to null on unbind. The constructor does every lookup at once and keeps the
 * target. unbind can then run once; after that the bindings are gone and a further call fails.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lemon.view.RefreshRecyclerView;

import com.evnorix.guochuang.R;

public class YiYuanYiShengLieBiaoActivity_ViewBinding<T extends YiYuanYiShengLieBiaoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and null afterwards.
     */
    protected T target;

    @UiThread
    public YiYuanYiShengLieBiaoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup needs the id to exist under source with the given type; the quoted field
        // name goes into the error raised when it does not.
        target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
        target.imgXingbie = Utils.findRequiredViewAsType(source, R.id.img_xingbie, "field 'imgXingbie'", ImageView.class);
        target.layXingbie = Utils.findRequiredViewAsType(source, R.id.lay_xingbie, "field 'layXingbie'", LinearLayout.class);
        target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
        target.imgDengji = Utils.findRequiredViewAsType(source, R.id.img_dengji, "field 'imgDengji'", ImageView.class);
        target.layDengji = Utils.findRequiredViewAsType(source, R.id.lay_dengji, "field 'layDengji'", LinearLayout.class);
        target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
        target.imgKeshi = Utils.findRequiredViewAsType(source, R.id.img_keshi, "field 'imgKeshi'", ImageView.class);
        target.layKeshi = Utils.findRequiredViewAsType(source, R.id.lay_keshi, "field 'layKeshi'", LinearLayout.class);
        target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
        target.imgZonghe = Utils.findRequiredViewAsType(source, R.id.img_zonghe, "field 'imgZonghe'", ImageView.class);
        target.layZonghe = Utils.findRequiredViewAsType(source, R.id.lay_zonghe, "field 'layZonghe'", LinearLayout.class);
        target.lvProduct = Utils.findRequiredViewAsType(source, R.id.lv_product, "field 'lvProduct'", RefreshRecyclerView.class);
        target.swipeCon = Utils.findRequiredViewAsType(source, R.id.swipe_con, "field 'swipeCon'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvXingbie = null;
        target.imgXingbie = null;
        target.layXingbie = null;
        target.tvDengji = null;
        target.imgDengji = null;
        target.layDengji = null;
        target.tvKeshi = null;
        target.imgKeshi = null;
        target.layKeshi = null;
        target.tvZonghe = null;
        target.imgZonghe = null;
        target.layZonghe = null;
        target.lvProduct = null;
        target.swipeCon = null;

        // Clearing target here is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}
