/*
 * Holds two public lists, one of stats values and one of entries; each value carries an enabled
 * flag defaulting to true and nullable integer and long fields.
 */
package cn.rongcloud.rtc.core;

import java.util.LinkedList;

public class StatsBuffer {
    public final LinkedList<StatsValue> stats = new LinkedList<>();
    public final LinkedList<StatsEntry> entries = new LinkedList<>();

    public static class StatsEntry {
        String label;
        int flags;
        int index;
        int scale = 1;
    }

    public static class StatsValue {
        public boolean enabled = true;
        public Integer intValue;
        public Long longValue;
    }
}
