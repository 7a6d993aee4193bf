/*
 * Binds each entry of a red packet's recipient list into a row showing avatar, nickname, amount in
 * yuan and an optional time. covert runs for each row as it is shown, taking the row's views from
 * the holder and filling them from the AllBean at that position.
 */
package com.evvitor.niuniu.im.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.RedEnvelopesModel;

import java.util.List;

/**
 * Description: 红包详细列表adapter
 */

public class RedpacketDetailAdapter extends BaseRecyclerAdapter<RedEnvelopesModel.AllBean> {
    public RedpacketDetailAdapter(Context context, List<RedEnvelopesModel.AllBean> datas) {
        super(context, datas, R.layout.item_redpacket_detail);
    }

    @Override
    protected void covert(final RedEnvelopesModel.AllBean mode, RecyclerViewHolder holder, int position) {
        super.covert(mode, holder, position);
        ImageView ivIcon = holder.getImageView(R.id.iv_item_detail_icon, 0);
        TextView tvName = holder.getView(R.id.tv_item_detail_name);
        TextView tvPrice = holder.getView(R.id.tv_item_detail_price);
        TextView tvTime = holder.getView(R.id.tv_item_detail_time);
        View vLine = holder.getView(R.id.vw_detail);
        ImageLoader.loadRoundedImage(mode.getHard_pic(), ivIcon, 2);
        tvName.setText(mode.getName_nick());
        tvPrice.setText(mode.getMon() + "元");

        // Rows without a time string collapse the time view with GONE rather than showing empty
        // text.
        if (!TextUtils.isEmpty(mode.getTimes())) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(mode.getTimes());
        } else {
            tvTime.setVisibility(View.GONE);
        }

        // The divider is hidden on the first row only, so lines appear between entries and not
        // above the list.
        if (position == 0) {
            vLine.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.VISIBLE);
        }
    }
}
