/*
 * Connects the activity's view fields to the views of its layout and releases them again. The
 * constructor looks up each of 21 ids in the source view, checks the view against the declared
 * type and stores it straight into the target's package-visible field. unbind sets those same
 * fields and the stored target to null. ButterKnife.bind in the activity's onCreate creates this
 * object, so the fields are usable from that call until unbind.
 */
package com.evnorix.guochuang.gcactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.RoundImageView;

/**
 * Generic on T so a subclass of the activity can be bound by the same code; target holds the
 * instance until unbind clears it.
 */
public class MyHuShiYuYueDetail_PingJiaActivity_ViewBinding<T extends MyHuShiYuYueDetail_PingJiaActivity>
        implements Unbinder {
    protected T target;

    @UiThread
    public MyHuShiYuYueDetail_PingJiaActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvDocname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvDocname'", TextView.class);
        target.tvHosname = Utils.findRequiredViewAsType(source, R.id.tv_hosname, "field 'tvHosname'", TextView.class);
        target.tvDockeshi = Utils.findRequiredViewAsType(source, R.id.tv_dockeshi, "field 'tvDockeshi'", TextView.class);
        target.tvYuyuedate = Utils.findRequiredViewAsType(source, R.id.tv_yuyuedate, "field 'tvYuyuedate'", TextView.class);
        target.tvYuyueaddress = Utils.findRequiredViewAsType(source, R.id.tv_yuyueaddress, "field 'tvYuyueaddress'", TextView.class);
        target.tvYuyuenum = Utils.findRequiredViewAsType(source, R.id.tv_yuyuenum, "field 'tvYuyuenum'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.imgXing1 = Utils.findRequiredViewAsType(source, R.id.img_xing1, "field 'imgXing1'", ImageView.class);
        target.imgXing2 = Utils.findRequiredViewAsType(source, R.id.img_xing2, "field 'imgXing2'", ImageView.class);
        target.imgXing3 = Utils.findRequiredViewAsType(source, R.id.img_xing3, "field 'imgXing3'", ImageView.class);
        target.imgXing4 = Utils.findRequiredViewAsType(source, R.id.img_xing4, "field 'imgXing4'", ImageView.class);
        target.imgXing5 = Utils.findRequiredViewAsType(source, R.id.img_xing5, "field 'imgXing5'", ImageView.class);
        // gv_pingjia must be a MyGridView in the layout, or the type check fails.
        target.gvPingjia = Utils.findRequiredViewAsType(source, R.id.gv_pingjia, "field 'gvPingjia'", MyGridView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first unbind clears this.target, so this null check makes any second call throw
        // IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field drops the activity's references to the views; any later use of them
        // in the activity would throw NullPointerException.
        target.tvStatus = null;
        target.imgHead = null;
        target.tvName = null;
        target.tvType = null;
        target.tvDate = null;
        target.tvPrice = null;
        target.tvDocname = null;
        target.tvHosname = null;
        target.tvDockeshi = null;
        target.tvYuyuedate = null;
        target.tvYuyueaddress = null;
        target.tvYuyuenum = null;
        target.tvRemark = null;
        target.imgXing1 = null;
        target.imgXing2 = null;
        target.imgXing3 = null;
        target.imgXing4 = null;
        target.imgXing5 = null;
        target.gvPingjia = null;
        target.etContent = null;
        target.btnSubmit = null;

        this.target = null;
    }
}
