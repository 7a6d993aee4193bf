// Stand-in for the Alipay SDK's AuthTask (a sign-in service): there is no Alipay here, so every
// authorization ends cancelled: resultStatus 6001, no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.CANCELLED);
        result.put("memo", PayTask.CANCELLED_MEMO);
        result.put("result", "");
        return result;
    }
}
