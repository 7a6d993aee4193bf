// Stand-in for the Alipay SDK's PayTask (a billing service): there is no Alipay here, so every
// payment ends unpaid, as if the user cancelled: resultStatus 6001, never 9000.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static final String CANCELLED = "6001";
    static final String CANCELLED_MEMO = "用户中途取消";

    public PayTask(Activity activity) {
    }

    /** Answers in the SDK's "resultStatus={..};memo={..};result={..}" form. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + CANCELLED + "};memo={" + CANCELLED_MEMO + "};result={}";
    }
}
