/*
 * Generic success-or-failure result contract, shaped like ValueCallback.
 */
package callbacks;

import cn.rongcloud.rtc.RTCErrorCode;

public interface ValueListener<T> {
    void onSuccess(T t);

    void onFailed(RTCErrorCode errorCode);
}
