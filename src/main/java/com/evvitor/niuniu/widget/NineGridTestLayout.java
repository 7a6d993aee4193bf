/*
 * Fills a NineGridLayout with images loaded through ImageLoaderHelper and opens a full-screen
 * preview when one is tapped. For a single image, displayOneImage turns a local path into a file
 * URI and starts an asynchronous load. Once the bitmap arrives, it sizes the image view from the
 * picture's aspect ratio relative to parentWidth. onClickImage passes the whole image list and the
 * tapped index to ImagePreviewActivity and turns off the transition animation.
 */
package com.evvitor.niuniu.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.evvitor.library.ninegirdview.ImageInfo;
import com.evvitor.library.ninegirdview.ImageLoaderHelper;
import com.evvitor.library.ninegirdview.ImagePreviewActivity;
import com.evvitor.library.ninegirdview.NineGridLayout;
import com.evvitor.library.ninegirdview.RatioImageView;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.Serializable;
import java.util.List;

public class NineGridTestLayout extends NineGridLayout {

    /**
     * A picture more than three times as tall as it is wide counts as a long image.
     */
    protected static final int MAX_W_H_RATIO = 3;

    public NineGridTestLayout(Context context) {
        super(context);
    }

    public NineGridTestLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean displayOneImage(final RatioImageView imageView, String url, final int parentWidth) {

        String mUrl = "";
        if (url.contains("http")) {
            mUrl = url;
        } else {
            mUrl = "file://" + url;
        }

        ImageLoaderHelper.displayImage(mContext, imageView, mUrl, ImageLoaderHelper.defaultOptions(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason reason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (!TextUtils.isEmpty(imageUri)) {
                    int w = loadedImage.getWidth();
                    int h = loadedImage.getHeight();
                    int newW;
                    int newH;
                    // Worked examples with parentWidth 900: a 300x1000 picture is long (1000 >
                    // 900), so it shows at 450x750. A 600x400 picture is wide, so it shows at
                    // 600x400. A 400x600 picture falls to the last branch and keeps its ratio at
                    // 450x675.
                    if (h > w * MAX_W_H_RATIO) {//h:w = 5:3
                        newW = parentWidth / 2;
                        newH = newW * 5 / 3;
                    } else if (h < w) {//h:w = 2:3
                        newW = parentWidth * 2 / 3;
                        newH = newW * 2 / 3;
                    } else {//按原图比例缩放
                        newW = parentWidth / 2;
                        newH = h * newW / w;
                    }
                    setOneImageLayoutParams(imageView, newW, newH);
                } else {
                    // When the URI is empty, the view falls back to a square half the parent width
                    // on each side.
                    setOneImageLayoutParams(imageView, parentWidth / 2, parentWidth / 2);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
        // Returns false at once; the sizing happens later, in onLoadingComplete.
        return false;
    }

    //点击九宫格图片
    @Override
    protected void onClickImage(int i, String url, List<ImageInfo> urlList) {
        Intent intent = new Intent(mContext, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the list's runtime class to be serializable. The list goes under
        // "IMAGE_INFO" and the tapped index under "CURRENT_ITEM".
        bundle.putSerializable("IMAGE_INFO", (Serializable) urlList);
        bundle.putInt("CURRENT_ITEM", i);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(0, 0);
    }
}
