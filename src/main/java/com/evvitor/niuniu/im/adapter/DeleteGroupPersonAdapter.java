/*
 * Lists group members with a checkbox each so the current user can pick members to remove, and
 * keeps a title-bar text view showing how many are picked. covert binds each row and records a
 * checked flag per user id in isCheck. A checkbox click flips that flag and passes the member to
 * addSelectedImageItem, which adds it to or removes it from the selection list that getGroupLists
 * returns and then updates the label.
 */
package com.evvitor.niuniu.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.model.db.GroupMembers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteGroupPersonAdapter extends BaseRecyclerAdapter<GroupMembers> {

    /**
     * Checked state per user id, kept here rather than in the checkbox because recycled rows would
     * otherwise show another member's state.
     */
    Map<String, Boolean> isCheck = new HashMap<>();
    TextView tv_right;
    /**
     * Picked members in the order they were selected, separate from the row data handed to the
     * superclass.
     */
    ArrayList<GroupMembers> mDatas = new ArrayList<>();

    public DeleteGroupPersonAdapter(Context context, TextView tv_right, List<GroupMembers> datas) {
        super(context, datas, R.layout.item_delete_group_list);
        this.tv_right = tv_right;
    }

    @Override
    protected void covert(final GroupMembers mode, RecyclerViewHolder holder, int position) {
        super.covert(mode, holder, position);
        final ImageView ivIcon = holder.getImageView(R.id.iv_delete_group, 0);
        final TextView tvName = holder.getView(R.id.tv_delete_group);
        final CheckBox checkBox = holder.getView(R.id.cb_check_delete);
        //自己不显示选择按钮
        if (mode.getUser_id().equals(PreferenceHelper.getUserId())) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }

        if (isCheck.containsKey(mode.getUser_id())) {
            checkBox.setChecked(isCheck.get(mode.getUser_id()));
        } else {
            // Seeding false here means the click handler's isCheck.get finds a value for this user
            // instead of null, which would fail on unboxing.
            checkBox.setChecked(false);
            isCheck.put(mode.getUser_id(), false);
        }

        ImageLoader.loadImage(mode.getHard_pic(), ivIcon);
        if (TextUtils.isEmpty(mode.getFriend_nick())) {
            tvName.setText(mode.getFriend_nick());
        } else {
            tvName.setText(mode.getFriend_nick());
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheck.get(mode.getUser_id())) {
                    isCheck.put(mode.getUser_id(), false);
                } else {
                    isCheck.put(mode.getUser_id(), true);
                }
                addSelectedImageItem(mode, isCheck.get(mode.getUser_id()));
                notifyDataSetChanged();
            }
        });
    }

    public ArrayList<GroupMembers> getGroupLists() {
        return mDatas;
    }

    public void addSelectedImageItem(GroupMembers item, boolean isSelect) {
        if (isSelect) {
            mDatas.add(item);
        } else {
            mDatas.remove(item);
        }
        // With two members picked the label reads 删除(2) and is enabled; at zero it drops the count
        // and is disabled so no deletion can start.
        if (mDatas.size() > 0) {
            tv_right.setText("删除(" + mDatas.size() + ")");
            tv_right.setEnabled(true);
            tv_right.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
        } else {
            tv_right.setText("删除");
            tv_right.setEnabled(false);
            tv_right.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
        }
        notifyDataSetChanged();
    }
}
