/*
 * Glide bitmap transformation that centre-crops a bitmap to the aspect ratio of the requested
 * output and rounds only the chosen corners. transform sizes the largest crop of that ratio that
 * fits the source, then scales the radius to the crop. It draws a rounded rectangle, then squares
 * off each unflagged corner by painting a plain rectangle over it. setRoundedCorners must run
 * before Glide applies the transformation; every flag defaults to false, which leaves all corners
 * square.
 */
package app.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class SelectiveRoundedCorners extends BitmapTransformation {


    /**
     * Pixel radius in output space, converted from dp with the system density.
     */
    private float radius;
    private boolean roundTopLeft = false;
    private boolean roundTopRight = false;
    private boolean roundBottomLeft = false;
    private boolean roundBottomRight = false;

    public SelectiveRoundedCorners(Context context, int dp) {
        super(context);
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public void setRoundedCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        roundTopLeft = topLeft;
        roundTopRight = topRight;
        roundBottomLeft = bottomLeft;
        roundBottomRight = bottomRight;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        int x;
        int y;
        int width;
        int height;
        if (outWidth > outHeight) {
            width = bitmap.getWidth();
            // Example: a 200x100 output on a 400x400 source gives width 400 and height 200. If
            // that height exceeded the source, the height is capped and the width recomputed from
            // it.
            height = (int) (((float) outHeight / outWidth) * bitmap.getWidth());
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (((float) outWidth / outHeight) * bitmap.getHeight());
            }
        } else if (outWidth < outHeight) {
            height = bitmap.getHeight();
            width = (int) (((float) outWidth / outHeight) * bitmap.getHeight());
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (((float) outHeight / outWidth) * bitmap.getWidth());
            }
        } else {
            // A square output keeps the largest centred square.
            height = Math.min(bitmap.getWidth(), bitmap.getHeight());
            width = height;
        }
        // Scales the output-space radius to crop pixels; a 200 px tall crop for a 100 px output
        // doubles it.
        float radius = this.radius * ((float) height / outHeight);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        x = (bitmap.getWidth() - width) / 2;
        y = (bitmap.getHeight() - height) / 2;
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            // Shifts the shader so that the crop's top-left at (x, y) maps to the canvas origin,
            // which centres the crop.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (!roundTopLeft) {
            // Each corner patch is a radius-sized square, which covers exactly that corner's arc.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!roundTopRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        if (!roundBottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        if (!roundBottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        return result;
    }

    @Override
    public String getId() {
        // The id combines the field radius with all four flags, so each corner combination is
        // cached separately.
        return getClass().getName() + radius + roundTopLeft + roundTopRight + roundBottomLeft + roundBottomRight;
    }
}
