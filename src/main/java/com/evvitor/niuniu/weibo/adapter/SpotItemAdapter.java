/*
 * Binds hot-spot entries into item_spot_list rows, where each entry is an outer record with one
 * embedded post. The top bar is hidden, the avatar and name come from the outer record, and the
 * picture, text, location, collected star, own rating and give count come from the embedded post.
 * Tapping the follow view passes the outer record's uid and the row position to the presenter's
 * updateBlogSpot.
 */
package com.evvitor.niuniu.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.RewriteRatingBar;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.weibo.contract.BlogSingleContract;

import java.util.List;

/**
 * 上热点界面  资讯 列表
 */

public class SpotItemAdapter extends BaseRecyclerAdapter<BaseInfoModel> {


    /**
     * Receives follow taps; it must be non-null because the click handler calls it directly.
     */
    BlogSingleContract.Presenter listener;

    public SpotItemAdapter(Context context, List<BaseInfoModel> mList, BlogSingleContract.Presenter listener) {
        super(context, mList, R.layout.item_spot_list);
        this.listener = listener;
    }

    @Override
    protected void covert(final BaseInfoModel mode, RecyclerViewHolder holder, final int position) {
        super.covert(mode, holder, position);
        ImageView spotIconImage = holder.getViewAt(R.id.iv_spot_icon, position);
        ImageView weiboIcon = holder.getViewAt(R.id.iv_weibo_icon, position);
        TextView spotNameText = holder.getView(R.id.tv_item_spot);
        TextView giveCountText = holder.getView(R.id.text_give);
        TextView weiboContent = holder.getView(R.id.text_item_weibo_content);
        TextView weiboLocation = holder.getView(R.id.img_weibo_location);
        TextView spotFollow = holder.getView(R.id.tv_spot_follow);
        LinearLayout topLayout = holder.getView(R.id.ll_item_top);
        LinearLayout bottomLayout = holder.getView(R.id.ll_spot_item);
        //整体外层 布局
        LinearLayout itemlayout = holder.getView(R.id.ll_weibo_item);
        // Padding is cleared on every bind so the row sits flush inside the list.
        itemlayout.setPadding(0, 0, 0, 0);
        ImageView tv_weibo_collection = holder.getView(R.id.iv_weibo_collection);
        RewriteRatingBar starBar = holder.getView(R.id.starBar);

        topLayout.setVisibility(View.GONE);
        ImageLoader.loadImageWithTransform(mode.getHardpic(), spotIconImage);
        // getBlogs must return a post, because its fields are read below with no null check.
        final BlogModel mData = mode.getBlogs();
        // Only the first of the split picture URLs is shown, sized to screen width by a third of
        // screen height; a 720x1280 screen gives 720 by 426.
        if (!TextUtils.isEmpty(mData.getPic())) {
            weiboIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImageSized(PicUrlUtils.splitPics(mData.getPic()).get(0), ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext) / 3, weiboIcon, 5);
        } else {
            weiboIcon.setVisibility(View.GONE);
        }
        spotNameText.setText(mode.getNetname());
        weiboContent.setText(mData.getTxt());
        weiboLocation.setText(mData.getGps());
        // The bottom section is hidden only when both hold: the embedded post's id is 0 and its
        // netname is empty; an id of 0 with a netname still shows it.
        if (mode.getBlogs().getId() == 0 && TextUtils.isEmpty(mData.getNetname())) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        // The star icon is set in both branches so a recycled row never keeps the previous item's
        // collected state.
        if (mData.getMecollection()){
            tv_weibo_collection.setImageResource(R.drawable.icon_weibo_star);
        }else {
            tv_weibo_collection.setImageResource(R.drawable.icon_weibo_star_normal);
        }
        // Ratings of zero or below are drawn as no stars; a megive of 3 lights three stars, while
        // -2 lights none.
        if (mData.getMegive() > 0) {
            starBar.setStars(mData.getMegive());
        } else {
            starBar.setStars(0f);
        }
        giveCountText.setText(String.valueOf(mData.getGivecount()));
        spotFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time, so the presenter gets a stale index
                // if items move without the row being bound again.
                listener.updateBlogSpot(mode.getUid(),position);
            }
        });
    }

}
