/*
 * Orders Friends by sortLetters: "@" comes before everything, "#" after everything, and other
 * letters follow plain String order; sortLetters must be non-null on both sides.
 */
package com.evvitor.niuniu.widget.pinyin;

import com.evvitor.niuniu.model.db.Friends;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Friends> {

    @Override
    public int compare(Friends o1, Friends o2) {
        //这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        // Examples: "@" vs "B" returns -1, and "B" vs "#" returns -1, so "#" sinks to the end;
        // equal keys already returned 0 above.
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
