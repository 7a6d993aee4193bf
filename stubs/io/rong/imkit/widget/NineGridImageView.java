/* Stand-in for the RongCloud IM kit: a square group portrait made of up to nine member pictures in a grid
 * (1, 2x2 or 3x3 cells), each loaded with Glide. */
package io.rong.imkit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

public class NineGridImageView extends ViewGroup {
    public NineGridImageView(Context context) {
        super(context);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImagesData(List<String> urls) {
        removeAllViews();
        if (urls == null) return;
        for (String url : urls.subList(0, Math.min(9, urls.size()))) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
            if (!TextUtils.isEmpty(url)) Glide.with(getContext()).load(url).into(image);
        }
        requestLayout();
    }

    private int columns() {
        return getChildCount() <= 1 ? 1 : getChildCount() <= 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        int cell = size / columns();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns(), cell = (r - l) / columns;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = (i % columns) * cell, y = (i / columns) * cell;
            child.layout(x, y, x + cell, y + cell);
        }
    }
}
