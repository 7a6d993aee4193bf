/*
 * RecyclerView adapter that inflates layoutId for each data row and hands binding to covert, with
 * an optional single header at adapter position 0. Positions are shifted by headerCount
 * throughout: getItemViewType marks position 0 as header when one is set, onBindViewHolder
 * subtracts it before indexing the list, and the click listeners subtract it from the holder's
 * current position.
 */
package com.evvitor.library.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用RecyclerView适配器：每项用layoutId布局，子类在covert中绑定数据。
 * 可加一个头部View（占第0个位置）；covert、getItem和点击回调中的position都是数据列表中的下标，不含头部。
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    protected Context mContext;
    /**
     * Held by reference; changes to it need the matching notify calls.
     */
    private final List<T> mItems;
    private final int mLayoutId;
    private View mHeaderView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseRecyclerAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mItems = list;
        this.mLayoutId = layoutId;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public interface OnItemLongClickListener {
        void onLongListener(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnLongListener(OnItemLongClickListener listener) {
        this.mOnItemLongClickListener = listener;
    }

    public void setHeaderView(View headerView) {
        // Replacing a header reports a removal then an insertion at position 0; passing null only
        // removes it.
        if (mHeaderView != null) {
            notifyItemRemoved(0);
        }
        this.mHeaderView = headerView;
        if (headerView != null) {
            notifyItemInserted(0);
        }
    }

    /**
     * Takes a data index, not an adapter position: with a header, adapter position 3 is
     * getItem(2).
     */
    public T getItem(int position) {
        return mItems.get(position);
    }

    /**
     * 把第n个位置（含头部的位置）滚动到列表顶部
     */
    public static void MoveToPosition(LinearLayoutManager manager, int n) {
        manager.scrollToPositionWithOffset(n, 0);
    }

    /**
     * 绑定一项数据，子类覆盖
     */
    protected void covert(T item, RecyclerViewHolder holder, int position) {
    }

    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return mHeaderView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so it stays right after inserts and removals; NO_POSITION
                // (-1) minus the header count stays negative and is ignored.
                int position = holder.getAdapterPosition() - headerCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition() - headerCount();
                if (mOnItemLongClickListener != null && position >= 0) {
                    mOnItemLongClickListener.onLongListener(v, position);
                    return true;
                }
                // Without a listener the long press is left unconsumed.
                return false;
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header, adapter position 1 binds list index 0.
        int realPosition = position - headerCount();
        covert(mItems.get(realPosition), holder, realPosition);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so only the header, if any, is shown.
        return (mItems == null ? 0 : mItems.size()) + headerCount();
    }
}
