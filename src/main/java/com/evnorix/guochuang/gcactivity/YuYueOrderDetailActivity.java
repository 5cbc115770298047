/*
 * Loads one appointment and shows it. onCreate binds the views and calls getData, which posts the
 * "id" extra as appointmentId with the saved token. The reply's object goes to showData. showData
 * fills the order number, store name, address and head image, the customer and phone, the arrival
 * and creation times, and a status text. Many bound views, such as the payment radio buttons, the
 * grids and the lists, are never written by this code and keep what the layout gives them.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.YuYueOrderDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.MyGridView;
import com.evnorix.guochuang.view.MyListView;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 预约详情: the store appointment named by the "id" extra (from the appointment list and the
 * APPOINTMENT push). The backend gives no payment, insurance or tooth chart for an appointment, so
 * those sections stay hidden.
 */
public class YuYueOrderDetailActivity extends BaseActivity {

    /**
     * Every id bound below must exist in activity_yu_yue_order_detail, even when this code never
     * writes to that view, because a missing one throws when ButterKnife.bind runs.
     */
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.img_head)
    RoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_ordernum2)
    TextView tvOrdernum2;
    @BindView(R.id.tv_kehuname)
    TextView tvKehuname;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_daodiantime)
    TextView tvDaodiantime;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.lay_caozuo)
    LinearLayout layCaozuo;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.tv_bxprice)
    TextView tvBxprice;
    @BindView(R.id.lay_baoxian)
    LinearLayout layBaoxian;
    @BindView(R.id.tv_sfprice)
    TextView tvSfprice;
    @BindView(R.id.tv_createtime)
    TextView tvCreatetime;
    @BindView(R.id.lay_daifu1)
    LinearLayout layDaifu1;
    @BindView(R.id.lay_daifu2)
    LinearLayout layDaifu2;
    @BindView(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.lay_Pay)
    LinearLayout layPay;
    @BindView(R.id.lay_zhifu)
    LinearLayout layZhifu;
    @BindView(R.id.ck_zfb)
    RadioButton ckZfb;
    @BindView(R.id.lay_zfb)
    LinearLayout layZfb;
    @BindView(R.id.ck_wx)
    RadioButton ckWx;
    @BindView(R.id.lay_wx)
    LinearLayout layWx;
    @BindView(R.id.rb_yue)
    RadioButton rbYue;
    @BindView(R.id.lay_yue)
    LinearLayout layYue;
    @BindView(R.id.rb_gonghang)
    RadioButton rbGonghang;
    @BindView(R.id.lay_gongshang)
    LinearLayout layGongshang;
    @BindView(R.id.lay_paytype)
    RadioGroup layPaytype;
    @BindView(R.id.gv_shang)
    MyGridView gvShang;
    @BindView(R.id.gv_xia)
    MyGridView gvXia;
    @BindView(R.id.lay_yaweitu)
    LinearLayout layYaweitu;
    @BindView(R.id.lv_bxlist)
    MyListView lvBxlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_yue_order_detail);
        ButterKnife.bind(this);
        changTitle("预约详情");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.YuYueOrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("appointmentId", getIntent().getStringExtra("id"));
        // The last argument is the activity's isfirst flag. onFinally below sets it to false, so
        // any later request built here passes false.
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<YuYueOrderDetailM>(this, true, YuYueOrderDetailM.class) {
            @Override
            public void doWork(YuYueOrderDetailM data, String info, String result) {
                // An exception from showData is dropped, for example one caused by a missing
                // object or a null status. Views filled before the failure keep their new text.
                try {
                    showData(data.getObject());
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String info, boolean isSuccess) {
                // The super call keeps CustomHttpListener's own onFinally work before the flag is
                // changed.
                super.onFinally(jo, info, isSuccess);
                isfirst = false;
            }
        }, true, isfirst);
    }

    private void showData(YuYueOrderDetailM.ObjectBean order) {
        // The appointment number goes into both tvOrdernum and tvOrdernum2.
        tvOrdernum.setText(order.getAppointmentNo());
        tvOrdernum2.setText(order.getAppointmentNo());
        tvName.setText(order.getStoreName());
        // Only the address gets a fixed label prefix; the other fields are shown as the server
        // sends them.
        tvAdd.setText("地址：" + order.getStoreAddress());
        tvKehuname.setText(order.getName());
        tvTel.setText(order.getMobile());
        tvDaodiantime.setText(order.getArrivalDate());
        tvCreatetime.setText(order.getCreateDate());
        // The server's image path is appended to HttpIp.BaseImgPath. The launcher icon shows while
        // the image loads and when the load fails.
        Glide.with(this).load(HttpIp.BaseImgPath + order.getStoreHead()).placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher).into(imgHead);
        // The same status names as the appointment list (YuYueOrderAdapter).
        switch (order.getStatus()) {
            // Statuses are compared as strings, so "3" gives 待支付. An unlisted code such as "4"
            // matches no case and leaves tvStatus with its earlier text. A null status throws, and
            // the catch in getData absorbs that.
            case "98":
                tvStatus.setText("已爽约");
                break;
            case "99":
                tvStatus.setText("已删除");
                break;
            case "-1":
                tvStatus.setText("已取消");
                break;
            case "0":
                tvStatus.setText("待确认");
                break;
            case "1":
                tvStatus.setText("待上门");
                break;
            case "2":
                tvStatus.setText("进行中");
                break;
            case "3":
                tvStatus.setText("待支付");
                break;
            case "11":
                tvStatus.setText("退款中");
                break;
            case "12":
                tvStatus.setText("已退款");
                break;
            case "20":
                tvStatus.setText("已完成");
                break;
        }
    }
}
