/*
 * Copies the booking screen's views from a root view into the activity's fields, and later clears
 * them. The constructor looks up each view by id and casts it to the field's type. unbind sets the
 * same fields back to null and then drops the target, so each binding can be unbound only once.
 */
package com.evnorix.guochuang.yishengjishushangmen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

/**
 * The type parameter lets the binding fill the fields of JiSuAddYuYueActivity or any subclass.
 * Those fields must be visible from this package for the direct assignments below to compile.
 */
public class JiSuAddYuYueActivity_ViewBinding<T extends JiSuAddYuYueActivity> implements Unbinder {
    /**
     * Held only so unbind can reach the fields it bound. It is null once unbind has run, which is
     * how a second unbind is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread after the layout is inflated. Each lookup throws
     * IllegalStateException, naming the quoted field, when the id is absent from source or the
     * view is not of the given class.
     */
    @UiThread
    public JiSuAddYuYueActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvYishengleve = Utils.findRequiredViewAsType(source, R.id.tv_yishengleve, "field 'tvYishengleve'", TextView.class);
        target.tvFwprice = Utils.findRequiredViewAsType(source, R.id.tv_fwprice, "field 'tvFwprice'", TextView.class);
        target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.laySelectdate = Utils.findRequiredViewAsType(source, R.id.lay_selectdate, "field 'laySelectdate'", LinearLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.layZhuren = Utils.findRequiredViewAsType(source, R.id.lay_zhuren, "field 'layZhuren'", LinearLayout.class);
        target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
        target.ckZfb = Utils.findRequiredViewAsType(source, R.id.ck_zfb, "field 'ckZfb'", RadioButton.class);
        target.layZfb = Utils.findRequiredViewAsType(source, R.id.lay_zfb, "field 'layZfb'", LinearLayout.class);
        target.ckWx = Utils.findRequiredViewAsType(source, R.id.ck_wx, "field 'ckWx'", RadioButton.class);
        target.layWx = Utils.findRequiredViewAsType(source, R.id.lay_wx, "field 'layWx'", LinearLayout.class);
        target.rbYue = Utils.findRequiredViewAsType(source, R.id.rb_yue, "field 'rbYue'", RadioButton.class);
        target.layYue = Utils.findRequiredViewAsType(source, R.id.lay_yue, "field 'layYue'", LinearLayout.class);
        target.rbGonghang = Utils.findRequiredViewAsType(source, R.id.rb_gonghang, "field 'rbGonghang'", RadioButton.class);
        target.layGongshang = Utils.findRequiredViewAsType(source, R.id.lay_gongshang, "field 'layGongshang'", LinearLayout.class);
        // layPaytype is bound as a RadioGroup, not a LinearLayout like the other lay fields, so
        // the layout must declare lay_paytype as a RadioGroup or a subclass of it.
        target.layPaytype = Utils.findRequiredViewAsType(source, R.id.lay_paytype, "field 'layPaytype'", RadioGroup.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.btnYuyue = Utils.findRequiredViewAsType(source, R.id.btn_yuyue, "field 'btnYuyue'", Button.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.zhanghu = Utils.findRequiredViewAsType(source, R.id.zhanghu, "field 'zhanghu'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here rather than nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvType = null;
        target.tvPrice = null;
        target.tvYishengleve = null;
        target.tvFwprice = null;
        target.tvYouhuiquan = null;
        target.tvDate = null;
        target.laySelectdate = null;
        target.etAddress = null;
        target.layZhuren = null;
        target.etBeizhu = null;
        target.ckZfb = null;
        target.layZfb = null;
        target.ckWx = null;
        target.layWx = null;
        target.rbYue = null;
        target.layYue = null;
        target.rbGonghang = null;
        target.layGongshang = null;
        target.layPaytype = null;
        target.tvPrice2 = null;
        target.btnYuyue = null;
        target.tvAddress = null;
        target.zhanghu = null;

        // Cleared last, because this is the value the check above reads.
        this.target = null;
    }
}
