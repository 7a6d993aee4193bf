package callbacks;

import cn.rongcloud.rtc.RTCErrorCode;
import rtc.room.RtcRoom;

/**
 * RTC 的回调
 */
public interface ResultCallback {
    /**
     * 异步处理 成功
     */
    void onSuccess(RtcRoom room);

    /**
     * 异步处理 失败
     * @param errorCode 错误信息
     */
    void onFailed(RTCErrorCode errorCode);
}
