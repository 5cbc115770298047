/*
 * Shows drugs in a recycler list with a cart counter on each row. The plus and minus buttons send
 * the new count to the AddCar endpoint, using a token read from the "info" preferences. They
 * change the item's count locally right after queuing the request. addCar remembers the count held
 * before the click. When the reply's info is anything but "100" and the count is unchanged since,
 * onFinally restores that count and refreshes. Tapping a row opens the drug detail screen with the
 * drug id.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lemon.view.adapter.BaseViewHolder;
import cn.lemon.view.adapter.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcactivity.YaoPinDetailActivity;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.YaoDianIndexM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;

public class IndexYaoPinListAdapter extends RecyclerAdapter<YaoDianIndexM.ObjectBean.DrugsBean> {

    private boolean isfirst = true;

    private Context context;
    private SharedPreferences sp;
    /**
     * Holds only the most recent cart request, since each addCar call overwrites it.
     */
    private Request mRequest;
    public IndexYaoPinListAdapter(Context context) {
        super(context);
        this.context = context;


        // The token is read from these preferences on every request. When it is absent, an empty
        // token header is sent.
        sp = context.getSharedPreferences("info",Context.MODE_PRIVATE);
    }

    @Override
    public BaseViewHolder<YaoDianIndexM.ObjectBean.DrugsBean> onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(this, parent);
    }

    class ItemHolder extends BaseViewHolder<YaoDianIndexM.ObjectBean.DrugsBean> {
        ImageView img_head;
        TextView tv_name,tv_xianjia,tv_yiyaun,tv_num;
        Button btn_jia,btn_jian;
        public ItemHolder(IndexYaoPinListAdapter indexYaoPinListAdapter, ViewGroup parent) {
            // The base class inflates galay_yao_item. The view fields stay null until
            // onInitializeView assigns them.
            super(parent, R.layout.galay_yao_item);
        }

        @Override
        public void setData(final YaoDianIndexM.ObjectBean.DrugsBean object) {
            super.setData(object);

            tv_name.setText(object.getDrugName());
            Glide.with(context).load(HttpIp.BaseImgPath+object.getImgs()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
            tv_xianjia.setText("￥"+object.getAmount());
            tv_yiyaun.setText(object.getPharmacyName());
            tv_num.setText(object.getUserDrugCount());

            // The count is compared as a string, so only exactly "0" hides the minus button and
            // the number. The else branch shows them again, which a recycled holder needs after
            // showing a zero-count item. btn_jia is never hidden.
            if (object.getUserDrugCount().equals("0")){
                //在购物车没有，隐藏删除按钮，还有数量
                btn_jian.setVisibility(View.GONE);
                tv_num.setVisibility(View.GONE);
            }else {
               //否则进行判断，给按钮赋值
                btn_jian.setVisibility(View.VISIBLE);
                tv_num.setVisibility(View.VISIBLE);
                btn_jia.setVisibility(View.VISIBLE);

            }

            // The count is read when the button is clicked, not when it is bound. With "2" in the
            // cart, addCar sends "3" and the item becomes "3". A non-numeric count makes
            // Integer.valueOf throw.
            btn_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        addCar(object, (Integer.valueOf(object.getUserDrugCount()) + 1) + "");
                    }catch (Exception e){
                        addCar(object, (Integer.valueOf(object.getUserDrugCount()) + 1) + "");
                    }
                    // The local count changes right after the request is queued, without waiting
                    // for the reply; a refusal or a network failure puts it back. The screen only
                    // redraws when doWork or onFinally calls notifyDataSetChanged.
                    object.setUserDrugCount((Integer.valueOf(object.getUserDrugCount()) + 1) + "");

                }
            });


            // With a count of "1", the request sends "0" and the item becomes "0", which hides the
            // minus button on the next refresh. With "3", it sends "2". Exceptions from the
            // request are swallowed, but the local count still changes.
            btn_jian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //先判断新的数量角标是否为0，如果是
                    if ((Integer.valueOf(object.getUserDrugCount()) - 1)==0){
                        //等于就把原来的购物车中的数量改为0，并删除 外边布局隐藏
                        try {
                            addCar(object, "0");
                        }catch (Exception e){

                        }

                        object.setUserDrugCount(0 + "");
                    }else {
                        //否则正常显示，并且调用添加购物车方法
                        try {
                            addCar(object, (Integer.valueOf(object.getUserDrugCount()) - 1) + "");
                        }catch (Exception e){

                        }
                        object.setUserDrugCount((Integer.valueOf(object.getUserDrugCount()) - 1) + "");
                    }

                }
            });
        }

        @Override
        public void onInitializeView() {
            super.onInitializeView();
            img_head = (ImageView) findViewById(R.id.img_head);
            tv_name = (TextView) findViewById(R.id.tv_name);
            tv_xianjia = (TextView) findViewById(R.id.tv_price);
            tv_yiyaun = (TextView) findViewById(R.id.tv_yaodian);
            tv_num = (TextView) findViewById(R.id.tv_num);
            btn_jia = (Button) findViewById(R.id.btn_jia);
            btn_jian = (Button) findViewById(R.id.btn_jian);
        }

        /**
         * Tapping the row, apart from its buttons, starts the detail activity. The drug id is
         * passed as the "id" extra.
         */
        @Override
        public void onItemViewClick(YaoDianIndexM.ObjectBean.DrugsBean object) {
            super.onItemViewClick(object);
            Intent intent = new Intent(context, YaoPinDetailActivity.class);
            intent.putExtra("id", object.getDrugId());
            context.startActivity(intent);
        }
        /**
         * Callers invoke this before changing the local count, so previous holds the count from
         * before the click. That is the value onFinally restores.
         */
        public void addCar(final YaoDianIndexM.ObjectBean.DrugsBean drug, final String count) {
            final String previous = drug.getUserDrugCount();
            mRequest = NoHttp.createStringRequest(HttpIp.AddCar, HttpIp.POST);
            mRequest.setHeader("token", sp.getString("token",""));
            mRequest.add("drugId",drug.getDrugId());
            mRequest.add("count",count);

            // The listener is bound to the ReturnM class. doWork, onFinally and onFailed are the
            // callbacks overridden here.
            CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
                @Override
                public void doWork(ReturnM object, String info, String resulr) {
                    System.out.print(resulr);
                    try {
                        // The refresh redraws the rows so the count already stored on the item
                        // becomes visible.
                        notifyDataSetChanged();
                    }catch (Exception e){

                    }
                }

                @Override
                public void onFinally(JSONObject canReadResponse, String info, boolean isSuccess) {
                    super.onFinally(canReadResponse, info, isSuccess);
                    // A refused or failed request restores the count held before it when no later
                    // click has changed it.
                    if (!"100".equals(info) && count.equals(drug.getUserDrugCount())) {
                        drug.setUserDrugCount(previous);
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                    // Only delegates to the base listener. Any rollback happens in onFinally.
                    super.onFailed(what, url, tag, exception, responseCode, networkMillis);
                }
            }, true, false);
        }

    }}
