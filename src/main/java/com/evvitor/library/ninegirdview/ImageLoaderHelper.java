/*
 * Static helpers around Universal Image Loader: one builds a display-options set, and the other
 * forwards a display request to the loader singleton with the given options and listener.
 */
package com.evvitor.library.ninegirdview;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evvitor.library.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderHelper {

    public static DisplayImageOptions defaultOptions(){
        // The loading, empty-URI and failure states all show the same round placeholder. RGB_565
        // decodes at two bytes per pixel with no alpha channel, half the memory of ARGB_8888.
        return new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)// 设置图片在下载前是否重置，复位
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.round_letter)// 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.round_letter)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.round_letter)// 设置图片加载/解码过程中错误时候显示的图片
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)// 设置图片的缩放类型
                .extraForDownloader(1)
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片的解码类型
                .build();//构建完成
    }

    /**
     * The ImageLoader singleton must be initialised with a configuration before the first call.
     */
    public static void displayImage(Context context, ImageView imageView, String url, DisplayImageOptions options, ImageLoadingListener listener) {
        ImageLoader.getInstance().displayImage(url, imageView, options, listener);

    }
}
