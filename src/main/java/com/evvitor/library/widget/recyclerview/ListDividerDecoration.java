/*
 * Subclass of DividerItemDecoration with no changes; the constructor hands every argument straight
 * to it.
 */
package com.evvitor.library.widget.recyclerview;

import android.content.Context;

/**
 * 列表分割线，同DividerItemDecoration。
 */
public class ListDividerDecoration extends DividerItemDecoration {

    public ListDividerDecoration(Context context, int orientation, int dividerHeight, int dividerColor) {
        super(context, orientation, dividerHeight, dividerColor);
    }
}
