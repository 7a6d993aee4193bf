/* Stand-in for the RongCloud RTC SDK: whether a published stream is on (NORMAL) or muted (DISABLED), numbered as the
 * "uris" room data carries it. */
package cn.rongcloud.rtc.stream;

public enum ResourceState {
    DISABLED(0), NORMAL(1);

    private final int value;

    ResourceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ResourceState valueOf(int value) {
        return value == DISABLED.value ? DISABLED : NORMAL;
    }
}
