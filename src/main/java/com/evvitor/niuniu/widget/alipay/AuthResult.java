package com.evvitor.niuniu.widget.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果，解析 AuthTask.authV2 返回的 Map（resultStatus、result、memo），
 * result 形如 success=true&auth_code=xxx&result_code=200&user_id=xxx&target_id=xxx
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param rawResult      authV2 的返回值
     * @param removeBrackets 是否去掉 result 各字段值两边的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String field : result.split("&")) {
            if (field.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", field, removeBrackets);
            } else if (field.startsWith("result_code=")) {
                resultCode = getValue("result_code=", field, removeBrackets);
            }
        }
    }

    private String getValue(String header, String field, boolean removeBrackets) {
        String value = field.substring(header.length());
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    /**
     * 结果码：9000 成功
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * 业务结果码：200 授权成功
     */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
