/*
 * Lists a user's physical-exam orders and lets the user cancel a pending order or open a finished
 * order's details. setData fills a row and shows the cancel button only for status "0" and the
 * detail button only for status "2". Cancelling calls cancel, which posts the order id with the
 * stored token to the cancel endpoint. On a successful reply it shows the server's message and
 * asks the hosting TiJianOrderListActivity to reload, so the row reflects the server's new state
 * rather than a local change.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GATiJianOrderListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.TiJianDetailActivity;
import com.evnorix.guochuang.wo.TiJianOrderListActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

/**
 * Description:  体检订单
 */

public class GAMyTiJIanAdapter extends RecyclerAdapter<GATiJianOrderListM.ObjectBean.PhysicalExaminationOrderListBean> {

    private boolean isfirst = true;
    private Context context;
    public Request<String> mRequest;
    public SharedPreferences sp;


    public GAMyTiJIanAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", context.MODE_PRIVATE);

    }


    @Override
    public BaseViewHolder<GATiJianOrderListM.ObjectBean.PhysicalExaminationOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    /**
     * Row holder inflated from galay_mytijian_item; onInitializeView fills the fields that setData
     * and the button listeners use.
     */
    class ItemHolder extends BaseViewHolder<GATiJianOrderListM.ObjectBean.PhysicalExaminationOrderListBean> {
        RoundImageView imgHead;
        TextView tvOrdernum;
        TextView tvName;
        TextView tvYiYuan;
        TextView tvStatus;
        TextView tvDate;
        Button btn_quxiao;
        Button btn_detail;
        LinearLayout lay_caozuo;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_mytijian_item);
        }

        public void setData(final GATiJianOrderListM.ObjectBean.PhysicalExaminationOrderListBean object) {
            super.setData(object);
            try {

                tvOrdernum.setText(object.getPhysicalExaminationOrderNo());
                Glide.with(context).load(HttpIp.BaseImgPath + object.getHospitalHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getPhysicalExaminationName());
                tvYiYuan.setText(object.getHospitalName());
                tvDate.setText(object.getCreateDate());
                // Both buttons and their container are hidden first, because holders are reused;
                // only the matching status case below makes anything visible.
                lay_caozuo.setVisibility(View.GONE);
                btn_quxiao.setVisibility(View.GONE);
                btn_detail.setVisibility(View.GONE);
                // Status "0" can be cancelled and status "2" has details to view. Statuses "1" and
                // "-1", and any value not listed, leave the action area hidden. A null status
                // throws when the switch runs, and the catch below logs it.
                switch (object.getStatus()) {
                    case "0":
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_quxiao.setVisibility(View.VISIBLE);
                        break;
                    case "1":

                        break;
                    case "-1":

                        break;
                    case "2":
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_detail.setVisibility(View.VISIBLE);

                        break;
                }
                btn_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The order id is read from the bound record when the button is clicked,
                        // so each row cancels its own order.
                        cancel(object.getPhysicalExaminationOrderId());

                    }
                });
                btn_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, TiJianDetailActivity.class);
                        intent.putExtra("id", object.getPhysicalExaminationOrderId());
                        context.startActivity(intent);

                    }
                });
            } catch (Exception e) {
                // A failed bind is logged with the exception and the row is left partly filled
                // rather than crashing the list.
                Log.e("GAMyTiJIanAdapter", "Failed to bind order row", e);
            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvYiYuan = (TextView) findViewById(R.id.tv_yiyuan);
            tvStatus = (TextView) findViewById(R.id.tv_status);
            tvDate = (TextView) findViewById(R.id.tv_date);
            btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
            btn_detail = (Button) findViewById(R.id.btn_detail);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
        }


        @Override
        public void onItemViewClick(final GATiJianOrderListM.ObjectBean.PhysicalExaminationOrderListBean object) {
            super.onItemViewClick(object);


        }


    }

    /**
     * Builds a fresh POST request for each cancel and stores it in mRequest. The request runs
     * through the shared CallServer queue with what 0, and the listener's callbacks run on success
     * or failure.
     */
    private void cancel(String id) {
        mRequest = NoHttp.createStringRequest(HttpIp.MyTiJianCancel, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.MyTiJianCancel);
        // A cancel always goes to the network; no cached response is used if the network fails.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // The token comes from the "info" preferences opened in the constructor; if none is
        // stored, an empty token header is sent.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("physicalExaminationOrderId", id);

        // Carries isfirst as the last argument, and onFinally sets it back to true once the
        // request ends.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM object, String result, String key) {
                System.out.print(key);
                // The toast shows the server's info text. The list activity then refetches, which
                // requires the adapter's context to be a TiJianOrderListActivity.
                Utils.showToast(context, object.getInfo());
                ((TiJianOrderListActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject object, String key, boolean responseIsOk) {
                super.onFinally(object, key, responseIsOk);
                // Runs after both success and failure, so the next cancel always starts with
                // isfirst set to true.
                isfirst = true;

            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);


    }
}
