/*
 * Lets the user pick a relationship from a wheel and returns it to the caller. onCreate wires the
 * buttons and then calls getData, which posts with the token. The reply is stored in guanXiListM,
 * and showGuanXi copies each relationship name into guanxiS and loads the wheel. Save sends back
 * the selected name and its relationship id with result code 100, while Cancel just finishes.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GuanXiListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.weigan.loopview.LoopView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectGuanXIActivity extends BaseActivity {

    @BindView(R.id.wv_guanxi)
    LoopView wvGuanxi;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Wheel labels, filled in the same order as guanXiListM.getObject(), so one selected index
     * addresses both lists.
     */
    private List<String> guanxiS=new ArrayList<>();
    private GuanXiListM guanXiListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_guan_xi);
        ButterKnife.bind(this);
        init();
        getData();
    }

    private void init() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before the reply arrives, or after a failed fill, save does nothing. With three
                // relationships loaded and the wheel on index 1, the intent carries the second
                // name and the second entry's id.
                if (guanXiListM == null || guanxiS.isEmpty()) {
                    return;
                }
                Intent intent=new Intent();
                intent.putExtra("name",guanxiS.get(wvGuanxi.getSelectedItem()));
                intent.putExtra("id",guanXiListM.getObject().get(wvGuanxi.getSelectedItem()).getRelationshipId());
                setResult(100,intent);
                finish();
            }
        });
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.GuanXiList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GuanXiListM>(this, true, GuanXiListM.class) {
            @Override
            public void doWork(GuanXiListM response, String json, String msg) {
                guanXiListM=response;
                showGuanXi();
            }

            @Override
            public void onFinally(JSONObject jsonObject, String msg, boolean isSuccess) {
                super.onFinally(jsonObject, msg, isSuccess);
                // Runs after the request ends, whether it succeeded or not, and clears the shared
                // isfirst flag that was passed into this request's add call.
                isfirst=false;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, e, responseCode, networkMillis);
            }
        }, true, isfirst);
    }

    private void showGuanXi() {
        try {
            for (int i = 0; i < guanXiListM.getObject().size(); i++) {
                guanxiS.add(guanXiListM.getObject().get(i).getRelationshipName());
            }
            wvGuanxi.setItems(guanxiS);
            wvGuanxi.setItemsVisibleCount(10);
            wvGuanxi.setNotLoop();
        } catch (Exception e) {
            // The wheel items are set only after the loop completes, so on an exception the
            // partial list is emptied to keep the save guard returning early.
            guanxiS.clear();
        }


    }

}
