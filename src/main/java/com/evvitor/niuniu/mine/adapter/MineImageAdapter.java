/*
 * Shows a list of picked images in a RecyclerView, one cell per ImageItem. On each bind, two of
 * the cell's three ImageViews are hidden and ImageLoader loads the item's file path into the
 * remaining one. The adapter keeps the caller's list reference rather than a copy.
 */
package com.evvitor.niuniu.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.List;

public class MineImageAdapter extends RecyclerView.Adapter<MineImageAdapter.ImageViewHolder> {
    Context mContext;
    List<ImageItem> imageList;
    boolean isChoose;



    public MineImageAdapter(Context context, List<ImageItem> list, boolean isChoose) {
        mContext = context;
        imageList = list;
        this.isChoose = isChoose;

    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Because the layout is inflated with a null parent, the item root's own layout width and
        // height attributes are not applied.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.list_item_image, null);
        ImageViewHolder holder = new ImageViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        // Visibility is set on every bind, because holders are recycled and each ImageView must
        // end in the same state whatever it showed before.
        holder.iv_img.setVisibility(View.GONE);
        holder.iv_remind_icon.setVisibility(View.VISIBLE);
        holder.iv_mine_icon.setVisibility(View.GONE);
        ImageLoader.loadBitmapImage(imageList.get(position).path, holder.iv_remind_icon);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_img, iv_remind_icon, iv_mine_icon;

        /**
         * The views are looked up once per holder, and later binds reuse these cached references.
         */
        public ImageViewHolder(View v) {
            super(v);
            iv_img = (ImageView) v.findViewById(R.id.iv_img);
            iv_mine_icon = (ImageView) v.findViewById(R.id.iv_mine_icon);
            iv_remind_icon = (ImageView) v.findViewById(R.id.iv_remind_icon);
        }
    }

}
