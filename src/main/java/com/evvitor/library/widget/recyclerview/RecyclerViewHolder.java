/*
 * Wraps one list row and caches its child views by id, so binding the same row again skips the
 * view-tree search; setText returns the holder so calls can be chained.
 */
package com.evvitor.library.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用ViewHolder：按id查找并缓存子View。
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        // Only a non-null cached view skips the search; an id missing from the row stores null and
        // is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view class, or a
        // ClassCastException is thrown at the assignment.
        return (V) view;
    }

    /**
     * position is the row being bound; the view is looked up by id in this row.
     */
    public <V extends View> V getView(int viewId, int position) {
        return getView(viewId);
    }

    /**
     * Same lookup as getView(viewId); position is not read.
     */
    public <V extends View> V getViewAt(int viewId, int position) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId, int position) {
        return getView(viewId);
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
