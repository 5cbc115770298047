/*
 * Detail screen that requests one record by the intent's id extra and writes name, age, ID number,
 * birth date and sex into text views. onCreate binds the views, sets the title, calls init and
 * then getData. The reply is stored in gaTaoCanDetailM, and showData copies its user info into the
 * views.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GATiJianDetailM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class TiJianDetailActivity extends BaseActivity {


    private GATiJianDetailM gaTaoCanDetailM;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_iccard)
    TextView tvIccard;
    @BindView(R.id.tv_riqi)
    TextView tvRiqi;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.lay_tu)
    LinearLayout layTu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_jian_detail);
        ButterKnife.bind(this);
        changTitle("体检明细");
        init();
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.MyTiJianDetail, HttpIp.POST);
        // The token header is read from sp, falling back to an empty string. The id is sent under
        // physicalExaminationId, unlike the report screen, which sends physicalId.
        mRequest.setHeader("token", sp.getString("token", ""));

        mRequest.add("physicalExaminationId", getIntent().getStringExtra("id"));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATiJianDetailM>(this, true, GATiJianDetailM.class) {
            @Override
            public void doWork(GATiJianDetailM gaTaoCanDetailM, String baseMsg, String json) {
                System.out.print(json);
                try {
                    // The outer field is named explicitly because the parameter of the same name
                    // hides it.
                    TiJianDetailActivity.this.gaTaoCanDetailM = gaTaoCanDetailM;
                    showData();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinally(JSONObject jsonObject, String what, boolean one) {
                super.onFinally(jsonObject, what, one);

            }

            @Override
            public void onFailed(int what, String url, Object tag,
                                 Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);

            }
        }, true, false);


    }

    /**
     * All setters run in one try and in order, so an exception stops the rest. A missing object or
     * user info leaves every view empty.
     */
    private void showData() {
        try {

            tvName.setText(gaTaoCanDetailM.getObject().getUserInfo().getIdentityUserName());
            tvAge.setText(gaTaoCanDetailM.getObject().getUserInfo().getAge());
            tvIccard.setText(gaTaoCanDetailM.getObject().getUserInfo().getIdentityNo());
            tvRiqi.setText(gaTaoCanDetailM.getObject().getUserInfo().getBirthday());
            // Because equals is called on the value, a null sex throws and leaves the sex view
            // empty, while the four fields above are already set. Any non-null value other than
            // "1" gives the second label.
            if (gaTaoCanDetailM.getObject().getUserInfo().getSex().equals("1")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }
        } catch (Exception e) {

        }
    }

    private void init() {

    }

}
