/*
 * Binds phone-contact matches to rows that reuse the item_new_friend layout. Each row shows the
 * avatar, the name and "通讯录：" followed by the netname, plus an add button. The button hides when
 * the contact is already a friend. Taps call the presenter's addPhoneFriends with the model and
 * its position.
 */
package com.evvitor.niuniu.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.contract.NewFriendContract;
import com.evvitor.niuniu.model.BaseInfoModel;

import java.util.List;

public class PhoneListAdapter extends BaseRecyclerAdapter<BaseInfoModel> {

    NewFriendContract.Presenter listener;

    public PhoneListAdapter(Context context, List<BaseInfoModel> datas, NewFriendContract.Presenter listener) {
        super(context, datas, R.layout.item_new_friend);
        this.listener = listener;
    }

    @Override
    protected void covert(final BaseInfoModel mode, RecyclerViewHolder holder, final int position) {
        super.covert(mode, holder, position);
        // A null model leaves the row as it was last bound.
        if (mode != null){
            ImageView ivHead = (ImageView) holder.getView(R.id.img_item_head,position);
            TextView tvCommit = (TextView) holder.getView(R.id.text_item_commit);
            TextView tvName = (TextView) holder.getView(R.id.text_item_name);
            TextView tvMark = (TextView) holder.getView(R.id.text_item_mark);
            ImageLoader.loadRoundedImage(mode.getPic(), ivHead, 5);
            tvName.setText(mode.getName());
            tvMark.setText("通讯录："+mode.getNetname());
            // "1" marks an existing friend. INVISIBLE keeps the button's space so the row layout
            // does not shift.
            if (mode.getIf_my_friend().equals("1")){
                tvCommit.setVisibility(View.INVISIBLE);
            }else {
                tvCommit.setText("添加");
                tvCommit.setVisibility(View.VISIBLE);
            }
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is the presenter given to the constructor. It receives both the
                    // model and the position bound for this row.
                    listener.addPhoneFriends(mode,position);
                }
            });
        }
    }
}
