package com.evnorix.guochuang.nohttp;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * For replies that are not in the backend's {"code","info","object"} form (the map place search):
 * any reply that parses into the bean goes to doWork(bean, "", reply), and nothing is read as a
 * code. onFinally gets the reply object and an empty code.
 */
public abstract class CustomHttpListener3<T> extends CustomHttpListener<T> {

    public CustomHttpListener3(Context context, boolean isShowMsg, Class<T> dataClass) {
        super(context, isShowMsg, dataClass);
    }

    @Override
    public void onSucceed(int what, String response, int responseCode) {
        JSONObject jo = null;
        T data = null;
        try {
            jo = new JSONObject(response);
            data = new Gson().fromJson(response, dataClass);
        } catch (JSONException | JsonParseException e) {
            showMsg("数据解析失败");
        }
        if (data != null) {
            doWork(data, "", response);
        }
        onFinally(jo, "", true);
    }
}
