/*
 * Binds a list of outpatient registrations to RecyclerView rows, each showing the registration
 * number, arrival date, doctor avatar and name, hospital and department, a status label and
 * buttons that depend on the status. Tapping a row or its view button places the row's bean in the
 * static Params.Temp_MenZhenDetail and then starts MenZhenOrderDetailActivity. The cancel button
 * sends the registration id to the CancelGuaHao endpoint with the token stored in the "info"
 * preferences. On a reply it shows the server's message and has the hosting
 * MenZhenOrderListActivity reload its data.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAMyMenZhenOrderListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.MenZhenOrderDetailActivity;
import com.evnorix.guochuang.wo.MenZhenOrderListActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class GAMyMenZhenOrderAdapter extends RecyclerAdapter<GAMyMenZhenOrderListM.ObjectBean.RegisterListBean> {
    public Request<String> mRequest;
    private Context context;
    /**
     * Opened once in the constructor; quxiao reads the login token from it for the request header.
     */
    public SharedPreferences sp;
    /**
     * Passed as the last argument of each cancel request, and set back to true when that request
     * ends.
     */
    private boolean isfirst = true;

    public GAMyMenZhenOrderAdapter(Context context) {
        super(context);
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }


    @Override
    public BaseViewHolder<GAMyMenZhenOrderListM.ObjectBean.RegisterListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GAMyMenZhenOrderListM.ObjectBean.RegisterListBean> {
        TextView tvOrdernum;
        TextView tvDate;
        TextView tvName;
        RoundImageView imgHead;
        TextView tvType;
        TextView tvStatus;
        LinearLayout lay_caozuo;
        Button btn_quxiao, btn_chakan;

        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_mymenzhenorder_item);
        }

        @Override
        public void setData(GAMyMenZhenOrderListM.ObjectBean.RegisterListBean bean) {
            super.setData(bean);
            // If any step throws, for example because a null status reaches the string switch, the
            // rest of the binding is skipped and the exception is caught here.
            try {
                tvOrdernum.setText("挂号编号：" + bean.getRegisterNo());
                tvDate.setText(bean.getArrivalDate());
                // The avatar URL is HttpIp.BaseImgPath followed by the doctor's head path. The
                // launcher icon shows while the image loads and if the load fails.
                Glide.with(context).load(HttpIp.BaseImgPath + bean.getDoctorHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(bean.getDoctorName());
                tvType.setText(bean.getHospitalName() + "    " + bean.getDepartmentName());

                // Holders are recycled, so every action view is hidden first and only the status
                // switch below shows the ones this row needs. Without this step, a row reused from
                // an unaccepted entry would keep its cancel button.
                btn_quxiao.setVisibility(View.GONE);
                btn_chakan.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);
                // Listeners are set again on each bind so they capture the bean now shown, not the
                // bean from an earlier use of this holder.
                btn_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiao(bean.getRegisterId());
                    }
                });


                btn_chakan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail screen gets the bean through this static field rather than an
                        // intent extra, so the field is set before the activity starts.
                        Params.Temp_MenZhenDetail = bean;
                        context.startActivity(new Intent(context, MenZhenOrderDetailActivity.class));
                    }
                });
                // Status "1" shows the view button, "0" shows the cancel button, and "-1" shows
                // only its label while the action area stays hidden.
                switch (bean.getStatus()) {
                    case "1":
                        tvStatus.setText("已接诊");
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_chakan.setVisibility(View.VISIBLE);
                        break;
                    case "0":
                        tvStatus.setText("未接诊");
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_quxiao.setVisibility(View.VISIBLE);
                        break;
                    case "-1":
                        tvStatus.setText("已取消");
                        break;
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);

            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvType = (TextView) findViewById(R.id.tv_type);
            tvStatus = (TextView) findViewById(R.id.tv_status);

            btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
            btn_chakan = (Button) findViewById(R.id.btn_chakan);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
        }

        @Override
        public void onItemViewClick(GAMyMenZhenOrderListM.ObjectBean.RegisterListBean bean) {
            super.onItemViewClick(bean);
            // This is the same hand-off as the view button, so tapping anywhere on the row opens
            // the detail for any status.
            Params.Temp_MenZhenDetail = bean;
            context.startActivity(new Intent(context, MenZhenOrderDetailActivity.class));
        }
    }

    private void quxiao(String id) {
        // A new string POST request is built for each cancel, carrying the id of the bean bound
        // when the button was tapped.
        mRequest = NoHttp.createStringRequest(HttpIp.CancelGuaHao, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.CancelGuaHao);
        // Only the network is used; a cached reply is never read for a cancel.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // An empty token is sent when none has been saved.
        mRequest.setHeader("token", sp.getString("token", ""));
        // The registration id is posted as "registerId", as MenZhenOrderDetailActivity does.
        mRequest.add("registerId", id);
        // The listener is built to parse the reply as ReturnM, and the request is queued with what
        // value 0.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {

            @Override
            public void doWork(ReturnM returnM, String json, String tag) {
                System.out.print(tag);
                // After the toast, the context is cast to MenZhenOrderListActivity and its
                // regetData is called so the list reloads with the new status. This requires the
                // adapter to have been built with that activity as its context.
                Utils.showToast(context, returnM.getInfo());
                ((MenZhenOrderListActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject returnM, String tag, boolean Iscache) {
                super.onFinally(returnM, tag, Iscache);
                // Puts the flag back to true when the request ends.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
