/*
 * Loads occupations from the server, shows their names on a LoopView wheel and hands the chosen
 * one back to the caller. getData fills names and keeps the whole reply in zhiYeListM. The save
 * button reads the wheel's selected index and uses it in both, so the two must stay in the same
 * order. Cancel finishes without setting a result.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.ZhiYeListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.weigan.loopview.LoopView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * 职业: picks an occupation from the server's list on a wheel, like SelectGuanXIActivity, and
 * returns result code 100 with the extras "name" and "id".
 */
public class ZhiYeActivity extends BaseActivity {
    private LoopView wvGuanxi;
    /**
     * Filled only by getData, in the order of the reply, so index i here matches
     * zhiYeListM.getObject().get(i).
     */
    private List<String> names = new ArrayList<>();
    private ZhiYeListM zhiYeListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the layout activity_select_yinhang and only relabels its tv_tag.
        setContentView(R.layout.activity_select_yinhang);
        ((TextView) findViewById(R.id.tv_tag)).setText("职业");
        wvGuanxi = (LoopView) findViewById(R.id.wv_guanxi);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the reply arrives, names is empty and zhiYeListM is still null. Returning
                // here keeps save from indexing either of them.
                if (names.isEmpty()) {
                    return;
                }
                int i = wvGuanxi.getSelectedItem();
                Intent intent = new Intent();
                intent.putExtra("name", names.get(i));
                intent.putExtra("id", zhiYeListM.getObject().get(i).getOccupationId());
                // The result code is 100 rather than RESULT_OK, so the caller has to check for 100
                // to read "name" and "id".
                setResult(100, intent);
                finish();
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.ZhiYeList, HttpIp.POST);
        mRequest.setHeader("token", sp.getString("token", ""));
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<ZhiYeListM>(this, true, ZhiYeListM.class) {
            @Override
            public void doWork(ZhiYeListM data, String code, String msg) {
                zhiYeListM = data;
                for (ZhiYeListM.ObjectBean o : data.getObject()) {
                    names.add(o.getOccupationName());
                }
                wvGuanxi.setItems(names);
                // Shows up to 10 rows and keeps the wheel from wrapping from the last item back to
                // the first.
                wvGuanxi.setItemsVisibleCount(10);
                wvGuanxi.setNotLoop();
            }
        }, true, isfirst);
    }
}
