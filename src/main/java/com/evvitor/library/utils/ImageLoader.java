/*
 * Static helpers that load an image from a URL or other model into an ImageView through Glide.
 * Each helper fixes its own transformations, placeholder and error drawables, and caching choices.
 * All of them use the application context from BasicApplication, so requests follow the
 * application's lifecycle rather than a screen's. The class keeps no state.
 */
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
     * Loads through the application context. icon_img_error is passed to both placeholder and error.
     * DiskCacheStrategy.ALL caches source data and transformed result.
     */
    public static void loadImage(String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .placeholder(R.mipmap.icon_img_error)
                .error(R.mipmap.icon_img_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    
    /**
     * Applies CircleCrop. Only the placeholder resource is given here.
     */
    public static void loadImageWithTransform(Object url, ImageView imageView) {
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCrop(BasicApplication.getContext())})
                .placeholder(R.mipmap.icon_img_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Transformations apply in array order: the CenterCrop instance first, then RoundedCorners with
     * radiusDp. width/height go to override.
     */
    public static void loadRoundedImageSized(Object url, int width,int height,ImageView imageView, int radiusDp) {
        // override asks Glide for a result of width x height pixels instead of measuring the
        // target view.
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(BasicApplication.getContext()), new RoundedCorners(BasicApplication.getContext(), radiusDp)})
                .placeholder(R.drawable.round_letter)
                .error(R.drawable.ic_default_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Same chain as loadRoundedImageSized but without a size override, so Glide sizes the result
     * from the target view.
     */
    public static void loadRoundedImage(Object url, ImageView imageView, int radiusDp) {
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop(BasicApplication.getContext()), new RoundedCorners(BasicApplication.getContext(), radiusDp)})
                .placeholder(R.drawable.round_letter)
                .error(R.drawable.ic_default_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The corners to round are set on the transformation before the request is built. CenterCrop
     * runs first, so rounding is applied to the already cropped image.
     */
    public static void loadImageWithCorners(Object url, ImageView imageView, int radiusDp,
                                            boolean topLeft, boolean topRight,
                                            boolean bottomLeft, boolean bottomRight) {
        SelectiveRoundedCorners roundedCorners = new SelectiveRoundedCorners(BasicApplication.getContext(), radiusDp);
        roundedCorners.setRoundedCorners(topLeft, topRight, bottomLeft, bottomRight);
        
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{
                    new com.bumptech.glide.load.resource.bitmap.CenterCrop(BasicApplication.getContext()), 
                    roundedCorners
                })
                .placeholder(R.drawable.round_letter)
                .error(R.drawable.ic_default_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * The same resource id goes to both placeholder and error.
     */
    public static void loadImageWithPlaceholder(String url, ImageView imageView, int placeholderResId) {
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(imageView);
    }

    /**
     * asBitmap makes Glide decode a still bitmap, so an animated source shows only its first
     * frame.
     */
    public static void loadBitmapImage(String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .asBitmap()
                .placeholder(R.mipmap.icon_img_error)
                .error(R.mipmap.icon_img_error)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    /**
     加载图片
     */
    public static void loadImageSized(Object url, int width, int height, ImageView imageView) {
        // skipMemoryCache keeps this result out of the memory cache. No disk strategy or error
        // drawable is set here, so Glide's defaults apply.
        com.bumptech.glide.Glide.with(BasicApplication.getContext())
                .load(url)
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_img_error)
                .override(width, height)
                .into(imageView);
    }
}
