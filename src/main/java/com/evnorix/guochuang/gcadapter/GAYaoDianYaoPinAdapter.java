/*
 * Shows drug rows with a quantity stepper and posts each quantity change to the cart endpoint.
 * getView binds each row and sets plus and minus listeners. Each listener calls addCar with the
 * new count and then writes that count into the bean. addCar finds the bean by drug ID through
 * findDrug, and its callbacks either redraw the list or roll the count back. The bean list given
 * to the constructor is the shared state: clicks change its beans in place, and the adapter never
 * copies the list.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.gcbean.YaoDianIndexM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.List;

import org.json.JSONObject;

public class GAYaoDianYaoPinAdapter extends BaseAdapter {


    private Context context;
    private List<YaoDianIndexM.ObjectBean.DrugsBean> list;
    private boolean isfirst = true;
    /**
     * Preferences file "info"; addCar reads its "token" entry for the request header and sends an
     * empty value when none is stored.
     */
    private SharedPreferences sp;
    /**
     * Holds only the most recent request, since each call replaces it; each request keeps its own
     * listener and its own captured values.
     */
    private Request mRequest;

    public GAYaoDianYaoPinAdapter(Context context,List<YaoDianIndexM.ObjectBean.DrugsBean> list) {
        this.list = list;
        this.context = context;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);

    }

    @Override
    public int getCount() {
        // A null list throws here and is reported as zero rows.
        try {
            return list.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused, but its views are looked up again on every bind. The listeners
        // below are replaced so that they capture the current position.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.galay_yao_item, null);
        }
        ImageView img_head = (ImageView) view.findViewById(R.id.img_head);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_price = (TextView) view.findViewById(R.id.tv_price);
        TextView tv_yaodian = (TextView) view.findViewById(R.id.tv_yaodian);
        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        Button btn_jia = (Button) view.findViewById(R.id.btn_jia);
        Button btn_jian = (Button) view.findViewById(R.id.btn_jian);
        tv_name.setText(list.get(position).getDrugName());
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getImgs()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(img_head);
        tv_price.setText("￥" + list.get(position).getAmount());
        tv_yaodian.setText(list.get(position).getPharmacyName());
        tv_num.setText(list.get(position).getUserDrugCount());
        // Only the exact text "0" hides the minus button and the count.
        if (list.get(position).getUserDrugCount().equals("0")) {
            btn_jian.setVisibility(View.GONE);
            tv_num.setVisibility(View.GONE);
        } else {
            btn_jian.setVisibility(View.VISIBLE);
            tv_num.setVisibility(View.VISIBLE);
            btn_jia.setVisibility(View.VISIBLE);
        }
        btn_jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // addCar must run before the next line updates the bean, because it records
                    // the bean's current count as the value to restore. If the order were swapped,
                    // a rollback would restore the new count. For example, a count of "2" posts
                    // "3" and remembers "2", and then the bean becomes "3".
                    addCar(list.get(position).getDrugId(), (Integer.valueOf(list.get(position).getUserDrugCount()) + 1) + "");
                } catch (Exception e) {
                    addCar(list.get(position).getDrugId(), (Integer.valueOf(list.get(position).getUserDrugCount()) + 1) + "");
                }
                list.get(position).setUserDrugCount((Integer.valueOf(list.get(position).getUserDrugCount()) + 1) + "");
            }
        });
        btn_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From "1" the new count is 0, so "0" is posted and stored, and the next redraw
                // hides the minus button and the count. From "3", "2" is posted and stored.
                if (Integer.valueOf(list.get(position).getUserDrugCount()) - 1 == 0) {
                    try {
                        addCar(list.get(position).getDrugId(), "0");
                    } catch (Exception e) {
                    }
                    list.get(position).setUserDrugCount("0");
                } else {
                    try {
                        addCar(list.get(position).getDrugId(), (Integer.valueOf(list.get(position).getUserDrugCount()) - 1) + "");
                    } catch (Exception e) {
                    }
                    list.get(position).setUserDrugCount((Integer.valueOf(list.get(position).getUserDrugCount()) - 1) + "");
                }

            }
        });


        return view;
    }

    public void addCar(String id,String count) {
        // previous and posted are captured per call, so overlapping requests each compare against
        // their own values. A drug ID not in the list gives a null item: the request is still
        // sent, but it can never be rolled back.
        final YaoDianIndexM.ObjectBean.DrugsBean item = findDrug(id);
        final String previous = item == null ? null : item.getUserDrugCount();
        final String posted = count;
        mRequest = NoHttp.createStringRequest(HttpIp.AddCar, HttpIp.POST);
        mRequest.setHeader("token",sp.getString("token",""));
        mRequest.add("drugId",id);
        mRequest.add("count",count);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(this.context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM returnM, String responce, String msg) {
                System.out.print(msg);
                try {
                    // The click only changes the bean, so this redraw is what shows the new count
                    // once doWork runs.
                    notifyDataSetChanged();
                }catch (Exception e){}
            }

            @Override
            public void onFinally(JSONObject jsonObject, String e, boolean flag) {
                super.onFinally(jsonObject, e, flag);
                // A refused or failed request restores the count held before it when no later
                // click has changed it.
                if (!"100".equals(e) && item != null && posted.equals(item.getUserDrugCount())) {
                    item.setUserDrugCount(previous);
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);

    }

    /**
     * Searches the list in order by drug ID, so with duplicate IDs the first match wins. A null
     * list, a null ID or no match returns null.
     */
    private YaoDianIndexM.ObjectBean.DrugsBean findDrug(String id) {
        if (list == null || id == null) {
            return null;
        }
        for (YaoDianIndexM.ObjectBean.DrugsBean drug : list) {
            if (id.equals(drug.getDrugId())) {
                return drug;
            }
        }
        return null;
    }

}
