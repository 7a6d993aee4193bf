/*
 * Five-star rating view that draws grey stars and paints the filled part of each in amber by
 * clipping, so fractional values show partial stars. setStars clamps to 0..5 and redraws;
 * releasing a touch sets a whole-star count from the touched cell and reports it. Stars fit both
 * cell width and content height.
 */
package com.evvitor.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条：5颗星，setStars设置显示的星数（可含小数），点击第n颗星时星数变为n并回调。
 * wrap_content时每颗星18dp。
 */
public class RewriteRatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int DEFAULT_STAR_DP = 18;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float stars;
    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChangeListener(float count);
    }

    public RewriteRatingBar(Context context) {
        this(context, null);
    }

    public RewriteRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewriteRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
    }

    public void setStars(float stars) {
        // Example: -1 becomes 0 and 7.5 becomes 5.
        this.stars = Math.max(0f, Math.min(STAR_COUNT, stars));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default star edge in pixels, rounded: 18 dp at density 2.75 gives 49.5 + 0.5 = 50 px.
        int star = (int) (DEFAULT_STAR_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(star * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        return Math.min(width, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each star is centred in its cell; when a cell is wider than the content height the
            // star is limited by height and the gap is split on both sides.
            float left = getPaddingLeft() + cellWidth * i + (cellWidth - size) / 2;
            float top = getPaddingTop();
            buildStar(left + size / 2, top + size / 2, size / 2);
            canvas.drawPath(starPath, emptyPaint);
            // Fraction of star i to fill: with stars = 3.4, star 3 gets 0.4, stars 0 to 2 get 1
            // and star 4 gets 0.
            float fill = Math.max(0f, Math.min(1f, stars - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /** 五角星路径，外接圆圆心(cx, cy)，半径r */
    private void buildStar(float cx, float cy, float r) {
        starPath.reset();
        float inner = r * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36 degrees apart starting at the top; even k are outer points, odd k
            // inner ones at 40% of the radius.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
            if (cellWidth > 0) {
                // With 60 px cells and no padding, x = 130 gives 130 / 60 = 2.16, truncated to 2,
                // plus 1 = 3; releases past the last cell are clamped to 5 by setStars.
                int count = (int) ((event.getX() - getPaddingLeft()) / cellWidth) + 1;
                setStars(count);
                if (onStarChangeListener != null) {
                    onStarChangeListener.onStarChangeListener(stars);
                }
            }
        }
        // Consumes every touch so the up event is delivered here.
        return true;
    }
}
