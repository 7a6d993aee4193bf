/*
 * Image view that can force its height from its width through a width-to-height ratio, and darkens
 * its drawable while pressed. The ratio comes from the ratio XML attribute or from setRatio; 0
 * leaves measuring to the normal specs. The tint is applied on ACTION_DOWN and cleared on
 * ACTION_UP or ACTION_CANCEL. The superclass still receives every event, so clicks keep working.
 */
package com.evvitor.library.ninegirdview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.evvitor.library.R;

public class RatioImageView extends android.support.v7.widget.AppCompatImageView {

    /**
     * Width divided by height; 0 turns the override off. Views built in code with the one-argument
     * constructor, as NineGridLayout does, start at 0.
     */
    private float ratio = 0f;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0f);
        typedArray.recycle();
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0f);
        typedArray.recycle();
    }

    public void setRatio(float ratio) {
        // No layout is requested here, so the new ratio applies at the next measure pass.
        this.ratio = ratio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height becomes exact regardless of what the parent allowed. For example, width 300
        // with ratio 1.5 gives height 200, truncated to an int.
        heightMeasureSpec = ratio != 0f ? MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY) : heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // mutate gives this view its own drawable state, so the gray multiply tint
                    // does not spread to other views sharing the same drawable resource.
                    drawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                drawable = getDrawable();
                if (drawable != null) {
                    drawable.mutate().clearColorFilter();
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
