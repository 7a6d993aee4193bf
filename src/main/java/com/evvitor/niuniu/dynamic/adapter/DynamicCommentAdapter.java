/*
 * Binds each CommentBean to one row of the item_detail_comment layout, filling avatar, nickname,
 * time and reply text while forcing the name bar, divider and time to visible. Rows get a fixed
 * left and top padding and a light background so they read as a nested comment block.
 */
package com.evvitor.niuniu.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.CommentBean;

import java.util.List;

public class DynamicCommentAdapter extends BaseRecyclerAdapter<CommentBean> {

    boolean isDetail;

    public DynamicCommentAdapter(Context context, List<CommentBean> datas, boolean isDetail) {
        super(context, datas, R.layout.item_detail_comment);
        this.isDetail = isDetail;
    }

    /**
     * The avatar is shown only when the comment has a hard_pic value, though the image load runs
     * either way.
     */
    @Override
    protected void covert(CommentBean item, RecyclerViewHolder holder, int position) {
        super.covert(item, holder, position);
        ImageView head = (ImageView) holder.getView(R.id.img_wei_detail,position);
        TextView name = (TextView) holder.getView(R.id.text_wei_name);
        TextView time = (TextView) holder.getView(R.id.text_wei_time);
        TextView content = (TextView) holder.getView(R.id.text_weibo_reply_content);
        RelativeLayout layout = (RelativeLayout) holder.getView(R.id.rl_name);
        View view = (View) holder.getView(R.id.view_line);
        head.setVisibility(View.GONE);

        // setPadding takes pixels, so the 25 and 20 offsets look different on screens of different
        // density.
        holder.itemView.setPadding(25, 20, 0, 0);
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.color_f3f3f5));
        head.setVisibility(TextUtils.isEmpty(item.getHardpic()) ? View.GONE : View.VISIBLE);
        name.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        layout.setVisibility(View.VISIBLE);

        ImageLoader.loadImageWithTransform(item.getHardpic(), head);
        name.setText(TextUtils.isEmpty(item.getFriend_nick1()) ? "" : item.getFriend_nick1());
        // The friend_nick2 name goes to formatReply only when ccmid is non-empty, which marks the
        // comment as a reply to someone; otherwise an empty name is passed along with the comment
        // text.
        content.setText(PicUrlUtils.formatReply(TextUtils.isEmpty(item.getCcmid()) ? "" : item.getFriend_nick2(), item.getComment_text()));
        time.setText(item.getTime());

    }


}
