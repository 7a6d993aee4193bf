// Stand-in for LargeImageView (com.shizhefei): instead of tiling a huge image, it decodes the
// whole image once, subsampled (inSampleSize) to about the view's or the screen's size, and
// shows it fitted to the view.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

import java.io.IOException;

public class LargeImageView extends ImageView {
    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Shows the image; an unreadable one leaves the view empty. */
    public void setImage(BitmapDecoderFactory factory) {
        Bitmap bitmap = null;
        int[] size = factory.getImageInfo();
        if (size[0] > 0 && size[1] > 0) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int maxWidth = getWidth() > 0 ? getWidth() : metrics.widthPixels;
            int maxHeight = getHeight() > 0 ? getHeight() : metrics.heightPixels;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (size[0] / (options.inSampleSize * 2) >= maxWidth || size[1] / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
            try {
                BitmapRegionDecoder decoder = factory.made();
                bitmap = decoder.decodeRegion(new Rect(0, 0, size[0], size[1]), options);
                decoder.recycle();
            } catch (IOException e) {
                bitmap = null;
            }
        }
        setImageBitmap(bitmap);
    }
}
