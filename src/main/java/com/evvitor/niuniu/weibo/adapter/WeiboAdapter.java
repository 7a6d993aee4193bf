/*
 * Binds the main post feed into item_weibo_list rows and routes row actions to the presenter. Each
 * bind fills the avatar, nickname, text, first picture, location, view count, time, collected star
 * and the viewer's own rating, and hides optional views whose data is empty. Tapping the avatar
 * opens the person detail screen with the post and its position. Star taps and rating changes go
 * through the inner listener classes, which call the presenter with the row index captured at bind
 * time.
 */
package com.evvitor.niuniu.weibo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.RewriteRatingBar;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.weibo.activity.BlogPersonDetailActivity;
import com.evvitor.niuniu.weibo.contract.WeiBoContract;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.List;

/**
 * 动态列表  Adapter
 */

public class WeiboAdapter extends BaseRecyclerAdapter<BlogModel> {


    /**
     * Presenter that receives collection and rating actions by row index.
     */
    private WeiBoContract.Presenter listerner;

    public WeiboAdapter(Context context, List<BlogModel> mList, WeiBoContract.Presenter listerner) {
        super(context, mList, R.layout.item_weibo_list);
        this.listerner = listerner;
    }

    @Override
    protected void covert(final BlogModel mode, RecyclerViewHolder holder, final int position) {
        super.covert(mode, holder, position);
        // A null item returns after the base binding and leaves the recycled row's views
        // unchanged.
        if (mode == null)
            return;
        ImageView userhead = holder.getViewAt(R.id.iv_item_weibo, position);
        final TextView usernickname = holder.getView(R.id.text_item_weibo_name);
        ImageLoader.loadImageWithTransform(mode.getHardpic(), userhead);
        userhead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail screen gets the bind-time position and the post itself;
                // putSerializable requires BlogModel to be Serializable.
                bundle.putInt("position", position);
                bundle.putSerializable("model", mode);
                ActivityNavigator.startActivity(mContext, BlogPersonDetailActivity.class, bundle);
            }
        });
        String nickName = !TextUtils.isEmpty(mode.getNetname()) ? mode.getNetname() : "";
        usernickname.setText(nickName);
        TextView weiboMsg = holder.getView(R.id.text_item_weibo_content);
        weiboMsg.setVisibility(TextUtils.isEmpty(mode.getTxt()) ? View.GONE : View.VISIBLE);
        weiboMsg.setText(mode.getTxt());
        ImageView weiboIcon = holder.getViewAt(R.id.iv_weibo_icon, position);
        // Only the first split picture URL is loaded, at screen width by a third of screen height
        // with corner value 5; a 1080x1920 screen gives 1080 by 640.
        if (!TextUtils.isEmpty(mode.getPic())) {
            weiboIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImageSized(PicUrlUtils.splitPics(mode.getPic()).get(0), ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext) / 3, weiboIcon, 5);
        } else {
            weiboIcon.setVisibility(View.GONE);
        }
        TextView weiboLocation = holder.getView(R.id.img_weibo_location);
        // An empty location collapses the view, so no blank line is left under the text.
        if (TextUtils.isEmpty(mode.getGps())) {
            weiboLocation.setVisibility(View.GONE);
        } else {
            weiboLocation.setVisibility(View.VISIBLE);
            weiboLocation.setText(mode.getGps());
        }
        TextView look =  holder.getView(R.id.tv_zan);
        // This view shows getLook here, while the collection list puts givecount in the same view.
        look.setText(String.valueOf(mode.getLook()));
        TextView tv_time =  holder.getView(R.id.tv_time);
        tv_time.setText(mode.getCreated());

        ImageView tv_weibo_collection = holder.getView(R.id.iv_weibo_collection);
        if (mode.getMecollection()){
            tv_weibo_collection.setImageResource(R.drawable.icon_weibo_star);
        }else {
            tv_weibo_collection.setImageResource(R.drawable.icon_weibo_star_normal);
        }
        // A new listener is created on each bind, so the position it holds matches the item the
        // row now shows.
        tv_weibo_collection.setOnClickListener(new onWeiboClickListener(position));

        RewriteRatingBar starBar =  holder.getView(R.id.starBar);
        TextView tv_give =  holder.getView(R.id.text_give);
        // Ratings of zero or below are drawn as no stars; a megive of 4 lights four.
        if (mode.getMegive() > 0) {
            starBar.setStars(mode.getMegive());
        } else {
            starBar.setStars(0f);
        }
        tv_give.setText(String.valueOf(mode.getGivecount()));
        // A fresh listener holding this bind's position replaces the one left from the row's
        // previous item.
        starBar.setOnStarChangeListener(new onRatingBarListener(position));
    }



    /**
     * Click listener for the collection star; it switches on the view id, so only a view with the
     * star's id triggers collectionBlog and any other view does nothing.
     */
    private class onWeiboClickListener implements View.OnClickListener {
        int position;

        private onWeiboClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_weibo_collection:
                    // A null presenter makes the tap do nothing instead of throwing.
                    if (listerner != null) {
                        listerner.collectionBlog(position);
                    }
                    break;
            }
        }
    }

    /**
     * Forwards rating bar changes to the presenter together with the row's bind-time position.
     */
    private class onRatingBarListener implements RewriteRatingBar.OnStarChangeListener {
        int position;

        public onRatingBarListener(int position) {
            this.position = position;
        }

        @Override
        public void onStarChangeListener(float count) {
            // The float star count is cut to an int before it is sent, so 3.5 becomes 3.
            listerner.zanWeiBoAction((int) count, position);
        }
    }

}
