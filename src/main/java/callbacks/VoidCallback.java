package callbacks;

import cn.rongcloud.rtc.RTCErrorCode;

/**
 * Completion callback for operations that give back no result value.
 */
public interface VoidCallback {
    /**
     * 异步处理成功
     */
    void onSuccess();

    /**
     * 异步处理失败
     *
     * @param errorCode 错误码
     */
    void onFailed(RTCErrorCode errorCode);
}
