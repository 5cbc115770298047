// Stand-in for the Alipay SDK's PayTask (billing, not rebuilt): paying needs the Alipay app or
// its pay page, which can't be had here, so every payment ends unpaid, as cancelled by the user
// (resultStatus 6001), in the result string form the callers read.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "stand-in";
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
