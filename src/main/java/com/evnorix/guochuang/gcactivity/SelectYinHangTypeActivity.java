/*
 * Bank picker: posts to HttpIp.YinHangTypeList with the stored token, shows each bank name in a
 * LoopView wheel, and returns the picked name and bank id with result code 100. doWork stores the
 * response model and calls showGuanXi, which copies names in list order so the wheel index also
 * indexes getData(). Cancel finishes without a result.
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
import com.evnorix.guochuang.gcbean.GAYinHangTypeListM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.weigan.loopview.LoopView;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SelectYinHangTypeActivity extends BaseActivity {

	@BindView(R.id.wv_guanxi)
	LoopView wvGuanxi;
	@BindView(R.id.btn_cancel)
	Button btnCancel;
	@BindView(R.id.btn_save)
	Button btnSave;

	/**
	 * Bank names in the same order as getData(). Cleared if filling fails.
	 */
	private List<String> guanxiS = new ArrayList<>();
	/**
	 * Parsed response. Null until doWork runs.
	 */
	private GAYinHangTypeListM guanXiListM;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_yinhang);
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
				// Besides the not-loaded checks, the selected index must lie inside guanxiS. For
				// example, with 5 names an index of 5 returns with no result.
				if (guanXiListM == null || guanxiS.isEmpty() || wvGuanxi.getSelectedItem() >= guanxiS.size()) {
					return;
				}
				Intent i = new Intent();
				i.putExtra("name", guanxiS.get(wvGuanxi.getSelectedItem()));
				// Reads getBankId from the same position as the displayed name.
				i.putExtra("id", guanXiListM.getObject().getData().get(wvGuanxi.getSelectedItem()).getBankId());
				setResult(100, i);
				finish();
			}
		});
	}

	private void getData() {
		mRequest = NoHttp.createStringRequest(HttpIp.YinHangTypeList, HttpIp.POST);
		mRequest.setHeader("token", sp.getString("token", ""));
		CallServer.getRequestInstance().add(this,
				0,
				mRequest,
				new CustomHttpListener<GAYinHangTypeListM>
						(this, true, GAYinHangTypeListM.class) {

					@Override
					public void doWork(GAYinHangTypeListM data, String code, String codeMsg) {
						guanXiListM = data;
						showGuanXi();
					}

					@Override
					public void onFinally(JSONObject jo1, String jiekouString, boolean is) {
						super.onFinally(jo1, jiekouString, is);
						// Cleared after the first request completes, so later add calls here pass
						// false as the last argument.
						isfirst = false;
					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
						super.onFailed(what, url, tag, e, responseCode, networkMillis);
					}
				}, true, isfirst);
	}

	private void showGuanXi() {
		// On any exception the list is emptied without logging, which keeps Save inert. The wheel
		// is filled only after every name was added.
		try {
			for (int i = 0; i < guanXiListM.getObject().getData().size(); i++) {
				guanxiS.add(guanXiListM.getObject().getData().get(i).getBankName());
			}
			wvGuanxi.setItems(guanxiS);
			wvGuanxi.setItemsVisibleCount(10);
			wvGuanxi.setNotLoop();
		} catch (Exception e) {
			guanxiS.clear();
		}
	}
}
