/*
 * Lists the drugs of an order so that each one can be rated on its own. getView builds a row with
 * name, picture, star bar, text box and button. A tap checks the text and calls pingJia, which
 * posts the order id from Params.Temp_YaoPinOrderDetailM together with the drug id, the whole-star
 * grade and the comment. When the reply reaches doWork, the drug id is added to ratedDrugIds and
 * the button is disabled, so rows rebuilt later stay marked as rated.
 */
package com.evnorix.guochuang.gcadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.gcbean.GAYaoPinOrderDetailM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The drugs of the order in Params.Temp_YaoPinOrderDetailM, each with stars, a comment and a
 * button that sends its rating.
 */
public class GADaiPingJiaYaoPinAdapter extends BaseAdapter {
    private Context context;
    private List<GAYaoPinOrderDetailM.ObjectBean.DrugOrderDetailsBean> list;
    private SharedPreferences sp;
    private Request<String> mRequest;
    /**
     * Holds the ids of drugs rated while this adapter lives. getView checks it, so a rated row
     * keeps its disabled button when rebuilt. It is kept in memory only, so a new adapter starts
     * empty.
     */
    private Set<String> ratedDrugIds = new HashSet<>();

    public GADaiPingJiaYaoPinAdapter(Context context, List<GAYaoPinOrderDetailM.ObjectBean.DrugOrderDetailsBean> list) {
        this.context = context;
        this.list = list;
        sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed view is not reused, so a row's
        // rated state comes only from ratedDrugIds.
        view = LayoutInflater.from(context).inflate(R.layout.galay_daipingjia_item, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(list.get(position).getDrugName());
        Glide.with(context).load(HttpIp.BaseImgPath + list.get(position).getImgs()).placeholder(R.mipmap.ic_launcher).into((ImageView) view.findViewById(R.id.img_head));
        final RatingBar rbGrade = view.findViewById(R.id.rb_grade);
        final EditText etContent = view.findViewById(R.id.et_content);
        final Button btnPingjia = view.findViewById(R.id.btn_pingjia);
        // A row rated earlier shows a disabled 已评价 button from the start; unrated rows keep the
        // layout's button state.
        if (ratedDrugIds.contains(list.get(position).getDrugId())) {
            btnPingjia.setEnabled(false);
            btnPingjia.setText("已评价");
        }
        btnPingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed comment is checked, so a comment made only of spaces shows a
                // prompt and sends nothing.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    Utils.showToast(context, "请输入评价内容");
                    return;
                }
                // The rating is cast to int, which drops any half star: 3.5 stars is sent as "3".
                pingJia(list.get(position).getDrugId(), (int) rbGrade.getRating() + "", etContent.getText().toString().trim(), btnPingjia);
            }
        });
        return view;
    }

    private void pingJia(final String drugId, String grade, String content, final Button btn) {
        // mRequest is replaced on every call. The listener captures drugId and btn, so each reply
        // updates its own row's button.
        mRequest = NoHttp.createStringRequest(HttpIp.OrderPingJia, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        // Params.Temp_YaoPinOrderDetailM must hold the order being rated before any tap, because
        // the order id is read from it at send time.
        mRequest.add("drugOrderId", Params.Temp_YaoPinOrderDetailM.getObject().getDrugOrder().getDrugOrderId());
        mRequest.add("drugId", drugId);
        mRequest.add("grade", grade);
        mRequest.add("content", content);
        CallServer.getRequestInstance().add(context, 0, mRequest, new CustomHttpListener<ReturnM>(context, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String code, String msg) {
                Utils.showToast(context, bean.getInfo());
                ratedDrugIds.add(drugId);
                btn.setEnabled(false);
                btn.setText("已评价");
            }
        }, true, false);
    }
}
