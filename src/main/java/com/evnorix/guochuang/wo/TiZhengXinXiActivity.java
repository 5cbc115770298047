/*
 * Edits the user's body measurements. onCreate fetches the stored record, showData writes its nine
 * values into the edit fields, and the toolbar's Save button posts all nine texts back. Two text
 * watchers, one on height and one on weight, recompute tvZhishu as weight divided by height
 * squared whenever either field changes, including when showData fills them. gaTiZhengXinXiM
 * carries the fetched record from getData's callback to showData.
 */
package com.evnorix.guochuang.wo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GATiZhengXinXiM;
import com.evnorix.guochuang.gcbean.ReturnM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

public class TiZhengXinXiActivity extends BaseActivity {

    @BindView(R.id.btn_wenzi)
    Button btnWenzi;
    @BindView(R.id.et_shengao)
    EditText etShengao;
    @BindView(R.id.et_tizhong)
    EditText etTizhong;
    @BindView(R.id.et_xueyaoshou)
    EditText etXueyaoshou;
    @BindView(R.id.et_xueyaoshu)
    EditText etXueyaoshu;
    @BindView(R.id.et_xuetang)
    EditText etXuetang;
    @BindView(R.id.et_xuexing)
    EditText etXuexing;
    @BindView(R.id.et_yaowei)
    EditText etYaowei;
    @BindView(R.id.et_tunwei)
    EditText etTunwei;
    @BindView(R.id.et_xiongwei)
    EditText etXiongwei;
    @BindView(R.id.tv_zhishu)
    TextView tvZhishu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_zheng_xin_xi);
        ButterKnife.bind(this);
        changTitle("体征信息");
        init();
        getData();
    }

    /**
     * Set only in getData's callback and read by showData; save posts the field texts instead of
     * this object.
     */
    private GATiZhengXinXiM gaTiZhengXinXiM;

    private void init() {
        // The shared toolbar text button becomes the Save button here and is made visible.
        btnWenzi.setText("保存");
        btnWenzi.setVisibility(View.VISIBLE);
        btnWenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });

        etShengao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Both fields must be filled; when either is empty, the previous index text stays
                // as it is.
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(etTizhong.getText().toString())) {
                    return;
                }
                float v;
                try {
                    // Reads the text of both fields, not just the one that changed: height 1.75
                    // and weight 70 give 70 / 3.0625 = 22.857143. Non-numeric text such as "."
                    // ends the method. A height of 0 throws nothing, because float division gives
                    // Infinity (or NaN when weight is also 0), and that text is shown.
                    v = Float.valueOf(etTizhong.getText().toString()) / (Float.valueOf(etShengao.getText().toString()) * Float.valueOf(etShengao.getText().toString()));
                } catch (NumberFormatException e) {
                    return;
                }
                tvZhishu.setText(v + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etTizhong.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the height watcher with the emptiness check reversed, so typing in
                // either field updates the same index.
                if (TextUtils.isEmpty(charSequence) || TextUtils.isEmpty(etShengao.getText().toString())) {
                    return;
                }
                float v;
                try {
                    v = Float.valueOf(etTizhong.getText().toString()) / (Float.valueOf(etShengao.getText().toString()) * Float.valueOf(etShengao.getText().toString()));
                } catch (NumberFormatException e) {
                    return;
                }
                tvZhishu.setText(v + "");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Posts only the token; the decoded record is stored and then displayed, and any exception
     * thrown while showing it is ignored.
     */
    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.TiZhengXinxi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GATiZhengXinXiM>(this, true, GATiZhengXinXiM.class) {
            @Override
            public void doWork(GATiZhengXinXiM bean, String json, String key) {
                // Prints the callback key to standard output, without a newline.
                System.out.print(key);
                try {
                    gaTiZhengXinXiM = bean;
                    showData();
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String key, boolean isNetData) {
                super.onFinally(jsonObject, key, isNetData);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }

    private void showData() {
        try {
            // Setting height and then weight fires both watchers, so a loaded record also fills in
            // the index. Any exception, such as a missing sign object, stops the remaining
            // assignments and leaves the later fields as they were.
            etShengao.setText(gaTiZhengXinXiM.getObject().getSign().getHeight());
            etTizhong.setText(gaTiZhengXinXiM.getObject().getSign().getWeight());
            etXueyaoshou.setText(gaTiZhengXinXiM.getObject().getSign().getSystolic());
            etXueyaoshu.setText(gaTiZhengXinXiM.getObject().getSign().getDiastolic());
            etXuetang.setText(gaTiZhengXinXiM.getObject().getSign().getBloodGlucose());
            etXuexing.setText(gaTiZhengXinXiM.getObject().getSign().getBloodGroup());
            etXiongwei.setText(gaTiZhengXinXiM.getObject().getSign().getBust());
            etYaowei.setText(gaTiZhengXinXiM.getObject().getSign().getWaist());
            etTunwei.setText(gaTiZhengXinXiM.getObject().getSign().getHips());
        } catch (Exception e) {

        }

    }

    /**
     * Sends every field's current text unchecked, empty ones included; the computed index is not
     * sent.
     */
    private void save() {
        mRequest = NoHttp.createStringRequest(HttpIp.SaveTiZhengXinXi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        mRequest.add("height", etShengao.getText().toString());
        mRequest.add("weight", etTizhong.getText().toString());
        mRequest.add("systolic", etXueyaoshou.getText().toString());
        mRequest.add("diastolic", etXueyaoshu.getText().toString());
        mRequest.add("bloodGlucose", etXuetang.getText().toString());
        mRequest.add("bloodGroup", etXuexing.getText().toString());
        // Waist, hips and bust come from the same fields that showData fills from getWaist,
        // getHips and getBust.
        mRequest.add("waist", etYaowei.getText().toString());
        mRequest.add("hips", etTunwei.getText().toString());
        mRequest.add("bust", etXiongwei.getText().toString());
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ReturnM>(this, true, ReturnM.class) {
            @Override
            public void doWork(ReturnM bean, String json, String key) {
                System.out.print(key);
                try {
                    // doWork shows this toast without reading the returned bean.
                    Utils.showToast(TiZhengXinXiActivity.this,"保存成功");
                } catch (Exception e) {

                }

            }

            @Override
            public void onFinally(JSONObject jsonObject, String key, boolean isNetData) {
                super.onFinally(jsonObject, key, isNetData);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, false);
    }
}
