/*
 * Shows post search results in the item_group_chat row layout and keeps only the title line. On
 * every bind the nine-grid image view is hidden and the title is set to the post's text.
 */
package com.evvitor.niuniu.weibo.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.BlogModel;

import io.rong.imkit.widget.NineGridImageView;

import java.util.List;

/**
 * 搜索 动态列表适配器
 */

public class SearchBlogAdapter extends BaseRecyclerAdapter<BlogModel> {
    public SearchBlogAdapter(Context context, List<BlogModel> mList) {
        super(context, mList, R.layout.item_group_chat);
    }

    @Override
    protected void covert(BlogModel mode, RecyclerViewHolder holder, int position) {
        super.covert(mode, holder, position);
        NineGridImageView iv_rc_msg = holder.getViewAt(R.id.iv_converge_msg, position);
        TextView tv_title = holder.getView(R.id.text_title);
        // Hidden on each bind because this adapter never fills the grid, so it must not take up
        // space in the row.
        iv_rc_msg.setVisibility(View.GONE);
        tv_title.setText(mode.getTxt());
    }
}
