/*
 * Report screen that fetches one record by the id passed in the starting intent and shows it.
 * onCreate binds the views, sets the title and calls getData. Its listener stores the parsed reply
 * in gaTiJianBaoGaoDetailM and calls showData, which fills the text views, attaches JianChaAdapter
 * and adds one image view for each listed image. The adapter reads that same field, so it is
 * attached only once the field is filled.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GATiJianBaoGaoDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.view.MyListView;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class TiJianBaoGaoDetailActivity extends BaseActivity {

    /**
     * Null until doWork stores the reply, and showData and the adapter run only after that.
     */
    private GATiJianBaoGaoDetailM gaTiJianBaoGaoDetailM;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_cardnum)
    TextView tvCardnum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_minzu)
    TextView tvMinzu;
    @BindView(R.id.tv_hunyin)
    TextView tvHunyin;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_wenhua)
    TextView tvWenhua;
    @BindView(R.id.tv_jiguan)
    TextView tvJiguan;
    @BindView(R.id.lv_list)
    MyListView lvList;
    @BindView(R.id.lay_images)
    LinearLayout layImages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_jian_bao_gao_detail);
        ButterKnife.bind(this);
        changTitle("体检报告");
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyTiJianBaoGaoDetail, HttpIp.POST);
        // The token header is read from sp, falling back to an empty string. The intent's id extra
        // is sent as physicalId.
        mRequest.setHeader("token", sp.getString("token", ""));

        mRequest.add("physicalId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATiJianBaoGaoDetailM>(this, true, GATiJianBaoGaoDetailM.class) {
            @Override
            public void doWork(GATiJianBaoGaoDetailM gaTaoCanDetailM, String baseMsg, String json) {
                try {
                    // The field must be set before showData, which reads only this field and not
                    // the argument.
                    gaTiJianBaoGaoDetailM = gaTaoCanDetailM;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String what, boolean one) {
                super.onFinally(jsonObject, what, one);
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag,
                                 Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, true);


    }

    /**
     * Views are filled in order inside one try. A null sex, details list or image string leaves
     * only that part empty; a missing object or user info still stops the rest.
     */
    private void showData() {
        try {
            tvName.setText(gaTiJianBaoGaoDetailM.getObject().getUserInfo().getIdentityUserName());
            // Only "1" gives the first label. Any other non-null value gives the second, and a
            // null leaves the field empty.
            if ("1".equals(gaTiJianBaoGaoDetailM.getObject().getUserInfo().getSex())) {
                tvSex.setText("男");
            } else if (gaTiJianBaoGaoDetailM.getObject().getUserInfo().getSex() != null) {
                tvSex.setText("女");
            }
            tvCardnum.setText(gaTiJianBaoGaoDetailM.getObject().getUserInfo().getIdentityNo());
            tvDate.setText(gaTiJianBaoGaoDetailM.getObject().getUserInfo().getBirthday());
            tvAge.setText(gaTiJianBaoGaoDetailM.getObject().getUserInfo().getAge());
            // A new adapter is attached on every showData call. Its row count comes from the
            // details list, read whenever the list asks.
            lvList.setAdapter(new JianChaAdapter());
            // The image string is null-checked and split on commas again on every pass. For
            // "a.jpg,b.jpg," this gives two views, because split drops trailing empty parts. Each
            // image URL is BaseImgPath followed by one part, and the launcher icon shows while
            // loading and on error.
            for (int i = 0; gaTiJianBaoGaoDetailM.getObject().getPhysical().getImgs() != null && i < gaTiJianBaoGaoDetailM.getObject().getPhysical().getImgs().split(",").length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                Glide.with(this).load(HttpIp.BaseImgPath + gaTiJianBaoGaoDetailM.getObject().getPhysical().getImgs().split(",")[i]).placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher).into(imageView);
                layImages.addView(imageView);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rows come straight from the details list of the stored reply. getItem and getItemId return
     * fixed values, so a row is identified only by its position.
     */
    private class JianChaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list gives zero rows rather than an exception.
            return gaTiJianBaoGaoDetailM.getObject().getPhysicalDetailsList() == null ? 0 : gaTiJianBaoGaoDetailM.getObject().getPhysicalDetailsList().size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled row is reused as it is, and only a null one is inflated. tv_name is
                // looked up again on every call because no holder is kept.
                convertView = LayoutInflater.from(TiJianBaoGaoDetailActivity.this).inflate(R.layout.galay_tijiaodetail_item, null);
            }
            TextView tvContent = (TextView) convertView.findViewById(R.id.tv_name);
            // Each row reads as the title, a full-width colon, then the value. A null part shows
            // as the text null through string concatenation.
            tvContent.setText(gaTiJianBaoGaoDetailM.getObject().getPhysicalDetailsList().get(position).getPhysicalDetailsTitle() + "：" + gaTiJianBaoGaoDetailM.getObject().getPhysicalDetailsList().get(position).getPhysicalDetailsValue());
            return convertView;
        }
    }

    private void init() {

    }
}
