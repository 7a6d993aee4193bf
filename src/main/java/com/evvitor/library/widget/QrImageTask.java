/*
 * Background task that renders content as a black-on-white QR bitmap 200 dp square through
 * QrCodeUtils, then sets it on an ImageView held weakly.
 */
package com.evvitor.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.evvitor.library.utils.QrCodeUtils;
import com.evvitor.library.utils.ScreenUtils;

import java.lang.ref.WeakReference;

/**
 * 后台生成二维码图片（内容为content），完成后显示在imageView中。
 */
public class QrImageTask extends AsyncTask<Void, Void, Bitmap> {

    /** 二维码边长，dp */
    private static final int QR_SIZE_DP = 200;

    private final WeakReference<ImageView> imageViewRef;
    private final String content;
    private final int size;

    public QrImageTask(ImageView imageView, String content, Context context) {
        // Weak reference so a pending task does not keep a destroyed screen's view alive.
        this.imageViewRef = new WeakReference<>(imageView);
        this.content = content;
        this.size = ScreenUtils.dpToPx(QR_SIZE_DP, context);
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        return QrCodeUtils.createQrCode(content, size, Color.BLACK, Color.WHITE);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewRef.get();
        // Skips the update if the view was collected, no bitmap was produced, or the task was
        // cancelled.
        if (imageView != null && bitmap != null && !isCancelled()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
