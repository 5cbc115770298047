/*
 * Binds the views of YiAnDetailActivity. The constructor looks up each view by id in source and
 * writes it into the matching field of target. unbind later sets every one of those fields back to
 * null. The binding keeps target between the two calls, and unbind clears it at the end, so unbind
 * can succeed only once.
 */
package com.evnorix.guochuang.yisheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class YiAnDetailActivity_ViewBinding<T extends YiAnDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null state to detect a second call.
     */
    protected T target;

    @UiThread
    public YiAnDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an error naming the field when the id is absent from source or the
        // view is not of the given class. The layout must therefore contain all eighteen ids with
        // matching view types.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvYianname = Utils.findRequiredViewAsType(source, R.id.tv_yianname, "field 'tvYianname'", TextView.class);
        target.tvJiuzhendate = Utils.findRequiredViewAsType(source, R.id.tv_jiuzhendate, "field 'tvJiuzhendate'", TextView.class);
        target.tvZhusu = Utils.findRequiredViewAsType(source, R.id.tv_zhusu, "field 'tvZhusu'", TextView.class);
        target.tvJiwangshi = Utils.findRequiredViewAsType(source, R.id.tv_jiwangshi, "field 'tvJiwangshi'", TextView.class);
        target.tvKexiazheng = Utils.findRequiredViewAsType(source, R.id.tv_kexiazheng, "field 'tvKexiazheng'", TextView.class);
        target.tvXianbingshi = Utils.findRequiredViewAsType(source, R.id.tv_xianbingshi, "field 'tvXianbingshi'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
        target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
        target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
        target.tvZhongyizhenduan = Utils.findRequiredViewAsType(source, R.id.tv_zhongyizhenduan, "field 'tvZhongyizhenduan'", TextView.class);
        target.tvXiyizhenduan = Utils.findRequiredViewAsType(source, R.id.tv_xiyizhenduan, "field 'tvXiyizhenduan'", TextView.class);
        target.tvChufangname = Utils.findRequiredViewAsType(source, R.id.tv_chufangname, "field 'tvChufangname'", TextView.class);
        target.tvYiyaoneirong = Utils.findRequiredViewAsType(source, R.id.tv_yiyaoneirong, "field 'tvYiyaoneirong'", TextView.class);
        target.tvZhiliaofangfa = Utils.findRequiredViewAsType(source, R.id.tv_zhiliaofangfa, "field 'tvZhiliaofangfa'", TextView.class);
        target.layFuyao = Utils.findRequiredViewAsType(source, R.id.lay_fuyao, "field 'layFuyao'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws here, because the first call set target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the view references lets the views be collected even while the activity object
        // itself is still referenced.
        target.tvName = null;
        target.tvAge = null;
        target.tvSex = null;
        target.tvYianname = null;
        target.tvJiuzhendate = null;
        target.tvZhusu = null;
        target.tvJiwangshi = null;
        target.tvKexiazheng = null;
        target.tvXianbingshi = null;
        target.img1 = null;
        target.img2 = null;
        target.img3 = null;
        target.tvZhongyizhenduan = null;
        target.tvXiyizhenduan = null;
        target.tvChufangname = null;
        target.tvYiyaoneirong = null;
        target.tvZhiliaofangfa = null;
        target.layFuyao = null;

        this.target = null;
    }
}
