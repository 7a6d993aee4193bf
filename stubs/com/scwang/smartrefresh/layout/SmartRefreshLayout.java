// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh): a layout around its content that
// starts a refresh when the content, already at its top, is pulled down past a threshold, and a
// load-more when it is pulled up at its bottom; the app's listeners are called and the state
// holds until finishRefresh / finishLoadMore. Refresh is on by default; load-more turns on with
// its listener unless setEnableLoadMore chose. No header or footer is drawn: the content moves.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0, REFRESHING = 1, LOADING = 2;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean noMoreData;
    private int state = NONE;
    private float downY;
    /** +1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragging;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != NONE || !enableRefresh) {
            return false;
        }
        state = REFRESHING;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != NONE || !enableLoadMore || noMoreData) {
            return false;
        }
        state = LOADING;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        return true;
    }

    /** Ends a refresh; fresh data may have more pages again. */
    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = NONE;
        }
        noMoreData = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == LOADING) {
            state = NONE;
        }
        return this;
    }

    /** Ends a load-more and stops further ones until setNoMoreData(false) or a finished refresh. */
    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        noMoreData = true;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return state == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return state == LOADING;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private int pullDirection(float dy) {
        if (state != NONE || Math.abs(dy) <= touchSlop) {
            return 0;
        }
        if (dy > 0 && enableRefresh && !contentCanScroll(-1)) {
            return 1;
        }
        if (dy < 0 && enableLoadMore && !noMoreData && !contentCanScroll(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            dragging = pullDirection(ev.getY() - downY);
        }
        return dragging != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0) {
                    dragging = pullDirection(ev.getY() - downY);
                }
                if (dragging != 0) {
                    float dy = ev.getY() - downY;
                    offset = dragging > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2;
                    moveContent(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledFar = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= triggerDistance;
                int direction = dragging;
                dragging = 0;
                offset = 0;
                moveContent(0);
                if (pulledFar && direction > 0) {
                    autoRefresh();
                } else if (pulledFar && direction < 0) {
                    autoLoadMore();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveContent(float translation) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(translation);
        }
    }
}
