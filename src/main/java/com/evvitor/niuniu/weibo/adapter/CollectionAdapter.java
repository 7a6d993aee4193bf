/*
 * Binds saved posts into the item_weibo_list row layout that the main feed also uses, in a
 * read-only form. The bottom action bar is removed and the upper view hidden, then the avatar,
 * either the first picture or a text placeholder, the nickname, the body text and the give count
 * are filled in. A null item returns right after the base class binding and leaves the row's views
 * as they were.
 */
package com.evvitor.niuniu.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.BlogModel;

import java.util.List;

/**
 * 收藏列表
 */

public class CollectionAdapter extends BaseRecyclerAdapter<BlogModel> {

    public CollectionAdapter(Context context, List<BlogModel> mList) {
        super(context, mList, R.layout.item_weibo_list);
    }

    @Override
    protected void covert(BlogModel mode, RecyclerViewHolder holder, int position) {
        super.covert(mode, holder, position);
        if (mode == null)
            return;
        RelativeLayout bottomLayout = holder.getView(R.id.ll_blog_item);
        View vwText = holder.getView(R.id.vw_text);
        View vwAbove = holder.getView(R.id.vw_above);
        // GONE takes the bottom bar out of the layout, while INVISIBLE keeps the upper view's
        // space so the row's spacing stays the same.
        bottomLayout.setVisibility(View.GONE);
        vwAbove.setVisibility(View.INVISIBLE);
        ImageView userhead = holder.getViewAt(R.id.iv_item_weibo, 0);
        ImageLoader.loadImageWithTransform(mode.getHardpic(), userhead);
        ImageView weiboIcon = holder.getViewAt(R.id.iv_weibo_icon, 0);
        // With pictures, the text placeholder is hidden and only the first URL from splitPics is
        // loaded, sized to full screen width by a third of screen height with a corner value of 5;
        // on a 1080x1920 screen that is 1080 by 640.
        if (!TextUtils.isEmpty(mode.getPic())) {
            vwText.setVisibility(View.GONE);
            weiboIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImageSized(PicUrlUtils.splitPics(mode.getPic()).get(0), ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext) / 3, weiboIcon, 5);
        } else {
            // Both views are set in each branch because rows are recycled and may still show the
            // previous item's state.
            vwText.setVisibility(View.VISIBLE);
            weiboIcon.setVisibility(View.GONE);
        }
        String nickName = !TextUtils.isEmpty(mode.getNetname()) ? mode.getNetname() : "";
        TextView usernickname = holder.getView(R.id.text_item_weibo_name);
        usernickname.setText(nickName);
        TextView weiboMsg = holder.getView(R.id.text_item_weibo_content);
        // Empty text collapses the content view, so picture-only posts leave no blank gap.
        weiboMsg.setVisibility(TextUtils.isEmpty(mode.getTxt()) ? View.GONE : View.VISIBLE);
        weiboMsg.setText(mode.getTxt());
        TextView look = holder.getView(R.id.tv_zan);
        look.setText(String.valueOf(mode.getGivecount()));
    }
}
