package com.evnorix.guochuang.nohttp;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

/**
 * The app's one request queue. Every screen hands its NoHttp request here with a listener; the
 * reply reaches the listener on the main thread.
 */
public class CallServer {

    private static CallServer callServer;

    private final RequestQueue requestQueue = NoHttp.newRequestQueue();

    private CallServer() {
    }

    public synchronized static CallServer getRequestInstance() {
        if (callServer == null) {
            callServer = new CallServer();
        }
        return callServer;
    }

    /**
     * @param canCancel the loading dialog may be closed with Back, which cancels the request
     * @param isLoading shows a loading dialog until the reply is handled: screens pass isfirst,
     *                  true for a first load or a submit, false for a pull-to-refresh or a page
     *                  that shows its own progress
     */
    public void add(Context context, int what, final Request<String> request, final OnResponseListener<String> listener,
                    boolean canCancel, boolean isLoading) {
        ProgressDialog dialog = null;
        if (isLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(canCancel);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    request.cancel();
                }
            });
            dialog.show();
        }
        final ProgressDialog loading = dialog;
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, String response, int responseCode) {
                dismiss();
                listener.onSucceed(what, response, responseCode);
            }

            @Override
            public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
                dismiss();
                listener.onFailed(what, url, tag, exception, responseCode, networkMillis);
            }

            @Override
            public void onFinish(int what) {
                dismiss();
                listener.onFinish(what);
            }

            private void dismiss() {
                if (loading != null && loading.isShowing()) {
                    try {
                        loading.dismiss();
                    } catch (IllegalArgumentException e) {
                        // the screen that showed it is already gone
                    }
                }
            }
        });
    }
}
