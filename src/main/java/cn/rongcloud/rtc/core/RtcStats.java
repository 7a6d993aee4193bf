/*
 * Holds one stats report: an id, a type, a timestamp and an array of name/value string pairs, each
 * able to print itself for logging.
 */
package cn.rongcloud.rtc.core;

public class RtcStats {
    public static class RtcStatValue {
        public final String name, value;
        public RtcStatValue(final String name, final String value) {
            this.name = name;
            this.value = value;
        }
        public String toString() {
            StringBuilder buffer = new StringBuilder();
            // Renders a pair as, for example, "[bytesSent: 1200]".
            buffer.append("[").append(name).append(": ").append(value).append("]");
            return buffer.toString();
        }
    }

    public final String id, type;
    public final double timestamp;
    public final RtcStatValue[] values;

    public RtcStats(final String id, final String type, final double timestamp,
                    final RtcStatValue[] values) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.values = values;
    }

    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("id: ").append(id).append(", type: ").append(type).append(", timestamp: ")
                .append(timestamp).append(", values: ");
        // Each value is followed by ", ", so the text ends with a trailing separator; a null
        // values array throws NullPointerException here.
        for (int i = 0; i < values.length; i++) {
            buffer.append(values[i].toString()).append(", ");
        }
        return buffer.toString();
    }
}
