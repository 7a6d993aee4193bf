package com.evvitor.library.utils;

import android.widget.ImageView;

import app.transform.CircleCrop;
import app.transform.RoundedCorners;
import app.transform.SelectiveRoundedCorners;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evvitor.library.BasicApplication;
import com.evvitor.library.R;

/**
 *图片加载
 */
public class ImageLoader {
    /**
     * Loads through the application context. icon_img_error is passed to both d and j.
     * DiskCacheStrategy.ALL caches source data and transformed result.
     */
    public static void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .d(R.mipmap.icon_img_error)
                .j(R.mipmap.icon_img_error)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }
    
    /**
     * Applies CircleCrop. Only the d resource is given here.
     */
    public static void loadImageWithTransform(Object url, ImageView imageView) {
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .a(new com.bumptech.glide.load.resource.bitmap.e_2[]{new CircleCrop(BasicApplication.getContext())})
                .d(R.mipmap.icon_img_error)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }

    /**
     * Transformations apply in array order: the f_2 instance first, then RoundedCorners with
     * radiusDp. width/height go to e.
     */
    public static void loadRoundedImageSized(Object url, int width,int height,ImageView imageView, int radiusDp) {
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .a(new com.bumptech.glide.load.resource.bitmap.e_2[]{new com.bumptech.glide.load.resource.bitmap.f_2(BasicApplication.getContext()), new RoundedCorners(BasicApplication.getContext(), radiusDp)})
                .d(R.drawable.round_letter)
                .j(R.drawable.ic_default_color)
                .a(DiskCacheStrategy.ALL)
                .e(width, height)
                .a(imageView);
    }

    public static void loadRoundedImage(Object url, ImageView imageView, int radiusDp) {
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .a(new com.bumptech.glide.load.resource.bitmap.e_2[]{new com.bumptech.glide.load.resource.bitmap.f_2(BasicApplication.getContext()), new RoundedCorners(BasicApplication.getContext(), radiusDp)})
                .d(R.drawable.round_letter)
                .j(R.drawable.ic_default_color)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }

    /**
     * Corner flags are set on the transformation before the request is built, in the order
     * topLeft, topRight, bottomLeft, bottomRight.
     */
    public static void loadImageWithCorners(Object url, ImageView imageView, int radiusDp,
                                            boolean topLeft, boolean topRight,
                                            boolean bottomLeft, boolean bottomRight) {
        SelectiveRoundedCorners roundedCorners = new SelectiveRoundedCorners(BasicApplication.getContext(), radiusDp);
        roundedCorners.setRoundedCorners(topLeft, topRight, bottomLeft, bottomRight);
        
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .a(new com.bumptech.glide.load.resource.bitmap.e_2[]{
                    new com.bumptech.glide.load.resource.bitmap.f_2(BasicApplication.getContext()), 
                    roundedCorners
                })
                .d(R.drawable.round_letter)
                .j(R.drawable.ic_default_color)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }

    /**
     * The same resource id goes to both d and j.
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderResId) {
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .a(DiskCacheStrategy.ALL)
                .g()
                .d(placeholderResId)
                .j(placeholderResId)
                .a(imageView);
    }

    public static void loadBitmapImage(String url, ImageView imageView) {
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .d()
                .d(R.mipmap.icon_img_error)
                .j(R.mipmap.icon_img_error)
                .a(DiskCacheStrategy.ALL)
                .a(imageView);
    }
    /**
     加载图片
     */
    public static void loadImageSized(Object url, int width, int height, ImageView imageView) {
        // Unlike the other loaders, no DiskCacheStrategy is passed here.
        com.bumptech.glide.l_2.c(BasicApplication.getContext())
                .a(url)
                .a(true)
                .d(R.mipmap.icon_img_error)
                .e(width, height)
                .a(imageView);
    }
}
