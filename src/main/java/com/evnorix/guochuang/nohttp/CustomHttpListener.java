package com.evnorix.guochuang.nohttp;

import android.content.Context;
import android.text.TextUtils;

import com.evnorix.guochuang.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.yolanda.nohttp.rest.OnResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the backend's reply {"code","info","object"}: code "100" parses the whole reply into the
 * bean with Gson and calls doWork(bean, info, reply); any other code shows the reply's info. Then,
 * on success and on failure alike, onFinally(reply object, code, came from the network) runs; after
 * a failure the reply object is null and the code empty.
 */
public abstract class CustomHttpListener<T> implements OnResponseListener<String> {

    protected Context context;
    /** Whether the listener shows the server's message and network failures as toasts. */
    protected boolean isShowMsg;
    protected Class<T> dataClass;

    public CustomHttpListener(Context context, boolean isShowMsg, Class<T> dataClass) {
        this.context = context;
        this.isShowMsg = isShowMsg;
        this.dataClass = dataClass;
    }

    public abstract void doWork(T data, String info, String response);

    @Override
    public void onSucceed(int what, String response, int responseCode) {
        JSONObject jo = null;
        String code = "";
        try {
            jo = new JSONObject(response);
            code = jo.optString("code");
        } catch (JSONException e) {
            showMsg("数据解析失败");
        }
        if ("100".equals(code)) {
            T data = null;
            try {
                data = new Gson().fromJson(response, dataClass);
            } catch (JsonParseException e) {
                showMsg("数据解析失败");
            }
            if (data != null) {
                doWork(data, jo.optString("info"), response);
            }
        } else if (jo != null) {
            showMsg(jo.optString("info"));
        }
        onFinally(jo, code, true);
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        showMsg("网络连接失败，请稍后重试");
        onFinally(null, "", false);
    }

    @Override
    public void onFinish(int what) {
    }

    /** Runs after every reply or failure; screens stop their refresh and reset isfirst here. */
    public void onFinally(JSONObject jo, String code, boolean isNet) {
    }

    protected void showMsg(String msg) {
        if (isShowMsg && !TextUtils.isEmpty(msg)) {
            Utils.showToast(context, msg);
        }
    }
}
