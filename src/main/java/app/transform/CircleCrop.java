/*
 * Glide bitmap transformation that crops the centre square of a bitmap and paints it as an
 * anti-aliased circle on an ARGB_8888 bitmap, reusing one from the pool when possible. The
 * requested output size is ignored, and the result side equals the source's shorter side.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class CircleCrop extends BitmapTransformation {


    public CircleCrop(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return cropCircle(pool, toTransform);
    }

    private static Bitmap cropCircle(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        // Example: a 300x200 bitmap gives source 200, x 50 and y 0, so the middle 200x200 square
        // is kept.
        int source = Math.min(toTransform.getWidth(), toTransform.getHeight());

        int x = (toTransform.getWidth() - source) / 2;
        int y = (toTransform.getHeight() - source) / 2;

        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, source, source);
        Bitmap result = pool.get(source, source, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source, source, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = source / 2f;
        // Pixels outside the circle are never painted and keep whatever the result bitmap holds.
        canvas.drawCircle(r, r, r, paint);

        return result;
    }

    @Override
    public String getId() {
        // The id is constant because the output depends on no settings.
        return getClass().getName();
    }
}
