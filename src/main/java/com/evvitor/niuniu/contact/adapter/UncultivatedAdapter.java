/*
 * Binds group chats to item_group_chat rows, showing a nine-grid portrait built from the members'
 * pictures and the group name as the title.
 */
package com.evvitor.niuniu.contact.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.GroupChatModel;
import com.evvitor.niuniu.model.db.GroupMembers;

import io.rong.imkit.widget.NineGridImageView;

import java.util.ArrayList;
import java.util.List;

public class UncultivatedAdapter extends BaseRecyclerAdapter<GroupChatModel> {
    public UncultivatedAdapter(Context context, List<GroupChatModel> datas) {
        super(context, datas, R.layout.item_group_chat);
    }

    @Override
    protected void covert(GroupChatModel model, RecyclerViewHolder holder, int position) {
        super.covert(model, holder, position);
        // A fresh list on each bind, with one URL per member in member order. The grid therefore
        // never keeps URLs from a recycled row.
        List<String> mListImgUrl = new ArrayList<>();
        for (GroupMembers item : model.getGroup_friend()) {
            mListImgUrl.add(item.getHard_pic());
        }
        NineGridImageView ivConverge = (NineGridImageView) holder.getView(R.id.iv_converge_msg, 0);
        TextView tvTitle = (TextView) holder.getView(R.id.text_title);
        ivConverge.setImagesData(mListImgUrl);
        tvTitle.setText(model.getGroupname());
    }
}
