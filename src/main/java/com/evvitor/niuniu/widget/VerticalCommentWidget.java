/*
 * Shows a post's comment list as a LinearLayout of CommentLayoutView rows. addComments keeps the
 * child count equal to the list size by trimming extra rows, adding missing ones and replacing
 * existing ones with freshly built views. Each row's text is chosen by commentSpan as a plain
 * comment or a reply. A row click comes back through onItemClick with its position and is
 * forwarded to the OnViewItemClickListener set from outside.
 */
package com.evvitor.niuniu.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.niuniu.model.CommentBean;

import java.util.List;

/**
 * Registered as every row's click listener, so a tap on a row arrives here with that row's
 * position.
 */
public class VerticalCommentWidget extends LinearLayout implements CommentLayoutView.OnItemClickListener {
    /**
     * Gap below rows in pixels, from 3sp.
     */
    private int mCommentVerticalSpace;
    private LayoutParams mLayoutParams;
    /**
     * The last list passed in; generateMarginLayoutParams reads its size to find the last row.
     */
    private List<CommentBean> mCommentBeans;
    /**
     * Must be set before any row is clicked, since onItemClick calls it without a null check.
     */
    protected OnViewItemClickListener onItemClickListener;

    public VerticalCommentWidget(Context context) {
        super(context);
        init();
    }

    public VerticalCommentWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalCommentWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mCommentVerticalSpace = ScreenUtils.spToPx(3.0F);
    }

    /**
     * A null list is stored but leaves the current rows untouched.
     */
    public void addComments(List<CommentBean> data) {
        mCommentBeans = data;
        if (data == null) return;
        final int childCount = getChildCount();
        final int countSize = data.size();
        // Extra rows are cut from the end; for example, 5 rows and 3 comments remove 2 views
        // starting at index 3.
        if (childCount > countSize) {
            //需要删除的数量
            int deleteNum = childCount - countSize;
            removeViewsInLayout(countSize, deleteNum);
        }
        for (int i = 0; i < countSize; i++) {
            View itemView = null;
            boolean isEnableReuse = i < childCount;
            if (isEnableReuse) {
                itemView = getChildAt(i);
            }
            SpannableStringBuilder commentSpan = commentSpan(data.get(i));
            if (itemView == null) {
                if (itemView == null) {
                    itemView = makeCommentItemView(commentSpan, i);
                    addViewInLayout(itemView, i, generateMarginLayoutParams(i), true);
                } else {
                    addCommentItemView(itemView, commentSpan, i);
                }
            } else {
                // A row that already exists at this index is replaced rather than updated in
                // place.
                updateCommentData(itemView, commentSpan, i);
            }
        }
        // The InLayout add and remove calls do not request a layout themselves, so one request is
        // made after the whole pass.
        requestLayout();
    }

    private View makeCommentItemView(SpannableStringBuilder commentSpan, int position) {
        return new CommentLayoutView(getContext())
                .setTranslationContent(commentSpan)
                .setCurrentPosition(position)
                .setOnItemClickListener(this);
    }

    private void addCommentItemView(View itemView, SpannableStringBuilder commentSpan, int position) {
        if (itemView instanceof CommentLayoutView) {
            CommentLayoutView view = (CommentLayoutView) itemView;
            view.setOnItemClickListener(this)
                    .setTranslationContent(commentSpan)
                    .setCurrentPosition(position);
            addViewInLayout(view, position, generateMarginLayoutParams(position), true);
        } else if (itemView instanceof TextView) {
            itemView = makeCommentItemView(commentSpan, position);
            addViewInLayout(itemView, position, generateMarginLayoutParams(position), true);
        }
    }

    /**
     * The new view is inserted at the position, which pushes the old one down by one before it is
     * removed. Children that are not CommentLayoutView are left as they are.
     */
    private void updateCommentData(View itemView, SpannableStringBuilder commentSpan, int position) {
        if (itemView instanceof CommentLayoutView) {
            View newItemView = makeCommentItemView(commentSpan, position);
            addViewInLayout(newItemView, position, generateMarginLayoutParams(position), true);
            removeViewInLayout(itemView);
        }
    }

    /**
     * New params are built on each call. Row 0 keeps the default margin and the last row gets 0;
     * for example, with 3 comments row 1 gets the 3sp gap and row 2 gets 0.
     */
    private LayoutParams generateMarginLayoutParams(int position) {
        mLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (mCommentBeans != null && position > 0) {
            mLayoutParams.bottomMargin = position == mCommentBeans.size() - 1 ? 0 : mCommentVerticalSpace;
        }
        return mLayoutParams;
    }


    /**
     * An empty ccmid builds a span from the author and text only; otherwise the span names both
     * the author and the user being replied to.
     */
    public SpannableStringBuilder commentSpan(CommentBean item) {
        if (TextUtils.isEmpty(item.getCcmid())) {
            //这里是普通评论
            return PicUrlUtils.buildCommentSpan(item.getFriend_nick1(), item.getComment_text());
        } else {
            //这是回复评论
            return PicUrlUtils.buildReplySpan(item.getFriend_nick1(), item.getFriend_nick2(), item.getComment_text());
        }
    }


    @Override
    public void onItemClick(int CurrentPosition) {
        // Passes the row position straight through to the outside listener.
        onItemClickListener.OnViewClickListener(CurrentPosition);
    }

    public void setOnItemClickListener(OnViewItemClickListener or) {
        onItemClickListener = or;
    }

    public interface OnViewItemClickListener {
        void OnViewClickListener(int CurrentPosition);
    }
}
