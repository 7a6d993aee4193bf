/*
 * Pages through a list of image entries, one ImageView per page, showing each entry's thumbnail
 * and opening the full preview screen when a page is tapped. instantiateItem builds the view,
 * attaches it to the container and returns it as the page key. isViewFromObject matches that key
 * back to the view, and destroyItem detaches it again. The click handler passes the whole list and
 * the tapped index to the preview activity.
 */
package com.evvitor.niuniu.weibo.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvitor.library.ninegirdview.ImageInfo;
import com.evvitor.library.ninegirdview.ImagePreviewActivity;
import com.evvitor.library.utils.ImageLoader;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.io.Serializable;
import java.util.List;

public class BlogImageAdapter extends PagerAdapter {

    private List<ImageInfo> images;
    private Activity mActivity;

    public BlogImageAdapter(Activity activity, List<ImageInfo> images) {
        mActivity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView item = new ImageView(mActivity);

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The list is cast to Serializable for the bundle, so the List instance given to
                // the constructor must be serializable or the cast throws when the page is tapped.
                bundle.putSerializable("IMAGE_INFO", (Serializable) images);
                bundle.putInt("CURRENT_ITEM", position);
                ActivityNavigator.startActivity(mActivity, ImagePreviewActivity.class, bundle);
            }
        });

        ImageLoader.loadBitmapImage(images.get(position).thumbnailUrl, item);

        container.addView(item);
        return item;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager discard and rebuild every page on
        // notifyDataSetChanged, so edits to the list are always shown.
        return PagerAdapter.POSITION_NONE;
    }

}
