package com.evvitor.niuniu.model;

/**
 * 充值签名: body is the signed Alipay order string the server returns for a recharge.
 */
public class SignEntity {

    private String body;

    public String getBody() {
        return body;
    }
}
