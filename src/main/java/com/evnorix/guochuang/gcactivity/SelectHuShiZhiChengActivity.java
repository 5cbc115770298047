/*
 * Lets the user pick a nurse level from a wheel and returns it. The screen reuses the
 * activity_select_yinhang layout and sets its tag label text, then getData posts with the token.
 * The reply goes to gaYiShengDengJiM, and showGuanXi copies each nurse level name into guanxiS for
 * the wheel. Save returns the selected name and that entry's nurse level value as id, with result
 * code 100.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GAHuShiDengJiM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.weigan.loopview.LoopView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectHuShiZhiChengActivity extends BaseActivity {


    @BindView(R.id.wv_guanxi)
    LoopView wvGuanxi;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    /**
     * Wheel labels in the same order as getNurseLevelList(), so the wheel's selected index
     * addresses both lists.
     */
    private List<String> guanxiS = new ArrayList<>();
    GAHuShiDengJiM gaYiShengDengJiM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_yinhang);
        ButterKnife.bind(this);
        init();
        getData();
    }

    private void init() {
        // The label text comes from code, not from the layout.
        tvTag.setText("护士职称");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until a reply has filled the list. The value sent as id is
                // getNurseLevel of the selected entry, not a separate id field.
                if (gaYiShengDengJiM == null || guanxiS.isEmpty()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("name", guanxiS.get(wvGuanxi.getSelectedItem()));
                intent.putExtra("id", gaYiShengDengJiM.getObject().getNurseLevelList().get(wvGuanxi.getSelectedItem()).getNurseLevel());
                setResult(100, intent);
                finish();
            }
        });
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.HuShiJiSuShangMen_DengJi, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GAHuShiDengJiM>(this, true, GAHuShiDengJiM.class) {
            @Override
            public void doWork(GAHuShiDengJiM response, String json, String msg) {
                gaYiShengDengJiM = response;
                showGuanXi();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                // Clears the shared isfirst flag once the request ends, on success or on failure.
                isfirst = false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, e, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    /**
     * Any exception while reading the level list, such as a null object, is caught before setItems
     * runs. The partial names are then cleared so that save stays inert.
     */
    private void showGuanXi() {
        try {
            for (int i = 0; i < gaYiShengDengJiM.getObject().getNurseLevelList().size(); i++) {
                guanxiS.add(gaYiShengDengJiM.getObject().getNurseLevelList().get(i).getNurseLevelName());
            }
            wvGuanxi.setItems(guanxiS);
            wvGuanxi.setItemsVisibleCount(10);
            wvGuanxi.setNotLoop();
        } catch (Exception e) {
            guanxiS.clear();
        }


    }

}
