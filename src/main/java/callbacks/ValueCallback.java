package callbacks;

import cn.rongcloud.rtc.RTCErrorCode;

/**
 * RTC的回调
 *
 * @param <T> 回调的结果
 */
public interface ValueCallback<T> {
    /**
     * 异步处理成功
     *
     * @param t 回调出的参数
     */
    void onSuccess(T t);

    /**
     * 异步处理失败
     *
     * @param errorCode 错误码
     */
    void onFailed(RTCErrorCode errorCode);
}
