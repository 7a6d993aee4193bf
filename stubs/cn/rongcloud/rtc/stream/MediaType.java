/* Stand-in for the RongCloud RTC SDK: a stream's media type, numbered as the "uris" room data carries it. */
package cn.rongcloud.rtc.stream;

public enum MediaType {
    AUDIO(0), VIDEO(1), APPLICATION(2);

    private final int value;

    MediaType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MediaType getMediaType(int value) {
        for (MediaType type : values()) if (type.value == value) return type;
        return null;
    }
}
