/*
 * Binds post comments into item_detail_comment rows: an avatar, a body built from an optional
 * reply target plus the comment text, a display name and an optional time. Each optional part
 * falls back to an empty string or a collapsed view, so recycled rows show no leftover data.
 */
package com.evvitor.niuniu.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.CommentBean;

import java.util.List;

/**
 * 资讯评论列表
 */

public class WeiBoCommentAdapter extends BaseRecyclerAdapter<CommentBean> {


    public WeiBoCommentAdapter(Context context, List<CommentBean> mList) {
        super(context, mList, R.layout.item_detail_comment);
    }

    @Override
    protected void covert(CommentBean mode, RecyclerViewHolder holder, int position) {
        super.covert(mode, holder, position);
        // These padding values are raw pixels, so the spacing looks different on screens of
        // different density.
        holder.itemView.setPadding(25,20,25,20);
        ImageView userIcon = holder.getViewAt(R.id.img_wei_detail, position);
        TextView userName =  holder.getView(R.id.text_wei_name);
        TextView weiTime =  holder.getView(R.id.text_wei_time);
        TextView content =  holder.getView(R.id.text_weibo_reply_content);
        ImageLoader.loadImageWithTransform(mode.getHardpic(), userIcon);
        // When bcid is non-empty, nick2 is passed to buildReplyText together with the text;
        // otherwise an empty string is passed and only the text is used.
        String replyContent = TextUtils.isEmpty(mode.getBcid())?"": mode.getNick2();
        content.setText(PicUrlUtils.buildReplyText(replyContent, mode.getTxt()));
        // The name falls back from nick1 to nick2 to empty; with nick1 empty and nick2 set, nick2
        // is shown.
        String master = !TextUtils.isEmpty(mode.getNick1()) ? mode.getNick1() : !TextUtils.isEmpty(mode.getNick2()) ? mode.getNick2() :"";
        userName.setText(master);
        // The time view collapses when created is empty, so no blank line is left.
        if (!TextUtils.isEmpty(mode.getCreated())) {
            weiTime.setVisibility(View.VISIBLE);
            weiTime.setText(mode.getCreated());
        } else {
            weiTime.setVisibility(View.GONE);
        }
    }
}
