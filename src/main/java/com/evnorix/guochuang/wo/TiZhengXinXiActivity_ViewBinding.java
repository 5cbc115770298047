/*
 * Looks up the eleven views TiZhengXinXiActivity binds (the Save button, nine measurement inputs
 * and the index text) in the given root view, and clears every one of them on unbind.
 */
package com.evnorix.guochuang.wo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;

public class TiZhengXinXiActivity_ViewBinding<T extends TiZhengXinXiActivity> implements Unbinder {
    protected T target;

    /**
     * Writes the activity's fields directly, which works because they are package-private and this
     * class shares their package; it is marked to run on the UI thread.
     */
    @UiThread
    public TiZhengXinXiActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the layout or the view is not of the given
        // class, so a layout missing any of these eleven ids fails at bind time.
        target.btnWenzi = Utils.findRequiredViewAsType(source, R.id.btn_wenzi, "field 'btnWenzi'", Button.class);
        target.etShengao = Utils.findRequiredViewAsType(source, R.id.et_shengao, "field 'etShengao'", EditText.class);
        target.etTizhong = Utils.findRequiredViewAsType(source, R.id.et_tizhong, "field 'etTizhong'", EditText.class);
        target.etXueyaoshou = Utils.findRequiredViewAsType(source, R.id.et_xueyaoshou, "field 'etXueyaoshou'", EditText.class);
        target.etXueyaoshu = Utils.findRequiredViewAsType(source, R.id.et_xueyaoshu, "field 'etXueyaoshu'", EditText.class);
        target.etXuetang = Utils.findRequiredViewAsType(source, R.id.et_xuetang, "field 'etXuetang'", EditText.class);
        target.etXuexing = Utils.findRequiredViewAsType(source, R.id.et_xuexing, "field 'etXuexing'", EditText.class);
        target.etYaowei = Utils.findRequiredViewAsType(source, R.id.et_yaowei, "field 'etYaowei'", EditText.class);
        target.etTunwei = Utils.findRequiredViewAsType(source, R.id.et_tunwei, "field 'etTunwei'", EditText.class);
        target.etXiongwei = Utils.findRequiredViewAsType(source, R.id.et_xiongwei, "field 'etXiongwei'", EditText.class);
        target.tvZhishu = Utils.findRequiredViewAsType(source, R.id.tv_zhishu, "field 'tvZhishu'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnWenzi = null;
        target.etShengao = null;
        target.etTizhong = null;
        target.etXueyaoshou = null;
        target.etXueyaoshu = null;
        target.etXuetang = null;
        target.etXuexing = null;
        target.etYaowei = null;
        target.etTunwei = null;
        target.etXiongwei = null;
        target.tvZhishu = null;

        // Target is cleared last so that the null check above catches repeated calls.
        this.target = null;
    }
}
