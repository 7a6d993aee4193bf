/* Stand-in for the RongCloud RTC SDK: its error codes (the values are the stand-in's own). */
package cn.rongcloud.rtc;

public enum RTCErrorCode {
    RongRTCCodeIMError(50001),
    RongRTCCodeVoIPpNotAvailable(50002),
    /** A stream call while the local user is in no room. */
    RongRTCCodeNotInRoom(50003),
    /** A subscription to a stream its user does not publish. */
    RongRTCCodeResourceNotPublished(50004);

    private final int value;

    RTCErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
