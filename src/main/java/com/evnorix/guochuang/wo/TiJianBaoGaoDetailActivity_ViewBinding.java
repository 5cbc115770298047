/*
 * Binds the eleven views of a TiJianBaoGaoDetailActivity. The constructor finds each one by id in
 * the root view and assigns it to the target's field, and unbind sets those fields and the stored
 * target to null. The constructor runs first and unbind at most once, since a repeat call throws.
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
import com.evnorix.guochuang.view.MyListView;

public class TiJianBaoGaoDetailActivity_ViewBinding<T extends TiJianBaoGaoDetailActivity> implements Unbinder {
    /**
     * Kept only so that unbind can reach the fields, and null after unbind.
     */
    protected T target;

    @UiThread
    public TiJianBaoGaoDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Any absent id or view of another class throws here, with the quoted field name in the
        // message, before the remaining fields are set.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvMinzu = Utils.findRequiredViewAsType(source, R.id.tv_minzu, "field 'tvMinzu'", TextView.class);
        target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvWenhua = Utils.findRequiredViewAsType(source, R.id.tv_wenhua, "field 'tvWenhua'", TextView.class);
        target.tvJiguan = Utils.findRequiredViewAsType(source, R.id.tv_jiguan, "field 'tvJiguan'", TextView.class);
        // The list is looked up as the app's MyListView, so a plain list view under lv_list would
        // make this lookup throw.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", MyListView.class);
        target.layImages = Utils.findRequiredViewAsType(source, R.id.lay_images, "field 'layImages'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target is the only sign that unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvName = null;
        target.tvSex = null;
        target.tvCardnum = null;
        target.tvDate = null;
        target.tvMinzu = null;
        target.tvHunyin = null;
        target.tvAge = null;
        target.tvWenhua = null;
        target.tvJiguan = null;
        target.lvList = null;
        target.layImages = null;

        this.target = null;
    }
}
