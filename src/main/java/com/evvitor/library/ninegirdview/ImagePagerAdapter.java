/*
 * Pager adapter over a list of ImageInfo whose pages are inflated views that also serve as the
 * pager's key objects. Loading runs from the large URL through a Glide download-only request to a
 * file, then into LargeImageView through a file-path decoder. The page's progress bar shows from
 * load start until the file is ready. The adapter is the click listener for every image and relies
 * on its context being the preview activity.
 */
package com.evvitor.library.ninegirdview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.target.ViewTarget;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.evvitor.library.R;
import com.shizhefei.view.largeimage.LargeImageView;

import java.io.File;
import java.util.List;

/**
 * One page per ImageInfo. Each page fetches the large image URL as a file and shows it in a
 * LargeImageView, and tapping the image closes the preview.
 */
public class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {

    private List<ImageInfo> imageInfos;
    private Context context;

    public ImagePagerAdapter(Context context, @NonNull List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
        this.context = context;

    }

    @Override
    public int getCount() {
        return imageInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object obj) {
        super.setPrimaryItem(container, position, obj);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photoview, container, false);
        final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb);
        final LargeImageView imageView = (LargeImageView) view.findViewById(R.id.sv_image);
        final ImageInfo imageInfo = imageInfos.get(position);
        // downloadOnly yields a File rather than a decoded bitmap, and LargeImageView then decodes
        // the image from that file's path.
        Glide.with(context).load(imageInfo.bigImageUrl).downloadOnly(new ViewTarget<String, File>(imageInfo.bigImageUrl,null) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                super.onResourceReady(resource, glideAnimation);
                progressBar.setVisibility(View.GONE);
                imageView.setImage(new com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory(resource.getAbsolutePath()));
            }

            @Override
            public void getSize(SizeReadyCallback cb) {
                // 使用图片原始尺寸
                cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
            }
        });
        imageView.setOnClickListener(this);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added, which is the key object the pager passes
        // back.
        container.removeView((View) object);
    }

    /**
     * Precondition: the adapter was built with an ImagePreviewActivity as its context; any other
     * context makes this cast throw ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((ImagePreviewActivity)context).finish();
    }
}
