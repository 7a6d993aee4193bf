package rtc.callback;

import cn.rongcloud.rtc.RTCErrorCode;

/**
 * 回调接口
 *
 * @param <T> 成功结果的类型
 */
public interface Callback<T> {
    /**
     * 成功回调接口
     *
     * @param t 泛型变量
     */
    void onSuccess(T t);

    /**
     * 失败回调接口
     *
     * @param errorCode 错误码
     */
    void onFailed(RTCErrorCode errorCode);
}
