/*
 * Shows selected ImageItems as thumbnails, appending an empty ImageItem as an "add photo" cell
 * while fewer than maxImgCount are selected. setImages copies the input and sets isAdded when it
 * appends that cell, getImages returns the list without it, and bind draws the add icon in that
 * last cell. Tapping a cell reports its index to OnRecyclerViewItemClickListener, with -1 for the
 * add cell.
 */
package com.evvitor.niuniu.dynamic.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.lzy.imagepicker.bean.ImageItem;

import com.evvitor.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {

    private int maxImgCount;                               //允许选择图片最大数
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    private boolean isAdded;
    /**
     * Thumbnail width and height in pixels: the screen width minus 10. It is assigned after
     * setImages in the constructor, since binding reads it only later.
     */
    private int mImageSize;

    private List<ImageItem> mData;
    /**
     * Row layout inflated for every cell.
     */
    private int itemId = R.layout.list_item_image;

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
        // The cast requires an Activity context.
        mImageSize = ScreenUtils.getScreenWidth((Activity) context)-10;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // For example, with maxImgCount 6, six selected pictures leave isAdded false and no add
        // cell appears; with five, the list grows to 6 and the last entry is the placeholder.
        if (getItemCount() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        // With a placeholder present, a new list without it is returned; otherwise the internal
        // list itself is returned, so changes to it alter the adapter's data.
        if (isAdded)
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        else
            return mData;
    }


    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(itemId, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            try {
                iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            }catch (Exception e){
                e.printStackTrace();
                iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            }
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem item = mData.get(position);
            // Only the last cell while isAdded is true is the add cell; its position of -1 lets
            // the listener tell it apart from picture positions, which start at 0.
            if (isAdded && position == getItemCount() - 1) {
                clickPosition = -1;
                ImageLoader.loadRoundedImageSized(R.mipmap.ic_add_photo, mImageSize, mImageSize, iv_img, 0);
            } else {
                ImageLoader.loadRoundedImageSized(item.path, mImageSize, mImageSize, iv_img, 0);
                clickPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener!=null){
                listener.onItemClick(v,clickPosition);
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
