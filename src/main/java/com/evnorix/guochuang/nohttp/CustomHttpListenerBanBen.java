package com.evnorix.guochuang.nohttp;

import android.content.Context;

/**
 * A quiet CustomHttpListener for lookups made in the background (the service phone number): same
 * parsing and callbacks, but neither the server's message nor a network failure is shown.
 */
public abstract class CustomHttpListenerBanBen<T> extends CustomHttpListener<T> {

    public CustomHttpListenerBanBen(Context context, boolean isShowMsg, Class<T> dataClass) {
        super(context, false, dataClass);
    }
}
