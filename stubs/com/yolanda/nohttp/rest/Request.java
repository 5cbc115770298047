// Stands in for NoHttp (com.yolanda.nohttp.rest): one HTTP request, its form fields and headers.
// It is sent by a RequestQueue; GET puts the fields in the query, POST sends them url-encoded, or as
// multipart/form-data once a FileBinary is added.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    final String url;
    final RequestMethod method;
    /** Field name to String or FileBinary, in the order added; a name added again takes the new value. */
    final Map<String, Object> params = new LinkedHashMap<>();
    final Map<String, List<String>> headers = new LinkedHashMap<>();
    private volatile boolean canceled;
    private volatile boolean finished;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the reply body into the listener's type. */
    protected abstract T parse(String body);

    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, float value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, boolean value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, FileBinary file) {
        params.put(key, file);
    }

    /** Replaces every value of the header. */
    public void setHeader(String name, String value) {
        headers.remove(name);
        addHeader(name, value);
    }

    public void addHeader(String name, String value) {
        List<String> values = headers.get(name);
        if (values == null) {
            values = new ArrayList<>();
            headers.put(name, values);
        }
        values.add(value == null ? "" : value);
    }

    /** Accepted for the callers' form; this stand-in keeps no cache. */
    public void setCacheKey(String key) {
    }

    /** Accepted for the callers' form; see CacheMode. */
    public void setCacheMode(CacheMode mode) {
    }

    /** The listener hears nothing more of this request but onFinish. */
    public void cancel() {
        canceled = true;
    }

    boolean isCanceled() {
        return canceled;
    }

    /** True once the reply was handed on, or the request was cancelled. */
    public boolean isFinished() {
        return finished || canceled;
    }

    void finish() {
        finished = true;
    }
}
