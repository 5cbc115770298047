/*
 * Lists departments fetched from HttpIp.BuMenList, posting parentId only on the second level. The
 * first-level instance is parked in the static Params.Temp_BuMen1Activity so the second level can
 * close it together with itself. The choice travels back only through static Params fields, not
 * through an activity result.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcbean.GABuMenListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.share.Params;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择科室。不带 "parentId" 打开时列出一级科室，点一项后带它的 id 再打开本页列出其下科室；
 * 在下级点选后把名称和 id 放进 Params.Temp_BuMenName / Temp_BuMenId（调用方在 onResume 里读），
 * 并关掉两级页面。
 */
public class BuMen1Activity extends BaseActivity {

    private ListView lvList;
    /**
     * Null on the first level. On the second level it holds the parent department id.
     */
    private String parentId;
    /**
     * The latest reply, which item clicks read. No rows exist to tap before it loads, because the
     * adapter is set only in doWork.
     */
    private GABuMenListM buMenListM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bu_men1);
        parentId = getIntent().getStringExtra("parentId");
        // The first level shows a fixed title. The second level shows the parent's name passed in
        // the intent.
        changTitle(parentId == null ? "选择科室" : getIntent().getStringExtra("name"));
        lvList = (ListView) findViewById(R.id.lv_list);
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same departmentList that the adapter's names were built
                // from, in the same order.
                String name = buMenListM.getObject().getDepartmentList().get(position).getDepartmentName();
                String departmentId = buMenListM.getObject().getDepartmentList().get(position).getDepartmentId();
                if (parentId == null) {
                    // 下级页选中后由它关掉本页
                    Params.Temp_BuMen1Activity = BuMen1Activity.this;
                    Intent intent = new Intent(BuMen1Activity.this, BuMen1Activity.class);
                    intent.putExtra("parentId", departmentId);
                    intent.putExtra("name", name);
                    startActivity(intent);
                } else {
                    // For example, choosing a sub-department sets both values, finishes the parked
                    // first-level page, clears the reference, then finishes this page. The user
                    // lands back on the screen that opened the first level.
                    Params.Temp_BuMenName = name;
                    Params.Temp_BuMenId = departmentId;
                    // Null when the second level was not opened from a first-level tap. In that
                    // case only this page closes.
                    if (Params.Temp_BuMen1Activity != null) {
                        Params.Temp_BuMen1Activity.finish();
                        Params.Temp_BuMen1Activity = null;
                    }
                    finish();
                }
            }
        });
        getData();
    }

    private void getData() {
        mRequest = NoHttp.createStringRequest(HttpIp.BuMenList, HttpIp.POST);
        if (parentId != null) {
            // Omitted on the first level, so that request carries no parentId.
            mRequest.add("parentId", parentId);
        }
        CallServer.getRequestInstance().add(this, 0, mRequest, new CustomHttpListener<GABuMenListM>(this, true, GABuMenListM.class) {
            @Override
            public void doWork(GABuMenListM data, String what, String json) {
                // A reply without object or departmentList throws here and leaves the list empty.
                try {
                    buMenListM = data;
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < data.getObject().getDepartmentList().size(); i++) {
                        names.add(data.getObject().getDepartmentList().get(i).getDepartmentName());
                    }
                    lvList.setAdapter(new ArrayAdapter<>(BuMen1Activity.this, android.R.layout.simple_list_item_1, names));
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinally(JSONObject jo, String what, boolean isSuccess) {
                super.onFinally(jo, what, isSuccess);
                // Set after the first reply, so later requests pass true as the last argument.
                isfirst = true;
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                super.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }
        }, true, isfirst);
    }
}
