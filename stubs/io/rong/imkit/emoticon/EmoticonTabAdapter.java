/* Stand-in for the RongCloud IM kit: the emoticon board. initTabs collects tabs per module tag; bindView puts the
 * board (one page per tab, stacked) into a parent, after which it is initialized and can be shown or hidden. */
package io.rong.imkit.emoticon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EmoticonTabAdapter {
    private final Map<String, List<IEmoticonTab>> tabs = new LinkedHashMap<>();
    private LinearLayout board;

    public void initTabs(List<IEmoticonTab> tabs, String tag) {
        if (tabs != null) this.tabs.put(tag, new ArrayList<>(tabs));
    }

    public void bindView(ViewGroup parent) {
        board = new LinearLayout(parent.getContext());
        board.setOrientation(LinearLayout.VERTICAL);
        for (List<IEmoticonTab> list : tabs.values()) {
            for (IEmoticonTab tab : list) board.addView(tab.obtainTabPager(parent.getContext()));
        }
        board.setVisibility(View.GONE);
        parent.addView(board);
    }

    public boolean isInitialized() {
        return board != null;
    }

    public int getVisibility() {
        return board == null ? View.GONE : board.getVisibility();
    }

    public void setVisibility(int visibility) {
        if (board != null) board.setVisibility(visibility);
    }
}
