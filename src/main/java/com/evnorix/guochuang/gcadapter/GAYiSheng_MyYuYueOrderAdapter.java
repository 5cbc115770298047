/*
 * Binds the rows of an appointment-order list and sends the order actions behind each row's
 * buttons. Each row shows the order number, arrival date, user avatar and name, service name and
 * address, then maps the string status to a label and a set of visible buttons. A button tap
 * passes the row's medicalServiceOrderId to one of the private request methods. Each method posts
 * that id with the stored token through CallServer; on success it shows the server's info message
 * and calls regetData on the host activity to reload the list. The adapter must be created with a
 * YiSheng_MyYuYueOrderActivity as its context, because the success callbacks cast the context to
 * that type.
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
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueOrderActivity;
import com.evnorix.guochuang.gcbean.GAYiSheng_MyYuYueOrderM;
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

public class GAYiSheng_MyYuYueOrderAdapter extends RecyclerAdapter<GAYiSheng_MyYuYueOrderM.ObjectBean.MedicalServiceOrderListBean> {


    /**
     * Holds the most recently built action request; each action method replaces it before queuing,
     * so after several taps it refers only to the last one.
     */
    public  Request<String> mRequest;
    /**
     * Passed to CallServer as the final argument of every action request; it starts true and each
     * callback's onFinally sets it to true again.
     */
    private boolean isfirst=true;
    /**
     * Read for the "token" header on every action; when no token is stored, an empty string is
     * sent.
     */
    public SharedPreferences sp;
    private Context context;

    public GAYiSheng_MyYuYueOrderAdapter(Context _context) {
        super(_context);
        this.context = _context;
        // The preferences are opened once here, but the token is read from them on each request,
        // so a token saved after construction is still used.
        sp = context.getSharedPreferences("info",Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<GAYiSheng_MyYuYueOrderM.ObjectBean.MedicalServiceOrderListBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new ItemHolder(this,parent);
    }

    /**
     * Row holder whose views are looked up once in onInitializeView and refilled in setData, so
     * one holder is reused for many different orders as the list scrolls.
     */
    class ItemHolder extends BaseViewHolder<GAYiSheng_MyYuYueOrderM.ObjectBean.MedicalServiceOrderListBean>
    {
        TextView tvOrdernum,tvDate,tvName,tvType,tvStatus;
        RoundImageView imgHead;
        Button btn_quxiao,btn_jujue,btn_jieshou,btn_fuwu,btn_querenwancheng,btn_suifang;

        TextView tv_address;
        LinearLayout lay_caozuo;

        public ItemHolder(GAYiSheng_MyYuYueOrderAdapter adapter,ViewGroup parent) {
            super(parent, R.layout.galay_yisheng_myyuyueorder_item);
        }

        @Override
        public void setData(final GAYiSheng_MyYuYueOrderM.ObjectBean.MedicalServiceOrderListBean object) {
            super.setData(object);
            // Any exception while binding skips the remaining steps and is dropped by the empty
            // catch, so the row keeps whatever was set before the failure.
            try{
                tvOrdernum.setText(object.getMedicalServiceNo());
                tvDate.setText("预约时间："+object.getArrivalDate());
                // The avatar URL is the image base path followed by the user's head path; the
                // launcher icon shows while loading and also when loading fails.
                Glide.with(context)
                        .load(HttpIp.BaseImgPath + object.getUserHead())
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .into(imgHead);
                tvName.setText(object.getUserName());
                tvType.setText(object.getMedicalServiceName());
                tv_address.setText("预约地点："+object.getAddress());
                // Every button and the action bar are hidden first because the holder is recycled;
                // the status switch below then shows only what the current order needs, so no
                // visibility carries over from the previously bound order.
                btn_fuwu.setVisibility(View.GONE);
                btn_querenwancheng.setVisibility(View.GONE);
                btn_quxiao.setVisibility(View.GONE);
                btn_jieshou.setVisibility(View.GONE);
                btn_jujue.setVisibility(View.GONE);
                //-1=已取消，0=待确认，1=待支付，2=待服务，3=进行中，11=退款中，12=已退款，19=服务方确认完成，20=已完成，21=已评价，99=已删除
                btn_fuwu.setVisibility(View.GONE);
                btn_suifang.setVisibility(View.GONE);
                lay_caozuo.setVisibility(View.GONE);

                // Listeners are replaced on each bind so they capture the current object; a tap on
                // a recycled row acts on the order it now shows, not an earlier one.
                btn_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quxiao(object.getMedicalServiceOrderId());
                    }
                });
                btn_jieshou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jieshou(object.getMedicalServiceOrderId());
                    }
                });
                btn_jujue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jujue(object.getMedicalServiceOrderId());
                    }
                });
                btn_fuwu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fuwu(object.getMedicalServiceOrderId());
                    }
                });
                // Opens the same detail screen as a row tap, passing the order id under "id".
                btn_suifang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context,YiSheng_MyYuYueDetailActivity.class);
                        intent.putExtra("id",object.getMedicalServiceOrderId());
                        context.startActivity(intent);
                    }
                });

                // A null status makes the String switch throw NullPointerException; the catch then
                // leaves the label from an earlier bind and all buttons hidden. A status not
                // listed below also leaves tvStatus unchanged.
                switch (object.getStatus())
                {
                    case "-1":
                        tvStatus.setText("已取消");
                        break;
                    // Status "0" shows btn_jujue and btn_jieshou inside lay_caozuo, while
                    // btn_quxiao stays hidden.
                    case "0":
                        tvStatus.setText("待确认");
                        btn_jujue.setVisibility(View.VISIBLE);
                        btn_jieshou.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    // Status "1" offers btn_quxiao alone.
                    case "1":
                        tvStatus.setText("待支付");
                        btn_quxiao.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    // Status "2" is the only case that shows btn_fuwu, next to btn_quxiao.
                    case "2":
                        tvStatus.setText("待服务");
                        btn_fuwu.setVisibility(View.VISIBLE);
                        btn_quxiao.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        tvStatus.setText("进行中");
                        lay_caozuo.setVisibility(View.GONE);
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
                    // Statuses "20" and "21" show only btn_suifang; "-1", "3", "11", "12", "19"
                    // and "99" leave lay_caozuo hidden with no buttons.
                    case "20":
                        tvStatus.setText("已完成");
                        btn_suifang.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    case "21":
                        tvStatus.setText("已评价");
                        btn_suifang.setVisibility(View.VISIBLE);
                        lay_caozuo.setVisibility(View.VISIBLE);
                        break;
                    case "99":
                        tvStatus.setText("已删除");
                        break;
                    default:
                        break;
                }
            }catch (Exception e){

            }

        }



        @Override
        public void onInitializeView() {
            super.onInitializeView();
            tvOrdernum=(TextView)findViewById(R.id.tv_ordernum);
            tvDate=(TextView)findViewById(R.id.tv_date);
            tvName=(TextView)findViewById(R.id.tv_name);
            imgHead=(RoundImageView)findViewById(R.id.img_head);
            tvType=(TextView)findViewById(R.id.tv_type);
            tvStatus=(TextView)findViewById(R.id.tv_status);
            btn_quxiao=(Button)findViewById(R.id.btn_quxiao);
            btn_jujue=(Button)findViewById(R.id.btn_jujue);
            btn_jieshou=(Button)findViewById(R.id.btn_jieshou);
            btn_fuwu=(Button)findViewById(R.id.btn_fuwu);
            btn_querenwancheng=(Button)findViewById(R.id.btn_querenwancheng);
            btn_suifang=(Button)findViewById(R.id.btn_suifang);
            tv_address=(TextView)findViewById(R.id.tv_address);
            lay_caozuo=(LinearLayout)findViewById(R.id.lay_caozuo);
        }

        /**
         * A tap anywhere on the row opens the detail screen for its order, with the same "id"
         * extra the btn_suifang listener uses.
         */
        @Override
        public void onItemViewClick(GAYiSheng_MyYuYueOrderM.ObjectBean.MedicalServiceOrderListBean object) {
            super.onItemViewClick(object);
            Intent intent=new Intent(context,YiSheng_MyYuYueDetailActivity.class);
            intent.putExtra("id",object.getMedicalServiceOrderId());
            context.startActivity(intent);
        }
    }


    /**
     * Posts the order id to the YiSheng_CancelYuYue endpoint. The other action methods repeat this
     * request shape (POST, endpoint as cache key, network only, token header, one
     * medicalServiceOrderId field) and change only the endpoint.
     */
    private void quxiao(String id)
    {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_CancelYuYue, HttpIp.POST);
        // The cache key is the endpoint alone, so all orders share one cached response per action.
        // With this cache mode, that entry is never read; only the network reply is used.
        mRequest .setCacheKey(HttpIp.YiSheng_CancelYuYue);
        mRequest .setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest .setHeader("token",sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",id);

        // On success the server's info text is toasted and the host activity reloads, so the row's
        // new status comes from the server rather than being set locally. A context that is not a
        // YiSheng_MyYuYueOrderActivity throws ClassCastException inside doWork.
        CallServer.getRequestInstance().add(context, 0, mRequest , new CustomHttpListener<ReturnM>(context, true, ReturnM .class) {
            @Override
            public void doWork(ReturnM o, String url, String json) {
                System.out .print(json);
                Utils.showToast(context,o.getInfo());
                ((YiSheng_MyYuYueOrderActivity)context).regetData();
            }

            @Override
            public void onFinally(JSONObject o, String url, boolean isCache) {
                super.onFinally(o, url, isCache);
                // Runs after either outcome and puts isfirst back to true for the next action.
                isfirst=true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        },true ,isfirst );
    }
    /**
     * Posts the order id to YiSheng_JuJueYuYue through the same flow as quxiao; reached from
     * btn_jujue, which is shown only for status "0".
     */
    private void jujue(String id)
    {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_JuJueYuYue, HttpIp.POST);
        mRequest .setCacheKey(HttpIp.YiSheng_JuJueYuYue);
        mRequest .setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest .setHeader("token",sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",id);

        CallServer.getRequestInstance().add(context, 0, mRequest , new CustomHttpListener<ReturnM>(context, true, ReturnM .class) {
            @Override
            public void doWork(ReturnM o, String url, String json) {
                System .out.print(json);
                Utils.showToast(context,o.getInfo());
                ((YiSheng_MyYuYueOrderActivity)context).regetData();
            }

            @Override
            public void onFinally(JSONObject o, String url, boolean isCache) {
                super.onFinally(o, url, isCache);
                isfirst=true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        },true ,isfirst );
    }
    /**
     * Posts the order id to YiSheng_JieShouYuYue through the same flow as quxiao; reached from
     * btn_jieshou, which is shown only for status "0".
     */
    private void jieshou(String id)
    {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_JieShouYuYue, HttpIp.POST);
        mRequest .setCacheKey(HttpIp.YiSheng_JieShouYuYue);
        mRequest .setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest .setHeader("token",sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",id);

        CallServer.getRequestInstance().add(context, 0, mRequest , new CustomHttpListener<ReturnM>(context, true, ReturnM .class) {
            @Override
            public void doWork(ReturnM o, String url, String json) {
                System .out.print(json);
                Utils.showToast(context,o.getInfo());
                ((YiSheng_MyYuYueOrderActivity)context).regetData();
            }

            @Override
            public void onFinally(JSONObject o, String url, boolean isCache) {
                super.onFinally(o, url, isCache);
                isfirst =true ;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst );
    }
    /**
     * Posts the order id to YiSheng_FuWuYuYue through the same flow as quxiao; reached from
     * btn_fuwu, which is shown only for status "2".
     */
    private void fuwu(String id)
    {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_FuWuYuYue, HttpIp.POST);
        mRequest .setCacheKey(HttpIp.YiSheng_FuWuYuYue);
        mRequest .setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest .setHeader("token",sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",id);

        CallServer.getRequestInstance().add(context, 0, mRequest , new CustomHttpListener<ReturnM>(context, true, ReturnM .class) {
            @Override
            public void doWork(ReturnM o, String url, String json) {
                System .out.print(json);
                Utils.showToast(context,o.getInfo());
                ((YiSheng_MyYuYueOrderActivity)context).regetData();
            }

            @Override
            public void onFinally(JSONObject o, String url, boolean isCache) {
                super.onFinally(o, url, isCache);
                isfirst=true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        },true ,isfirst );
    }
    /**
     * Posts the order id to YiSheng_QueRenTuiKuan through the same request, toast and reload flow
     * as quxiao.
     */
    private void querentuikuan(String id)
    {
        mRequest = NoHttp.createStringRequest(HttpIp.YiSheng_QueRenTuiKuan, HttpIp.POST);
        mRequest .setCacheKey(HttpIp.YiSheng_QueRenTuiKuan);
        mRequest .setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        mRequest .setHeader("token",sp.getString("token",""));
        mRequest.add("medicalServiceOrderId",id);

        CallServer.getRequestInstance().add(context, 0, mRequest , new CustomHttpListener<ReturnM>(context, true, ReturnM .class) {
            @Override
            public void doWork(ReturnM o, String url, String json) {
                System .out.print(json);
                Utils.showToast(context,o.getInfo());
                ((YiSheng_MyYuYueOrderActivity)context).regetData();
            }

            @Override
            public void onFinally(JSONObject o, String url, boolean isCache) {
                super.onFinally(o, url, isCache);
                isfirst=true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
