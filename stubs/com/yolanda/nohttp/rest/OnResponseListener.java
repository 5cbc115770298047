// Stands in for NoHttp (com.yolanda.nohttp.rest): what a RequestQueue hands a reply to, on the main thread.
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    /** A 2xx reply: its parsed body and response code. */
    void onSucceed(int what, T response, int responseCode);

    /** An exception or a non-2xx reply (responseCode is 0 when no reply came). */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    /** Last call for every request: after onSucceed or onFailed, or alone when it was cancelled. */
    void onFinish(int what);
}
