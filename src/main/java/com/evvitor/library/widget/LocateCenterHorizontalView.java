/*
 * RecyclerView that, whenever scrolling goes idle, selects the child whose centre is nearest its
 * own centre and smooth-scrolls it to the middle. Layout sets side padding from the item width
 * given by an ItemAdapter adapter, then posts the first centring once padding fits and nothing is
 * selected. Selection changes reach the adapter's onViewSelected, old holder first.
 */
package com.evvitor.library.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向滚动选择器：滚动停止时把离中线最近的一项移到正中并选中它，
 * 通过适配器实现的ItemAdapter.onViewSelected通知选中与取消选中。
 * 左右留出半个控件减半个条目的内边距，首尾两项也能停在中间。
 */
public class LocateCenterHorizontalView extends RecyclerView {

    /**
     * Adapter position currently selected; NO_POSITION before the first centring.
     */
    private int selectedPosition = NO_POSITION;

    /**
     * 适配器实现此接口：getItemView返回一个条目View（用来取条目宽度）。
     */
    public interface ItemAdapter {
        View getItemView();

        void onViewSelected(boolean selected, int pos, RecyclerView.ViewHolder holder, int itemWidth);
    }

    public LocateCenterHorizontalView(Context context) {
        this(context, null);
    }

    public LocateCenterHorizontalView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LocateCenterHorizontalView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Items must draw inside the padding so the first and last ones can reach the centre.
        setClipToPadding(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final int itemWidth = itemWidth();
        if (itemWidth <= 0) {
            return;
        }
        // Example: a 1080 px wide view with 200 px items gets 440 px each side, so the first
        // item's centre can sit at 540.
        final int padding = Math.max(0, (getWidth() - itemWidth) / 2);
        if (getPaddingLeft() != padding || getPaddingRight() != padding) {
            // Padding is changed in a posted runnable rather than during layout; the resulting
            // relayout comes back here and then reaches the centring branch.
            post(new Runnable() {
                @Override
                public void run() {
                    setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
                }
            });
        } else if (selectedPosition == NO_POSITION) {
            post(new Runnable() {
                @Override
                public void run() {
                    locateCenter();
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            locateCenter();
        }
    }

    private int itemWidth() {
        if (getAdapter() instanceof ItemAdapter) {
            View itemView = ((ItemAdapter) getAdapter()).getItemView();
            return itemView == null ? 0 : itemView.getWidth();
        }
        return 0;
    }

    /**
     * 选中离中线最近的一项，并把它滚动到正中
     */
    private void locateCenter() {
        int center = getWidth() / 2;
        View closest = null;
        int offset = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Signed distance from child centre to view centre; positive means the child is right
            // of centre, the direction smoothScrollBy needs.
            int childOffset = (child.getLeft() + child.getRight()) / 2 - center;
            if (Math.abs(childOffset) < Math.abs(offset)) {
                offset = childOffset;
                closest = child;
            }
        }
        if (closest == null) {
            return;
        }
        select(getChildAdapterPosition(closest));
        if (offset != 0) {
            smoothScrollBy(offset, 0);
        }
    }

    private void select(int position) {
        // Unattached positions, re-selecting the current item and adapters without ItemAdapter are
        // ignored.
        if (position == NO_POSITION || position == selectedPosition || !(getAdapter() instanceof ItemAdapter)) {
            return;
        }
        ItemAdapter adapter = (ItemAdapter) getAdapter();
        int itemWidth = itemWidth();
        if (selectedPosition != NO_POSITION) {
            ViewHolder old = findViewHolderForAdapterPosition(selectedPosition);
            // A recycled old holder gets no deselect callback, but the new position is still
            // stored.
            if (old != null) {
                adapter.onViewSelected(false, selectedPosition, old, itemWidth);
            }
        }
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null) {
            adapter.onViewSelected(true, position, holder, itemWidth);
        }
        selectedPosition = position;
    }
}
