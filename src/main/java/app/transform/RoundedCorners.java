/*
 * Glide bitmap transformation that redraws a bitmap at its own size with all four corners rounded.
 * The radius is given in dp and converted to pixels once, at construction. The result comes from
 * the bitmap pool when a matching bitmap is free and is newly allocated otherwise.
 */
package app.transform;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCorners extends BitmapTransformation {


    private float radius = 0f;

    public RoundedCorners(Context context) {
        // The default radius is 4 dp.
        this(context, 4);
    }

    public RoundedCorners(Context context, int dp) {
        super(context);
        // Uses the system display density; at density 3.0, a 4 dp radius becomes 12 px.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCorners(pool, toTransform);
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap toTransform) {
        if (toTransform == null) {
            return null;
        }

        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is rounded into the cache id, so radii that round to the same pixel count
        // share cached results.
        return getClass().getName() + Math.round(radius);
    }
}
