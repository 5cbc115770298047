/*
 * Shows a doctor's follow-up list with the number, creation date, avatar, user name and
 * appointment time for each entry. Each row shows a cancel button or a view button depending on
 * the entry's status. Cancel posts followUpId with the stored token through CallServer, shows the
 * server's message and calls regetData on the hosting YiSheng_MySuiFangActivity to reload the
 * list. View opens SuiFangFanKuiDetailActivity with the follow-up id. The context passed in must
 * be that activity, because the cancel callback casts it.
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
import com.evnorix.guochuang.gcbean.GAYiSheng_SuiFangListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.evnorix.guochuang.yisheng.SuiFangFanKuiDetailActivity;
import com.evnorix.guochuang.yisheng.YiSheng_MySuiFangActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class GAYiSheng_MySuiFangAdapter extends RecyclerAdapter<GAYiSheng_SuiFangListM.ObjectBean.FollowUpListBean> {


    private Context context;
    public SharedPreferences sp;

    /**
     * Passed as the last argument of every cancel request and set back to true when a request
     * finishes.
     */
    private boolean isfirst = true;

    /**
     * Holds the most recent cancel request; each quxiao call replaces it.
     */
    public Request<String> mRequest;

    public GAYiSheng_MySuiFangAdapter(Context context) {
        super(context);
        this.context = context;
        // quxiao reads the "token" entry of these preferences for its request header.
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAYiSheng_SuiFangListM.ObjectBean.FollowUpListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent);
    }

    class ItemHolder extends BaseViewHolder<GAYiSheng_SuiFangListM.ObjectBean.FollowUpListBean> {
        TextView tvOrdernum, tvDate, tvName, tv_yuyuedate;
        RoundImageView imgHead;
        Button btn_quxiao, btn_see;
        LinearLayout lay_caozuo;

        public ItemHolder(ViewGroup itemView) {
            super(itemView, R.layout.galay_yisheng_mysuifang_item);
        }

        @Override
        public void setData(final GAYiSheng_SuiFangListM.ObjectBean.FollowUpListBean object) {
            super.setData(object);
            // Any exception during binding is swallowed, and every step after the failing one is
            // skipped. The row can then show partial or stale data.
            try {
                tvOrdernum.setText(object.getFollowUpNo());
                tvDate.setText(object.getCreateDate());
                // The avatar URL is HttpIp.BaseImgPath followed by the user's head path. The
                // launcher icon shows while the image loads and if it fails.
                Glide.with(context)
                        .load(HttpIp.BaseImgPath + object.getUserHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getUserName());
                tv_yuyuedate.setText("预约时间：" + object.getMedicalServiceOrderDate());
                // All action views are hidden first because holders are recycled. Without this, a
                // holder first bound to a status "0" row would keep its cancel button when rebound
                // to a "-1" row.
                btn_see.setVisibility(View.GONE);
                btn_quxiao.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);
                // Both listeners are reattached on every bind, so each click acts on the entry
                // currently shown rather than one bound earlier.
                btn_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiao(object.getFollowUpId());
                    }
                });
                btn_see.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SuiFangFanKuiDetailActivity.class);
                        intent.putExtra("id", object.getFollowUpId());
                        context.startActivity(intent);
                    }
                });
                // "0" allows cancelling, "1" allows viewing the feedback
                switch (object.getStatus()) {
                    // "-1" and any unlisted status leave both buttons and their container hidden.
                    // A null status makes the switch throw, and the catch below leaves the row in
                    // the same hidden state.
                    case "-1":
                        break;
                    case "0":
                        btn_quxiao.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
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
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tv_yuyuedate = (TextView) findViewById(R.id.tv_yuyuedate);
            btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
            btn_see = (Button) findViewById(R.id.btn_see);
            lay_caozuo=(LinearLayout) findViewById(R.id.lay_caozuo);
        }

        @Override
        public void onItemViewClick(GAYiSheng_SuiFangListM.ObjectBean.FollowUpListBean object) {
            // No action for a tap on the row itself; only the buttons respond.
            super.onItemViewClick(object);
        }
    }

    private void quxiao(String id) {
        // Builds a new POST request each time, so concurrent cancels do not share headers or
        // parameters.
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_cancelSuiFang, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.YiSheng_CancelYuYue);
        // The cancel always goes to the network; a cached response is never read in its place.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);

        // An empty string is sent if no token is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("followUpId", id);


        // The listener parses the response into ReturnM.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM object, String url, String json) {
                System.out.print(json);
                // After the toast the list is reloaded, so the cancelled entry redraws with its
                // new status. Any other context type would throw ClassCastException at the cast.
                Utils.showToast(context, object.getInfo());
                ((YiSheng_MySuiFangActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String url, boolean cacheFlag) {
                super.onFinally(jsonObject, url, cacheFlag);
                // Runs after both success and failure, so the next cancel starts with isfirst true
                // again.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Failures get only the base listener's handling; the list is not reloaded.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

}
