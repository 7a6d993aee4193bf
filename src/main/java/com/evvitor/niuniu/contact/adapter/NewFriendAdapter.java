/*
 * Binds friend entries to item_new_friend rows. BaseRecyclerAdapter calls covert for each row with
 * its model and position. A row shows the nick, an optional note, a rounded avatar and an action
 * button styled by isRequest. Button taps go to the operationLister registered through setLister,
 * passing the bound position.
 */
package com.evvitor.niuniu.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.JContactEntity;

import java.util.List;

public class NewFriendAdapter extends BaseRecyclerAdapter<JContactEntity> {

    private  operationLister lister ;

    public NewFriendAdapter(Context context, List<JContactEntity> datas) {
        super(context, datas, R.layout.item_new_friend);
    }

    @Override
    protected void covert(final JContactEntity model, RecyclerViewHolder holder, final int position) {
        super.covert(model, holder, position);
        ImageView ivHead = (ImageView) holder.getView(R.id.img_item_head, position);
        TextView tvCommit = (TextView) holder.getView(R.id.text_item_commit);
        TextView tvMark = (TextView) holder.getView(R.id.text_item_mark);
        holder.setText(R.id.text_item_name, model.getNick());
        // The note is hidden when empty, so a recycled row never shows a stale note.
        if (!TextUtils.isEmpty(model.getNote())){
            tvMark.setVisibility(View.VISIBLE);
            tvMark.setText(model.getNote());
        }else {
            tvMark.setVisibility(View.GONE);
        }


        // When isRequest is false the button is grey and reads "已添加"; when it is true it is in the
        // accent style and reads "接受". The click handler below is attached in both cases.
        if (!model.isRequest()){
            tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.shape_dialog_http));
            tvCommit.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            tvCommit.setText("已添加");
        }else {
            tvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.shape_btn));
            tvCommit.setTextColor(mContext.getResources().getColor(R.color.colorWhite));
            tvCommit.setText("接受");
        }

        ImageLoader.loadRoundedImage(model.getHardpic(), ivHead, 5);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setLister has been called.
                if (lister != null){
                    lister.agree(position);
                }
            }
        });
    }

    public operationLister getLister() {
        return lister;
    }

    public void setLister(operationLister lister) {
        this.lister = lister;
    }

    public interface operationLister{
        /**
         * Receives the position captured when the row was bound.
         */
        void agree(int pos);
    }
}
