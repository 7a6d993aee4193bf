/*
 * Supplies a RecyclerView grid of group members that can be followed by action tiles. In person
 * mode every cell is a member. Otherwise the list is capped, an add tile follows the members, and
 * a delete tile follows that once isCreated(true) has been called. onBindViewHolder works out each
 * cell's kind from its position relative to getItemCount. Every tap reports a fixed code and the
 * adapter position to the listener given to setOnItemClickListener, which has to be set before the
 * user taps.
 */
package com.evvitor.niuniu.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.GroupMembers;

import java.util.List;

/**
 * 群聊未赠送人员列表
 */
public class NotFriendsAdapter extends RecyclerView.Adapter<NotFriendsAdapter.friendViewHolder> {
    Context mContext;
    List<GroupMembers> lists;
    private boolean isPerson;
    private boolean isCreated = false;


    public NotFriendsAdapter(Context context, List<GroupMembers> list, boolean isPerson) {
        mContext = context;
        this.isPerson = isPerson;
        // Outside person mode, a list of 36 or more members is cut to its first 35 entries because
        // the subList end is exclusive; for example, 40 members give 35. The subList is a view
        // backed by the caller's list.
        if (!isPerson && list.size() >= 36) {
            lists = list.subList(0, 35);
        } else {
            lists = list;
        }
    }


    //判断当前标签的类型
    @Override
    public int getItemViewType(int position) {
        // This always returns the default type, so every cell uses the one item layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // For example, 10 members with isCreated true give 12 cells: members at 0 to 9, add at 10,
        // delete at 11. With isCreated false there are 11 cells and the add tile is at 10. In
        // person mode the count is 10.
        return isPerson ? lists.size() : isCreated ? lists.size() + 2 : lists.size() + 1;
    }

    @Override
    public friendViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_not_give_friends_list, null);
        friendViewHolder holder = new friendViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final friendViewHolder holder, final int position) {


        if (isPerson) {
            GroupMembers groupMembers = lists.get(position);
            if (TextUtils.isEmpty(groupMembers.getFriend_nick())) {
                holder.tv_friends.setText(groupMembers.getFriend_nick());
            } else {
                holder.tv_friends.setText(groupMembers.getFriend_nick());
            }
            ImageLoader.loadRoundedImage(groupMembers.getHard_pic(), holder.iv_friends_icon, 0);
            holder.iv_friends_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 103 marks a member tap in person mode; the second argument is the
                    // adapter position, which equals the index in lists.
                    listener.OnItemClick(103, position);
                }
            });
        } else if (position == getItemCount() - 1 && isCreated) {
            holder.tv_friends.setText("");
            holder.iv_friends_delete.setVisibility(View.GONE);
            // The tiles reuse the member cell: the name is blanked and the per-member delete icon
            // is hidden.
            ImageLoader.loadRoundedImage(Integer.valueOf(R.drawable.icon_btn_deleteperson), holder.iv_friends_icon, 0);
            holder.iv_friends_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnItemClick(101, position);
                }
            });
        } else if ((isCreated && position == getItemCount() - 2) || (!isCreated && position == getItemCount() - 1)) {
            holder.tv_friends.setText("");
            holder.iv_friends_delete.setVisibility(View.GONE);
            ImageLoader.loadRoundedImage(Integer.valueOf(R.drawable.icon_btn_addperson), holder.iv_friends_icon, 0);
            holder.iv_friends_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.OnItemClick(100, position);
                }
            });
        } else {
            GroupMembers groupMembers = lists.get(position);
            if (TextUtils.isEmpty(groupMembers.getFriend_nick())) {
                holder.tv_friends.setText(groupMembers.getFriend_nick());
            } else {
                holder.tv_friends.setText(groupMembers.getFriend_nick());
            }
            ImageLoader.loadRoundedImage(groupMembers.getHard_pic(), holder.iv_friends_icon, 0);
            holder.iv_friends_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 102 marks a member tap in group mode; codes 100 and 101 above mark the
                    // add and delete tiles.
                    listener.OnItemClick(102, position);
                }
            });
        }


    }

    /**
     * This flag changes getItemCount and which trailing positions are tiles, but cells already
     * shown keep their old content until they are rebound.
     */
    public void isCreated(boolean isCreated) {
        this.isCreated = isCreated;
    }

    public class friendViewHolder extends RecyclerView.ViewHolder {
        TextView tv_friends;
        ImageView iv_friends_icon, iv_friends_delete;

        public friendViewHolder(View v) {
            super(v);
            tv_friends = (TextView) v.findViewById(R.id.tv_friends);
            iv_friends_icon = (ImageView) v.findViewById(R.id.iv_friends_icon);
            iv_friends_delete = (ImageView) v.findViewById(R.id.iv_friends_delete);
        }
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The first argument carries the action code (100 to 103), not a position; the second is the
     * adapter position.
     */
    public interface onItemClickListener {

        void OnItemClick(int position, int pos);

    }
}
