/*
 * Shows the chosen ImageItems as a grid of thumbnails, with a trailing "add photo" cell while
 * fewer than maxImgCount are chosen. setImages copies the input and appends an empty ImageItem as
 * that placeholder, isAdded records that it did so, and getImages strips it again so callers never
 * see it. Clicks report the tapped index, or -1 for the placeholder.
 */
package com.evvitor.niuniu.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.lzy.imagepicker.bean.ImageItem;

import com.evvitor.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private int maxImgCount;
    private OnImageItemClickListener listener;
    private int mImageSize;
    private LayoutInflater mInflater;
    /**
     * True while the last element of images is the placeholder rather than a chosen picture.
     */
    private boolean isAdded;
    private ArrayList<ImageItem> images;

    public void setOnImageItemClickListener(OnImageItemClickListener ll) {
        listener = ll;
    }

    /**
     * The context must be an Activity because of the cast used for the screen width; maxImgCount
     * is set first because setImages compares against it.
     */
    public ImageAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(images);
        mImageSize = ScreenUtils.getScreenWidth((Activity) context);

    }

    public void setImages(List<ImageItem> images) {
        this.images = new ArrayList<>(images);
        // With maxImgCount 9 and 3 chosen pictures, the copy has 3 items and the placeholder makes
        // it 4; with 9 chosen, no placeholder is added and all 9 cells are pictures.
        if (getItemCount() < maxImgCount) {
            this.images.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return isAdded ? new ArrayList<>(images.subList(0, images.size() - 1)) : images;
    }

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }


    public interface OnImageItemClickListener {
        void onImageItemClick(View view, int position);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivThumb;
        int clickPosition = 0;

        ImageViewHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            // Each cell is as tall as the screen is wide, in pixels.
            itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mImageSize));
        }

        void bind(int position) {
            ImageItem item = images.get(position);
            itemView.setOnClickListener(this);
            if (isAdded && position == getItemCount() - 1) {
                // -1 tells the click listener that the add cell was tapped rather than a picture.
                clickPosition = -1;
                ImageLoader.loadRoundedImageSized(R.mipmap.ic_add_photo, mImageSize, mImageSize, ivThumb, 0);
            } else {
                ImageLoader.loadRoundedImageSized(item.path, mImageSize, mImageSize, ivThumb, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onImageItemClick(v, clickPosition);
            }
        }
    }

}
