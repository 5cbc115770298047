/*
 * Shows the service list held in the shared static Params.Temp_YiShengFuWU and returns the tapped
 * entry to the caller. On a tap it puts the service id, the name and one price into a result
 * Intent. The price column comes from the number JiBieUtils.getYiShengJiBie returns for the
 * caller's "doclevel" extra. The static list must be filled before this screen opens, because both
 * the adapter and the click handler index into it by row position.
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
import com.evnorix.guochuang.gcadapter.GAYiShengYuYueTypeAdapter;
import com.evnorix.guochuang.share.Params;
import com.evnorix.guochuang.utils.JiBieUtils;

public class SelectYiShengFuWuActivity extends BaseActivity {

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
		lvFuwu.setAdapter(new GAYiShengYuYueTypeAdapter(Params.Temp_YiShengFuWU, this));
		lvFuwu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				Intent i2 = new Intent();
				i2.putExtra("sid", Params.Temp_YiShengFuWU.get(i).getMedicalServiceId());
				i2.putExtra("name", Params.Temp_YiShengFuWU.get(i).getMedicalServiceName());
				// Levels 1 to 4 pick the primary, intermediate, deputy senior or positive advanced
				// price. Any other value leaves "price" out of the result. For example, level 3
				// puts getDeputySeniorPrice() of row i.
				switch (JiBieUtils.getYiShengJiBie(getIntent().getStringExtra("doclevel"))) {
					case 1:
						i2.putExtra("price", Params.Temp_YiShengFuWU.get(i).getPrimaryPrice());
						break;
					case 2:
						i2.putExtra("price", Params.Temp_YiShengFuWU.get(i).getIntermediatePrice());
						break;
					case 3:
						i2.putExtra("price", Params.Temp_YiShengFuWU.get(i).getDeputySeniorPrice());
						break;
					case 4:
						i2.putExtra("price", Params.Temp_YiShengFuWU.get(i).getPositiveAdvancedPrice());
						break;
				}
				// The caller sees result code Params.N101, not RESULT_OK.
				setResult(Params.N101, i2);
				finish();
			}
		});
	}
}
