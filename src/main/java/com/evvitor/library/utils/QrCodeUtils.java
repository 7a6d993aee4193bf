/*
 * Encodes text as a square QR code bitmap using ZXing. The shared hints set UTF-8, the highest
 * error-correction level H, and no margin. Each matrix cell is painted with one of two caller
 * colors, and the result is then copied onto a new bitmap of the same size.
 */
package com.evvitor.library.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * 生成二维码工具类
 */

public class QrCodeUtils {
    /**
     * Public and mutable, so any change affects every later encode.
     */
    public static final Map<EncodeHintType, Object> HINTS = new EnumMap(EncodeHintType.class);
    static {
        HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
        HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        HINTS.put(EncodeHintType.MARGIN, 0);
    }
    /**
     * 创建无LOGO二维码
     *
     * @param content
     * @param size
     * @param colorBlack
     * @param colorWhite
     * @return
     */
    public static Bitmap createQrCode(String content, int size, int colorBlack, int colorWhite) {

        Bitmap bitmap = null;

        try {

            MultiFormatWriter writer = new MultiFormatWriter();
            // The matrix is requested at size × size, which the pixel loop below relies on.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size,HINTS);

            // Row-major layout: for size 200 this holds 40000 ints, and point (3,2) sits at index
            // 2*200+3 = 403.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++)
                for (int x = 0; x < size; x++)
                    if (matrix.get(x, y))  //判断该点是否需要染色
                        pixels[y * size + x] = colorBlack;  //指定为黑色
                    else
                        pixels[y * size + x] = colorWhite;  //指定为白色
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);

            bitmap = scaleBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
            // Any encoding or bitmap failure makes the method return null instead of throwing.
            bitmap = null;
        }

        return bitmap;

    }

    //将二维码绘制到新的bitmap上
    private static Bitmap scaleBitmap(Bitmap origin) {

        if (origin == null) {

            return null;

        }

        int width = origin.getWidth();

        int height = origin.getHeight();

        // One fifth of the width as a float; a 400 pixel bitmap gives 80.0.
        float scaleWidth = (float) width * 1.0f / 5.0f;

        // Same width, height and ARGB_8888 config as the input. The original is drawn at (0,0)
        // without a paint.
        Bitmap newBM = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        try {

            Canvas canvas = new Canvas(newBM);

            canvas.drawBitmap(origin, 0, 0, null);

            canvas.scale(scaleWidth, scaleWidth, width / 2, height / 2);

            canvas.save();

            canvas.restore();

        } catch (Exception e) {

            e.printStackTrace();

            // Returns null on failure, which createQrCode passes on to its caller.
            newBM = null;

        }

        return newBM;

    }
}
