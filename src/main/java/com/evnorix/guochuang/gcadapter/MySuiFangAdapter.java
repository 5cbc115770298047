/*
 * Lists follow-up visits, each row showing a service number, creation and appointment dates, and
 * the doctor's name and photo. Below these sit action buttons chosen by the visit's status.
 * setData hides every button and the action bar, reveals the one that matches the status, and
 * wires the view and reply buttons to their screens. quxiao posts a cancel request authorised by
 * the token stored in the "info" preferences. On success it tells the hosting
 * YiSheng_MySuiFangActivity to reload.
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
import com.evnorix.guochuang.gcbean.MySuiFangListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.wo.SuiFangHuiFuActivity;
import com.evnorix.guochuang.yisheng.SuiFangFanKuiDetailActivity;
import com.evnorix.guochuang.yisheng.YiSheng_MySuiFangActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class MySuiFangAdapter extends RecyclerAdapter<MySuiFangListM.ObjectBean.FollowUpListBean> {
    private boolean isfirst = true;
    private Context context;
    /**
     * Opened once in the constructor. quxiao reads its "token" entry and sends an empty token when
     * none is stored.
     */
    public SharedPreferences sp;

    public MySuiFangAdapter(Context _context) {
        super(_context);

        this.context = _context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<MySuiFangListM.ObjectBean.FollowUpListBean> onCreateBaseViewHolder(final ViewGroup parent, int viewType) {

        return new ItemHolder(this, parent);
    }

    /**
     * Builds a fresh POST in the shared mRequest field, replacing any earlier request, and queues
     * it with CallServer under code 0.
     */
    private void quxiao(String custInHospitalId) {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_cancelSuiFang, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_CancelYuYue);
        // With this cache mode NoHttp tries the network first and reads the response cached under
        // the key above only if the network request fails.
        mRequest.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The server receives the token as a header and the follow-up id as the "followUpId" form
        // field.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("followUpId", custInHospitalId);

        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM info, String url, String json) {
                System.out.print(json);
                // Shows the message the server returned. The cast that follows requires the
                // constructor's context to be a YiSheng_MySuiFangActivity so the list can reload.
                Utils.showToast(context, info.getInfo());
                ((YiSheng_MySuiFangActivity) context).regetData();

            }

            @Override
            public void onFinally(JSONObject jo, String url, boolean isFromCache) {
                super.onFinally(jo, url, isFromCache);
                // Runs after success or failure and sets isfirst back to true before the next
                // quxiao call passes it to CallServer.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception e, int rspCode, long netMs) {
                super.onFailed(what, url, tag, e, rspCode, netMs);
            }

        }, true, isfirst);
    }

    /**
     * Holds the most recent cancel request; each quxiao call overwrites it.
     */
    public Request<String> mRequest;

    class ItemHolder extends BaseViewHolder<MySuiFangListM.ObjectBean.FollowUpListBean> {
        TextView tvOrdernum;
        TextView tvDate;
        RoundImageView imgHead;
        TextView tvName;
        LinearLayout lay_caozuo;
        TextView tv_yuyuedate;

        Button btn_quxiao;
        Button btn_see, btn_huifu;


        public ItemHolder(MySuiFangAdapter adapter, ViewGroup parent) {
            super(parent, R.layout.galay_mysuifang_item);
        }

        @Override
        public void setData(final MySuiFangListM.ObjectBean.FollowUpListBean mysyyuyueBean) {
            super.setData(mysyyuyueBean);

            // Any exception thrown while filling the row is caught here, so the row keeps whatever
            // was set before the failing step.
            try {
                tvOrdernum.setText(mysyyuyueBean.getMedicalServiceNo());
                tvDate.setText(mysyyuyueBean.getCreateDate());
                Glide.with(context).load(HttpIp.BaseImgPath + mysyyuyueBean.getDoctorHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);

                tvName.setText(mysyyuyueBean.getDoctorName());
                // The appointment date is shown after a fixed label.
                tv_yuyuedate.setText("预约时间：" + mysyyuyueBean.getMedicalServiceOrderDate());
                // Rows are recycled, so every control starts hidden and only the status switch
                // below shows what applies. Without this reset, a row could keep a button from an
                // earlier item.
                btn_see.setVisibility(View.GONE);
                btn_quxiao.setVisibility(View.GONE);
                btn_huifu.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);

                // Listeners are set on every bind so they capture this row's bean, and a recycled
                // row then opens the follow-up it currently shows.
                btn_see.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SuiFangFanKuiDetailActivity.class);
                        intent.putExtra("id", mysyyuyueBean.getFollowUpId());
                        context.startActivity(intent);
                    }
                });
                btn_huifu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, SuiFangHuiFuActivity.class);
                        intent.putExtra("id", mysyyuyueBean.getFollowUpId());
                        // Along with the follow-up id, the reply screen gets the bean's image
                        // requirement under "is" and its remark under "msg".
                        intent.putExtra("is", mysyyuyueBean.getIsNeedImgs());
                        intent.putExtra("msg", mysyyuyueBean.getImgsRemark());
                        context.startActivity(intent);
                    }
                });


                // Status "0" shows the reply button, "-1" the cancel button and "1" the view
                // button, each together with the action bar. Any other status leaves them all
                // hidden. For example, a bean with status "1" gets only btn_see, which opens
                // SuiFangFanKuiDetailActivity.
                switch (mysyyuyueBean.getStatus()) {
                    case "0":
                        btn_huifu.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;

                    case "-1":
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_quxiao.setVisibility(View.VISIBLE);
                        break;

                    case "1":
                        btn_see.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();

            // setData writes to all of these fields, so they have to be found before the first
            // bind.
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tv_yuyuedate = (TextView) findViewById(R.id.tv_yuyuedate);
            btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
            btn_see = (Button) findViewById(R.id.btn_see);
            btn_huifu = (Button) findViewById(R.id.btn_huifu);

            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);


        }

        @Override
        public void onItemViewClick(MySuiFangListM.ObjectBean.FollowUpListBean mhosNews) {
            // The row itself adds no action of its own; the buttons handle the work.
            super.onItemViewClick(mhosNews);
        }
    }


}
