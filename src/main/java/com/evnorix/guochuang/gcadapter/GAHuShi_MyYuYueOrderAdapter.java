/*
 * Binds nursing-service order rows into a list, showing the order number, arrival date, user head
 * image, name, service name, address and a status label, and showing action buttons according to
 * the status string. Each action button calls one of the private request methods with the row's
 * order id. Those methods share one pattern: POST the id with the saved token header through
 * CallServer, toast the returned info, then call regetData on the hosting
 * HuShi_MyYuYueOrderActivity so the list reloads with the new status. The isfirst flag is passed
 * into every request and set back to true when each request finishes.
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
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueOrderActivity;
import com.evnorix.guochuang.gcbean.GAHuShi_YuYueOrderListM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.evnorix.guochuang.view.RoundImageView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class GAHuShi_MyYuYueOrderAdapter extends RecyclerAdapter<GAHuShi_YuYueOrderListM.ObjectBean.MyNursingServiceOrderListBean> {
    /**
     * Used for Glide, for starting the detail screen, for toasts and for the cast to
     * HuShi_MyYuYueOrderActivity in every success callback, so the adapter must be built with that
     * activity or doWork throws ClassCastException.
     */
    private Context context;
    /**
     * 网络请求框架
     */
    public Request<String> mRequest;
    /**
     * The "info" preferences file, read on every action to fill the token header.
     */
    public SharedPreferences sp;

    public GAHuShi_MyYuYueOrderAdapter(Context _act) {
        super(_act);
        this.context = _act;
        // Opened once here; every later token read goes through this instance.
        sp = _act.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAHuShi_YuYueOrderListM.ObjectBean.MyNursingServiceOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // There is one row type, so viewType is ignored and every row gets the same holder and
        // layout.
        return new ItemHolder(parent);
    }

    /**
     * Non-static inner class, so rows can reach the adapter's context and call its private request
     * methods directly.
     */
    class ItemHolder extends BaseViewHolder<GAHuShi_YuYueOrderListM.ObjectBean.MyNursingServiceOrderListBean> {
        TextView tvOrdernum, tvDate, tvName, tvType, tv_address, tvStatus;
        Button btn_quxiao, btn_jujue, btn_jieshou, btn_fuwu, btn_querenwancheng, btn_suifang;
        LinearLayout lay_caozuo;
        RoundImageView imgHead;


        public ItemHolder(ViewGroup parent) {
            super(parent, R.layout.galay_yisheng_myyuyueorder_item);
        }

        @Override
        public void setData(final GAHuShi_YuYueOrderListM.ObjectBean.MyNursingServiceOrderListBean object) {
            super.setData(object);
            // All binding runs inside this try, and an exception skips the rest of it. For
            // example, a null status makes the switch throw NullPointerException after the
            // listeners are set, so tvStatus keeps the text it had from an earlier bind and every
            // button stays hidden.
            try {
                tvOrdernum.setText(object.getNursingServiceNo());
                tvDate.setText("预约时间：" + object.getArrivalDate());
                // The image URL is HttpIp.BaseImgPath followed by the user's head path; the
                // launcher icon shows while loading and when loading fails.
                Glide.with(context).load(HttpIp.BaseImgPath + object.getUserHead()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imgHead);
                tvName.setText(object.getUserName());
                tvType.setText(object.getNursingServiceName());
                tv_address.setText("预约地址：" + object.getAddress());
                // Holders are recycled, so every button and the action bar are hidden first and
                // the switch below re-shows only what this status needs. Without the reset, a "-1"
                // row reusing a holder that last showed a "2" row would keep its start and cancel
                // buttons.
                btn_fuwu.setVisibility(View.GONE);
                btn_querenwancheng.setVisibility(View.GONE);
                btn_quxiao.setVisibility(View.GONE);
                btn_jieshou.setVisibility(View.GONE);
                btn_jujue.setVisibility(View.GONE);
                btn_fuwu.setVisibility(View.GONE);
                // The label is set on each bind, so a recycled row always starts with this text.
                btn_fuwu.setText("开始护理");
                btn_suifang.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);

                // Listeners are replaced on each bind and capture this row's object, so a click
                // always sends the id of the order currently shown, not one from an earlier bind
                // of the same holder.
                btn_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quxiao(object.getNursingServiceOrderId());
                    }
                });

                btn_jieshou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jieshou(object.getNursingServiceOrderId());

                    }
                });
                btn_jujue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jujue(object.getNursingServiceOrderId());
                    }
                });

                btn_fuwu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fuwu(object.getNursingServiceOrderId());
                    }
                });


                /**状态：-1=已取消，0=待接受，1=待支付，2=待服务，3=进行中，
                 * 11=退款中，12=已退款，19=服务方确认完成，20=已完成，21=已评价，99=已删除*/
                switch (object.getStatus()) {
                    // Only "0", "1" and "2" make the action bar visible: "0" shows the jujue and
                    // jieshou buttons, "1" shows the quxiao button, and "2" shows the fuwu and
                    // quxiao buttons. Every other listed code only sets the label. A value
                    // matching no case leaves tvStatus with its earlier text.
                    case "-1":
                        tvStatus.setText("已取消");
                        break;
                    case "0":
                        tvStatus.setText("待接受");
                        lay_caozuo.setVisibility(View.VISIBLE);
                        btn_jujue.setVisibility(View.VISIBLE);
                        btn_jieshou.setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        tvStatus.setText("待支付");
                        btn_quxiao.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        tvStatus.setText("待服务");
                        btn_fuwu.setVisibility(View.VISIBLE);
                        btn_quxiao.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        tvStatus.setText("进行中");
                        break;
                    case "11":
                        tvStatus.setText("退款中");
                        break;
                    case "12":
                        tvStatus.setText("已退款");
                        break;
                    case "19":
                        tvStatus.setText("服务方确认完成");
                        break;
                    case "20":
                        tvStatus.setText("已完成");
                        break;
                    case "21":
                        tvStatus.setText("已评价");
                        break;
                    case "99":
                        tvStatus.setText("已删除");
                        break;
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onInitializeView() {
            // setData dereferences each of these fields, so every id looked up here must exist in
            // the layout passed to the constructor.
            super.onInitializeView();
            tvOrdernum = (TextView) findViewById(R.id.tv_ordernum);
            tvDate = (TextView) findViewById(R.id.tv_date);
            tvName = (TextView) findViewById(R.id.tv_name);
            imgHead = (RoundImageView) findViewById(R.id.img_head);
            tvType = (TextView) findViewById(R.id.tv_type);
            tvStatus = (TextView) findViewById(R.id.tv_status);
            btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
            btn_jujue = (Button) findViewById(R.id.btn_jujue);
            btn_jieshou = (Button) findViewById(R.id.btn_jieshou);
            btn_fuwu = (Button) findViewById(R.id.btn_fuwu);
            btn_querenwancheng = (Button) findViewById(R.id.btn_querenwancheng);
            btn_suifang = (Button) findViewById(R.id.btn_suifang);
            tv_address = (TextView) findViewById(R.id.tv_address);
            lay_caozuo = (LinearLayout) findViewById(R.id.lay_caozuo);
        }

        @Override
        public void onItemViewClick(GAHuShi_YuYueOrderListM.ObjectBean.MyNursingServiceOrderListBean object) {
            super.onItemViewClick(object);
            Intent i = new Intent(context, HuShi_MyYuYueDetailActivity.class);
            i.putExtra("id", object.getNursingServiceOrderId());
            context.startActivity(i);
        }
    }

    /**
     * Passed as the last argument of every CallServer request, and set back to true in each
     * request's onFinally.
     */
    private boolean isfirst = true;

    /**
     * 取消预约
     * param nursingServiceOrderId
     * 订单id
     */
    private void quxiao(String nursingServiceOrderId) {
        // Each call builds a new POST request to the cancel endpoint. The endpoint URL doubles as
        // the cache key, so every order shares one key.
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_CancelYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_CancelYuYue);
        // With ONLY_REQUEST_NETWORK, a failed network call is reported as a failure and no cached
        // response is read.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // Sends the stored token, or an empty string when none is saved.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        // Every request here uses what = 0. The listener parses the response into ReturnM before
        // doWork runs.
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String msg) {
                System.out.print(msg);
                Utils.showToast(context, bean.getInfo());
                ((HuShi_MyYuYueOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                // onFinally receives isSuccess but resets isfirst regardless of its value.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                // Adds nothing to the listener's own failure handling.
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    /**
     * Same flow as quxiao, but posts to HuShi_JuJueYuYue; it is reached from the button shown only
     * for status "0".
     */
    private void jujue(String nursingServiceOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_JuJueYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_JuJueYuYue);
        // As in quxiao, a failed network call is not answered from cache.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String msg) {
                System.out.print(msg);
                Utils.showToast(context, bean.getInfo());
                ((HuShi_MyYuYueOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    /**
     * Same flow as quxiao, posting to HuShi_JieShouYuYue; its button appears alongside the jujue
     * button for status "0".
     */
    private void jieshou(String nursingServiceOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_JieShouYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_JieShouYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        // An empty token is still sent as a header when none is stored.
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String msg) {
                System.out.print(msg);
                Utils.showToast(context, bean.getInfo());
                ((HuShi_MyYuYueOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }

    /**
     * 开始服务
     * param nursingServiceOrderId
     * 订单id
     */
    private void fuwu(String nursingServiceOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_FuWuYuYue, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_FuWuYuYue);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String msg) {
                System.out.print(msg);
                Utils.showToast(context, bean.getInfo());
                ((HuShi_MyYuYueOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }


    /**
     * 确认退款
     * param nursingServiceOrderId
     * 订单id
     */
    private void querentuikuan(String nursingServiceOrderId) {
        mRequest = NoHttp.createStringRequest(HttpIp.HuShi_QueRenTuiKuan, HttpIp.POST);
        mRequest.setCacheKey(HttpIp.HuShi_QueRenTuiKuan);
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("nursingServiceOrderId", nursingServiceOrderId);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String msg) {
                System.out.print(msg);
                Utils.showToast(context, bean.getInfo());
                ((HuShi_MyYuYueOrderActivity) context).regetData();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, isfirst);
    }
}
