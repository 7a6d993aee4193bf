/*
 * Turns a network or parsing Throwable into a message for the user. handleException logs the
 * throwable, picks an error code and text by its type, shows the text as a toast and returns it.
 * HTTP failures get their text from getHttpStatusMessage, which maps status codes and falls back
 * to a supplied or default message. ResponseThrowable carries the chosen code and message together
 * with the original cause.
 */
package com.evvitor.library.utils;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.evvitor.library.BasicApplication;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 错误码处理
 */
public class ErrorUtils {

    public static String handleException(Throwable e) {
        LogUtils.info("ContentValues", "e.toString = " + e.toString());
        ResponseThrowable ex;
        // The checks run in order and the first matching type wins, so a subclass must be checked
        // before its superclass to keep its own message.
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            ex.code = httpException.code();
            ex.message = getHttpStatusMessage(String.valueOf(httpException.code()), "网络未知错误");
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // A ServerException keeps its own code and message instead of taking an ERROR
            // constant.
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.message = resultException.message;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "数据解析错误";
        } else if (e instanceof ConnectException) {
            ex = new ResponseThrowable(e, ERROR.CONNECT_FAILED);
            ex.message = "连接服务器失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof NetworkErrorException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_UNAVAILABLE);
            ex.message = "网络不可用，请稍后重试";
        } else if (e instanceof NullPointerException) {
            ex = new ResponseThrowable(e, ERROR.NETWORK_UNAVAILABLE);
            ex.message = "数据为空";
            // A NullPointerException returns before the toast, so this case is only logged and
            // returned.
            return ex.message;
        } else {
            // Every other type, including unknown ones, gets NETWORK_UNAVAILABLE and the generic
            // message.
            ex = new ResponseThrowable(e, ERROR.NETWORK_UNAVAILABLE);
            ex.message = "网络未知错误";
        }
        ToastUtils.showToast(BasicApplication.getContext(), ex.message);
        return ex.message;
    }

    /**
     * 约定异常
     */
    class ServerException extends RuntimeException {
        /**
         * Whoever throws the exception sets these fields; handleException copies both into its
         * ResponseThrowable.
         */
        int code;
        String message;
    }

    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        /**
         * The cause stays available through getCause(). message is a public field that
         * handleException sets after construction.
         */
        public ResponseThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }
    }

    /**
     * 约定异常
     */
    public class ERROR {
        /** 未知错误 */
        public static final int NETWORK_UNAVAILABLE = 1000;
        /** 解析错误 */
        public static final int PARSE_ERROR = 1001;
        /** 连接失败 */
        public static final int CONNECT_FAILED = 1002;
        /** 请求失败 */
        public static final int HTTP_ERROR = 1003;
        /** 证书验证失败 */
        public static final int SSL_ERROR = 1005;
    }

    public static String getHttpStatusMessage(String httpStatusCode, String message) {
        // httpStatusCode must not be null, because switching on a null String throws
        // NullPointerException.
        switch (httpStatusCode) {
            case "100":
                return "请继续请求";
            case "101":
                return "服务器协议已切换";
            case "400":
                return "请求错误";
            case "401":
                return "请求要求身份验证";
            case "403":
                return "服务器拒绝请求";
            case "404":
                return "请求的网页不存在";
            case "405":
                return "服务器找不到请求的网页";
            case "406":
                return "无法使用请求的内容特性响应请求的网页";
            case "407":
                return "需要代理授权";
            case "408":
                return "服务器等候请求发生超时";
            case "409":
                return "服务器在完成请求时发生冲突";
            case "410":
                return "请求资源已删除";
            case "411":
                return "请求长度无效";
            case "412":
                return "未满足前提条件";
            case "413":
                return "请求实体过大";
            case "414":
                return "请求的 URI 过长";
            case "415":
                return "不支持的媒体类型";
            case "416":
                return "请求范围不符合要求";
            case "417":
                return "未满足期望值";
            case "500":
                return "系统繁忙，请稍后再试";
            case "501":
                return "服务器不具备完成请求的功能";
            case "502":
                return "服务器异常，请稍后再试";
            case "503":
                return "服务器不可用";
            case "504":
                return "网络请求超时";
            default:
                break;
        }
        // A code with no case, such as "418", returns message, or the default text when message is
        // null or empty.
        if (TextUtils.isEmpty(message)) {
            return "网络未知错误";
        }

        return message;
    }

}
