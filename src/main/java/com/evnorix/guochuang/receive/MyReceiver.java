/*
 * Routes JPush broadcasts by their action. Registration, notification arrival, rich-push callbacks
 * and connection changes are only logged. Custom messages and notification taps parse the
 * EXTRA_EXTRA JSON and open a detail screen chosen by its "type", passing "businessId" as an
 * extra. For identity-review results, the tap path first writes an "ispass" flag into the "info"
 * preferences. Every broadcast is logged in full through printBundle before any dispatch.
 */
package com.evnorix.guochuang.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.evnorix.guochuang.gcactivity.HuShi_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyHuShiYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.MyYiShengYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.PushDetailActivity;
import com.evnorix.guochuang.gcactivity.PushXiaoXiDetailActivity;
import com.evnorix.guochuang.gcactivity.ShangChengOrderDetailActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrderDetailActivity;
import com.evnorix.guochuang.gcactivity.YaoPinOrder_PayDetailActivity;
import com.evnorix.guochuang.gcactivity.YiSheng_MyYuYueDetailActivity;
import com.evnorix.guochuang.gcactivity.YuYueOrderDetailActivity;
import com.evnorix.guochuang.wo.MySuiFangActivity;
import com.evnorix.guochuang.wo.TiJianBaoGaoDetailActivity;
import com.evnorix.guochuang.wo.TiJianDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * One log tag is shared by every log call in this receiver, including those in printBundle.
	 */
	private static final String TAG = "JPush";
	/**
	 * Reassigned on every broadcast. Only the IDENTITY_PASS and IDENTITY_FAIL tap branches write
	 * through it.
	 */
	private SharedPreferences sp;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The file is fetched before dispatch, so sp is set whenever a tap branch writes to it.
		sp = context.getSharedPreferences("info", Context.MODE_PRIVATE);
		Bundle bundle = intent.getExtras();
		// printBundle walks every key of the extras before the action is checked, so even
		// unhandled actions are fully logged.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// The registration id is only logged here; nothing stores it.
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			processCustomMessage(context, bundle);
			// A missing or non-string "type" or "businessId" key, or an EXTRA_EXTRA that is not
			// JSON, throws inside this try; the catch then logs the error, drops the message and
			// opens no screen.
			try {
				String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
				JSONObject jsonObject = new JSONObject(json);
				String type = jsonObject.getString("type");
				String businessId = jsonObject.getString("businessId");
				// This is an else-if chain, so at most one screen opens, and an unknown type opens
				// nothing. For example, {"type":"APPOINTMENT","businessId":"42"} starts
				// YuYueOrderDetailActivity with "id" = "42".
				if(type.equals("ORDERBUS")) {

					Intent intent2 = new Intent(context,ShangChengOrderDetailActivity.class);
					// The order screen receives the id under "orderBusId", while every other
					// branch in this method uses "id".
					intent2.putExtra("orderBusId",businessId);
					// NEW_TASK is needed because a receiver's context is not an activity.
					// CLEAR_TOP reuses an existing instance of the screen and drops the activities
					// above it.
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);


				}else if(type.equals("APPOINTMENT")){

					Intent intent2 = new Intent(context,YuYueOrderDetailActivity.class);
					intent2.putExtra("id",businessId);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);

				}else if(type.equals("MSG")){

					// "MSG" opens the message-detail screen, while "SYS" below opens a different
					// push-detail screen with the same "id" extra.
					Intent intent2 = new Intent(context, PushXiaoXiDetailActivity.class);
					intent2.putExtra("id",businessId);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);

				}else if(type.equals("SYS")){

					Intent intent2 = new Intent(context, PushDetailActivity.class);
					intent2.putExtra("id",businessId);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);

				}
			}catch (Exception e){
				Log.e(TAG, "[MyReceiver] 处理自定义消息失败", e);
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// Bundle.getInt yields 0 when the notification id extra is absent.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			// Any JSONException here, including a missing "status" or "accountType" when that
			// branch needs it, is logged below, and the tap opens nothing.
			try {
				String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
				JSONObject jsonObject = new JSONObject(json);
				String type = jsonObject.getString("type");
				String businessId = jsonObject.getString("businessId");
                // The tap path uses separate ifs, not else-if. Each compares the one type string
                // for equality, so at most one branch still runs.
                if(type.equals("FOLLOWUP")){

                    Intent intent2 = new Intent(context, MySuiFangActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);

                }
				if(type.equals("REGISTER")){

				    Intent intent2;
				    // Only a status of exactly "0" opens the payment screen, with the id under
				    // "oid". Any other status opens the order detail with "id". For example,
				    // status "2" and businessId "9" start YaoPinOrderDetailActivity with id "9".
				    if(jsonObject.getString("status").equals("0")){
                        intent2 = new Intent(context, YaoPinOrder_PayDetailActivity.class);
                        intent2.putExtra("oid",businessId);
                    }else {
                        intent2 = new Intent(context, YaoPinOrderDetailActivity.class);
                        intent2.putExtra("id",businessId);
                    }

					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);

				}
				if(type.equals("MEDICALSERVICE")){

				    Intent intent2;
				    // The comparison is case-sensitive, so only the exact string "Vip" selects the
				    // VIP appointment screen. "vip" or any other value falls to the regular
				    // screen.
				    if(jsonObject.getString("accountType").equals("Vip")){

                        intent2 = new Intent(context,MyYiShengYuYueDetailActivity.class);
                        intent2.putExtra("id",businessId);
                    }else {

                        intent2 = new Intent(context,YiSheng_MyYuYueDetailActivity.class);
                        intent2.putExtra("id",businessId);
                    }
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);

				}
				if(type.equals("NURSINGSERVICE")){

				    Intent intent2;
				    if(jsonObject.getString("accountType").equals("Vip")){

                        intent2 = new Intent(context,MyHuShiYuYueDetailActivity.class);
                        intent2.putExtra("id",businessId);
                    }else {

                        intent2 = new Intent(context,HuShi_MyYuYueDetailActivity.class);
                        intent2.putExtra("id",businessId);
                    }
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent2);

				}
				// commit() writes synchronously, so "ispass" = "1" is already stored when the
				// message screen starts.
				if(type.equals("IDENTITY_PASS")) {//普通用户审核通过
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("ispass", "1");
                    edit.commit();
                    Intent intent2 = new Intent(context, PushXiaoXiDetailActivity.class);
                    intent2.putExtra("id", businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
                if(type.equals("IDENTITY_FAIL")) {//普通用户审核不通过
                    SharedPreferences.Editor edit = sp.edit();
                    // A failed review stores "-1", in the same key and order as the pass branch
                    // above.
                    edit.putString("ispass", "-1");
                    edit.commit();
                    Intent intent2 = new Intent(context,PushXiaoXiDetailActivity.class);
                    intent2.putExtra("id",businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
                // Doctor and nurse review results open the same message screen but leave "ispass"
                // untouched.
                if(type.equals("DOCTOR_IDENTITY_PASS")) {//医生审核通过
                    Intent intent2 = new Intent(context, PushXiaoXiDetailActivity.class);
                    intent2.putExtra("id", businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
                if(type.equals("DOCTOR_IDENTITY_FAIL")) {//医生审核不通过
                    Intent intent2 = new Intent(context, PushXiaoXiDetailActivity.class);
                    intent2.putExtra("id",businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
				if(type.equals("NURSE_IDENTITY_PASS")) {//护士审核通过
                    Intent intent2 = new Intent(context, PushXiaoXiDetailActivity.class);
                    intent2.putExtra("id", businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
                if(type.equals("NURSE_IDENTITY_FAIL")) {//护士审核不通过
                    Intent intent2 = new Intent(context, PushXiaoXiDetailActivity.class);
                    intent2.putExtra("id", businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
				// "PHYSICAL" opens the examination-booking detail, while "PHYSICALEXAMINATION"
				// below opens the report detail, each with "id".
				if(type.equals("PHYSICAL")) {//体检预约
                    Intent intent2 = new Intent(context, TiJianDetailActivity.class);
                    intent2.putExtra("id", businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
				if(type.equals("PHYSICALEXAMINATION")) {//体检报告
                    Intent intent2 = new Intent(context, TiJianBaoGaoDetailActivity.class);
                    intent2.putExtra("id", businessId);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);

                }
			}catch (Exception e){
				Log.e(TAG, "[MyReceiver] 处理通知点击失败", e);
			}

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// A missing extra defaults to false, so it is logged as disconnected.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			// Any action not matched above, including a null action, is only logged.
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one "\nkey:..., value:..." line per extra so the whole bundle fits in a single
		// log call.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			// Known int and boolean keys use typed getters. Every other key goes through
			// getString, which yields null, printed as "null", for non-string values.
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty or missing extras string is skipped with an info log, so it adds no
				// line.
				if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						// Each JSON field becomes its own line under the EXTRA_EXTRA key. For
						// example, {"type":"MSG","businessId":"7"} adds two lines: [type - MSG]
						// and [businessId - 7].
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON drops only the extras from the output; the remaining keys are
					// still appended.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	private void processCustomMessage(Context context, Bundle bundle) {
	}
}
