/*
 * Shrinks a picture file into a JPEG file, and also saves bitmaps and views as PNG images. A
 * compressor is built for each source: the constructor reads only the image bounds and, for paths
 * containing jpg or jpeg, the EXIF data. compressToFile then picks a sample size from those
 * bounds, decodes at that size, turns the image upright by its EXIF orientation and writes it at
 * JPEG quality 50 to the output file. The static saveBitmap writes a bitmap into a folder as PNG,
 * and saveViewAsImage captures a view, saves it through saveBitmap on a worker thread and reports
 * the result on the UI thread.
 */
package com.evvitor.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;

import com.evvitor.library.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    private String sourcePath;
    private File outputFile;
    private int imageWidth;
    private int imageHeight;
    /**
     * Set only for paths that isJpeg accepts. It stays null otherwise, which makes rotateBitmap
     * return the image as decoded.
     */
    private ExifInterface exif;

    public ImageCompressor(String srcPath, File outputFile) throws IOException {
        if (isJpeg(srcPath)) {
            exif = new ExifInterface(srcPath);
        }
        this.outputFile = outputFile;
        this.sourcePath = srcPath;
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // A bounds-only decode allocates no pixels and only fills outWidth and outHeight, so its
        // return value is ignored.
        opt.inJustDecodeBounds = true;
        opt.inSampleSize = 1;
        BitmapFactory.decodeFile(srcPath, opt);

        imageWidth = opt.outWidth;
        imageHeight = opt.outHeight;
    }

    private boolean isJpeg(String sourceFile) {
        // A case-sensitive substring test on the whole path. A folder named jpg also matches, and
        // a .JPG extension does not.
        if (sourceFile.contains("jpeg") || sourceFile.contains("jpg"))
            return true;
        return false;
    }

    private int calculateSampleSize() {
        int sampleSize = 1;

        // Odd sizes are rounded up to even ones, which changes the stored fields. A 4031-pixel
        // width is treated as 4032.
        if (imageWidth % 2 == 1)
            imageWidth += 1;
        if (imageHeight % 2 == 1)
            imageHeight += 1;

        // thumbWidth is the shorter side and thumbHeight the longer one, so scale is the aspect
        // ratio in (0, 1] whatever the orientation.
        int thumbWidth = imageWidth > imageHeight ? imageHeight : imageWidth;
        int thumbHeight = imageWidth > imageHeight ? imageWidth : imageHeight;

        double scale = ((double) thumbWidth / thumbHeight);

        // Between 9:16 and square, the longer side picks the step. A 3024 x 4032 photo has scale
        // 0.75 and long side 4032, which falls in [1664, 4990) and gives 2.
        if (scale <= 1 && scale > 0.5625) {
            if (thumbHeight < 1664) {
                sampleSize = 1;
            } else if (thumbHeight >= 1664
                    && thumbHeight < 4990) {
                sampleSize = 2;
            } else if (thumbHeight >= 4990
                    && thumbHeight < 10240) {
                sampleSize = 4;
            } else {
                sampleSize = thumbHeight / 1280 == 0 ? 1 : thumbHeight / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // From 1:2 up to 9:16, the long side is divided by 1280. A 1080 x 1920 image gives
            // 1920 / 1280 = 1.
            sampleSize = thumbHeight / 1280 == 0 ? 1 : thumbHeight / 1280;
        } else {
            // For shapes narrower than 1:2, thumbHeight / (1280 / scale) equals the short side
            // over 1280, rounded up. A 2000 x 8000 image has scale 0.25, so 8000 / 5120 = 1.5625,
            // which gives 2.
            sampleSize = (int) Math.ceil(thumbHeight / (1280.0 / scale));
        }
        // BitmapFactory rounds inSampleSize down to a power of two, so a result of 3 decodes as 2.
        return sampleSize;
    }

    private Bitmap rotateBitmap(Bitmap bitmap) {
        if (exif != null) {
            Matrix m = new Matrix();
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            int angle = 0;
            // Only the three pure rotations are mapped. Every other orientation value, including
            // the mirrored ones, leaves angle at 0.
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                angle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                angle = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                angle = 270;
            }
            m.postRotate(angle);
            // A new bitmap is drawn through the matrix with filtering, even when the angle is 0.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return bitmap;
    }

    public File compressToFile() {

        //计算inSampleSize
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // The sample size has to be set before the real decode. It comes from the bounds read in
        // the constructor.
        newOpts.inSampleSize = calculateSampleSize();

        //真正的解码
        Bitmap bm = BitmapFactory.decodeFile(sourcePath, newOpts);
        // Returns null when the source cannot be decoded, and nothing is written then.
        if (bm == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //旋转图片
        bm = rotateBitmap(bm);
        int quality = 50;
        // The image is compressed into memory first, so the bitmap can be recycled before the file
        // is opened.
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        bm.recycle();

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(outputFile);
            fos.write(baos.toByteArray());

            fos.flush();
            fos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return outputFile;
    }

    /**
     * 保存图片
     *
     * @param bitmap
     * @param path
     * @param bitName
     * @return
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, String bitName) {
        File fileFolder = new File(path);
        // Any missing folders along the path are created.
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        File file = new File(fileFolder + "/" + bitName);
        // An existing file with the same name is deleted so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return true;

    }

    /**
     * 保存View为图片
     * @param activity
     * @param view
     * @param dir
     */
    public static void saveViewAsImage(Activity activity,View view,String dir){
        // The background is set before capture so transparent areas come out in that color in the
        // saved image.
        view.setBackgroundColor(activity.getResources().getColor(R.color.color_FAFAFA));
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        // The cache is copied because turning the drawing cache off on the next line releases it.
        // A null cache means nothing is saved and no message is shown.
        Bitmap bitmap = cache == null ? null : Bitmap.createBitmap(cache);
        view.setDrawingCacheEnabled(false);
        if (bitmap != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A millisecond timestamp name keeps repeated saves apart.
                    String name=System.currentTimeMillis() + ".png";
                    boolean flag = ImageCompressor.saveBitmap(bitmap, dir, name);
                    // Toast and view changes must run on the main thread.
                    activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    if (flag) {
                        ToastUtils.showToast(activity,"保存成功");
                        view.setBackgroundColor(activity.getResources().getColor(R.color.transparent));
                        File appDir = new File(dir, name);
                        // The media scanner broadcast makes the new file appear in gallery apps.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(appDir));
                        activity.sendBroadcast(intent);
                    }else {
                        ToastUtils.showToast(activity,"保存失败");
                    }
                    }
                    });
                }
            }).start();
        }
    }

}
