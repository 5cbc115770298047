/*
 * Sets the payment password in two steps: request an SMS code, then submit that code with a
 * 6-character password. Both buttons are handled in onTouch on ACTION_UP. getv sends the stored
 * phone number DES-encoded with a key and IV derived from the current time. On success it disables
 * the button and starts a 60-second countdown driven by handler_time and runnable. reg checks the
 * inputs locally, then posts the token, phone, code and password; success shows a toast and
 * finishes.
 */
package com.evnorix.guochuang.gcactivity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evnorix.guochuang.DesUtils.DESUtil;
import com.evnorix.guochuang.DesUtils.JiaMiUtils;
import com.evnorix.guochuang.R;
import com.evnorix.guochuang.activity.BaseActivity;
import com.evnorix.guochuang.bean.GetVM;
import com.evnorix.guochuang.gcbean.LoginM;
import com.evnorix.guochuang.nohttp.CallServer;
import com.evnorix.guochuang.nohttp.CustomHttpListener;
import com.evnorix.guochuang.share.HttpIp;
import com.evnorix.guochuang.utils.Utils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.CacheMode;

import java.util.Calendar;

import org.json.JSONObject;

public class SettingPayMiMaActivity extends BaseActivity implements View.OnTouchListener {


	@BindView(R.id.et_v)
	EditText etV;
	@BindView(R.id.btn_getV)
	Button btnGetV;
	@BindView(R.id.et_pwd)
	EditText etPwd;
	@BindView(R.id.btn_reg)
	Button btnReg;
	@BindView(R.id.et_rpwd)
	EditText etRpwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settingpaymima);
		ButterKnife.bind(this);
		changTitle("设置支付密码");
		init();
	}

	private void init() {
		btnGetV.setOnTouchListener(this);
		btnReg.setOnTouchListener(this);
	}

	/**
	 * Returns true for every event, so the buttons' own click handling never runs. Each action
	 * fires only once the finger lifts.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		switch (motionEvent.getAction()) {
			case MotionEvent.ACTION_UP:
				switch (view.getId()) {
					case R.id.btn_getV:
						// setClickable(false) does not stop a touch listener, so this check is
						// what blocks a new code request while the countdown runs.
						if (btnGetV.isClickable()) {
							getv();
						}
						break;
					case R.id.btn_reg:
						reg();
						break;
				}
				break;
		}
		return true;
	}

	private void getv() {
		mRequest = NoHttp.createStringRequest(HttpIp.GetV, HttpIp.POST);

		// One millisecond timestamp feeds the key, the IV and the "time" field, so all three must
		// come from this single value.
		String time = "" + Calendar.getInstance().getTimeInMillis();
		String key = JiaMiUtils.getkey(time);
		// DESIV is static state in JiaMiUtils, overwritten on every code request.
		JiaMiUtils.DESIV = JiaMiUtils.getiv(time);
		String tel = DESUtil.encode(key, sp.getString("tel", ""));
		mRequest.add("mobile", tel);
		mRequest.add("time", time);
		mRequest.add("smsKey", "YOUR_SMS_KEY");
		mRequest.add("isReg", String.valueOf(false));
		CallServer.getRequestInstance().add(this,
				0,
				mRequest,
				new CustomHttpListener<GetVM>
						(this, true, GetVM.class) {

					@Override
					public void doWork(GetVM data, String code, String codeMsg) {
						System.out.print(codeMsg);
						btnGetV.setClickable(false);
						// First tick comes one second later. The runnable then reschedules itself.
						handler_time.postDelayed(runnable, 1000);
						Utils.showToast(SettingPayMiMaActivity.this, "验证码已发到您手机，请注意查收！");
					}

					@Override
					public void onFinally(JSONObject jo1, String jiekouString, boolean is) {
						super.onFinally(jo1, jiekouString, is);
						// Set back to true after every reply, so each request passes true as the
						// last argument to add.
						isfirst = true;
						// Any code other than "100" shows the server's "info" text. If "info" is
						// missing, the exception is swallowed and nothing appears.
						if (!jiekouString.equals("100")) {
							try {
								Utils.showToast(SettingPayMiMaActivity.this, jo1.getString("info"));
							} catch (Exception e) {

							}
						}
					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
						super.onFailed(what, url, tag, e, responseCode, networkMillis);
					}
				}, true, isfirst);
	}

	private void reg() {
		if (Utils.isEmptyEdit(etV)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (Utils.isEmptyEdit(etPwd)) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the length is checked here. For example, a 5-character entry stops with a toast.
		if (etPwd.getText().toString().length() != 6) {
			Toast.makeText(this, "请输入6位数字密码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!etPwd.getText().toString().equals(etRpwd.getText().toString())) {
			Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		mRequest = NoHttp.createStringRequest(HttpIp.SettingPayPassword, HttpIp.POST);
		mRequest.setCacheKey(HttpIp.SettingPayPassword);
		// With ONLY_REQUEST_NETWORK the reply always comes from the network, never from the cache
		// entry under this key.
		mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
		mRequest.setHeader("token", sp.getString("token", ""));
		// The phone goes as stored here, while getv sends it DES-encoded.
		mRequest.add("mobile", sp.getString("tel", ""));
		mRequest.add("smscode", etV.getText().toString());
		mRequest.add("pwd", etPwd.getText().toString());

		CallServer.getRequestInstance().add(this,
				0,
				mRequest,
				new CustomHttpListener<LoginM>
						(this, true, LoginM.class) {

					@Override
					public void doWork(LoginM data, String code, String codeMsg) {
						System.out.print(codeMsg);
						Utils.showToast(SettingPayMiMaActivity.this, "修改成功");
						finish();
					}

					@Override
					public void onFinally(JSONObject jo1, String jiekouString, boolean is) {
						super.onFinally(jo1, jiekouString, is);
						isfirst = true;
						if (!jiekouString.equals("100")) {
							try {
								Utils.showToast(SettingPayMiMaActivity.this, jo1.getString("info"));
							} catch (Exception e) {

							}
						}
					}

					@Override
					public void onFailed(int what, String url, Object tag, Exception e, int responseCode, long networkMillis) {
						super.onFailed(what, url, tag, e, responseCode, networkMillis);
					}
				}, true, isfirst);
	}

	/**
	 * Seconds left in the countdown. Reset to 60 when it reaches 0, so the next request starts a
	 * full minute.
	 */
	private int timer = 60;
	private Handler handler_time = new android.os.Handler();
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {

			// Trace: the first tick makes it 59 and shows "59秒后继续". The 60th tick reaches 0,
			// re-enables the button and restores its label without scheduling again.
			timer--;
			if (timer == 0) {
				btnGetV.setClickable(true);
				btnGetV.setText("获取验证码");
				timer = 60;
			} else {

				handler_time.postDelayed(this, 1000);
				btnGetV.setText((timer) + "秒后继续");
				btnGetV.setClickable(false);
			}

		}
	};

	@Override
	protected void onDestroy() {
		// Drops the pending tick so the runnable no longer touches the button after the activity
		// is gone.
		handler_time.removeCallbacks(runnable);
		super.onDestroy();
	}
}
