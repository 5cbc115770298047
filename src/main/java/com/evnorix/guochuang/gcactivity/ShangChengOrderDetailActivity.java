/*
 * Shows one shop order. Each onResume posts the "orderBusId" extra, with the stored token in the
 * header, to the order-detail endpoint. The parsed reply goes to showData, which writes the
 * order's fields into text views through setText and joins the goods into one text.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ShangChengOrderDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.OrderUtils;
import com.yolanda.nohttp.NoHttp;

/**
 * One shop order, by the "orderBusId" extra: what a push of type ORDERBUS opens (MyReceiver), and
 * what a row of MyYaoPinOrderActivity opens.
 */
public class ShangChengOrderDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shang_cheng_order_detail);
        changTitle("订单详情");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built here rather than in onCreate, so the order is fetched again every time the screen
        // returns to the front.
        mRequest = NoHttp.createStringRequest(HttpIp.OrderDetail, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("orderBusId", getIntent().getStringExtra("orderBusId"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ShangChengOrderDetailM>(this, true, ShangChengOrderDetailM.class) {
            @Override
            public void doWork(ShangChengOrderDetailM data, String code, String msg) {
                showData(data.getObject());
            }
        }, true, false);
    }

    private void showData(ShangChengOrderDetailM.ObjectBean object) {
        ShangChengOrderDetailM.ObjectBean.OrderBusBean order = object.getOrderBus();
        setText(R.id.tv_ordernum, order.getOrderNo());
        setText(R.id.tv_status, OrderUtils.getStatus(order.getStatus()));
        setText(R.id.tv_shouhuoren, order.getLinkman());
        setText(R.id.tv_tel, order.getMobile());
        setText(R.id.tv_address, order.getAddress());
        // The amount is shown as returned, prefixed with the currency sign, e.g. 12.5 gives
        // "￥12.5".
        setText(R.id.tv_price, "￥" + order.getAmount());
        setText(R.id.tv_remark, order.getRemark());
        setText(R.id.tv_date, order.getCreateDate());
        // One line per item, e.g. name A, count 2 and price 9.9 give "A  x2  ￥9.9" plus a line
        // break; a null goods list leaves the view empty, and trim() drops the final break.
        String goods = "";
        if (object.getGoodsList() != null) {
            for (ShangChengOrderDetailM.ObjectBean.GoodsListBean g : object.getGoodsList()) {
                goods += g.getGoodsName() + "  x" + g.getCount() + "  ￥" + g.getPrice() + "\n";
            }
        }
        setText(R.id.tv_goods, goods.trim());
    }

    /**
     * Each id passed here must be a TextView in this layout, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
