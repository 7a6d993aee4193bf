/*
 * Lists conversations a post can be shared to, each row showing a name and either an image grid or
 * a single image. The conversation type picks the branch: a GROUP conversation splits its hardpic
 * string into several URLs for the nine-grid view, and any other type loads hardpic as one image.
 * Both branches set both views' visibility, so a recycled row never keeps the wrong view showing.
 */
package com.evvitor.niuniu.weibo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.ImModel;

import io.rong.imkit.widget.NineGridImageView;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 *分享资讯  Adapter
 */
public class ShareBlogAadapter extends BaseRecyclerAdapter<ImModel> {

    public ShareBlogAadapter(Context context, List<ImModel> mList) {
        super(context, mList, R.layout.item_share_blog_list);
    }

    @Override
    protected void covert(ImModel mode, RecyclerViewHolder holder, int position) {
        super.covert(mode, holder, position);
        ImageView iv_rc_right = holder.getViewAt(R.id.rc_left, position);
        NineGridImageView iv_rc_msg = holder.getViewAt(R.id.iv_converge_msg, position);
        TextView tv_title = holder.getView(R.id.tv_share_title);
        // For GROUP rows hardpic holds several picture URLs, which splitPics separates into the
        // list the grid displays.
        if (mode.getType().equals(Conversation.ConversationType.GROUP)) {
            iv_rc_right.setVisibility(View.GONE);
            iv_rc_msg.setVisibility(View.VISIBLE);
            iv_rc_msg.setImagesData(
                    PicUrlUtils.splitPics(mode.getHardpic()
            ));
        }else {
            iv_rc_right.setVisibility(View.VISIBLE);
            iv_rc_msg.setVisibility(View.GONE);
            ImageLoader.loadImage(mode.getHardpic(),iv_rc_right);
        }
        tv_title.setText(mode.getName());
    }
}
