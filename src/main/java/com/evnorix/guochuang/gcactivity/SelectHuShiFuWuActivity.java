/*
 * Shows the nursing services already held in Params.Temp_HuShiFuWU and returns the tapped one to
 * the caller. Nothing here loads that list, so it must be filled before this screen opens.
 */
package com.evnorix.guochuang.gcactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.gcadapter.GAHuShiYuYueTypeAdapter;
import com.evnorix.guochuang.share.Params;

public class SelectHuShiFuWuActivity extends BaseActivity {


    @BindView(R.id.lv_fuwu)
    ListView lvFuwu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_yi_sheng_fu_wu);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        lvFuwu.setAdapter(new GAHuShiYuYueTypeAdapter(Params.Temp_HuShiFuWU, this));
        lvFuwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The row position indexes the same shared list the adapter was built from, and
                // the deputy senior price is the one returned.
                intent.putExtra("sid", Params.Temp_HuShiFuWU.get(position).getNursingServiceId());
                intent.putExtra("name", Params.Temp_HuShiFuWU.get(position).getNursingServiceName());
                intent.putExtra("price", Params.Temp_HuShiFuWU.get(position).getDeputySeniorPrice());
                // The result is reported with the code Params.N101 rather than a literal value.
                setResult(Params.N101, intent);
                finish();
            }
        });
    }

}
