/*
 * Shows a ShareMessage in chat as a bubble holding an icon and a title, gives it a list summary,
 * and opens a detail screen when it is tapped. newView inflates the layout, caches its views in a
 * ShareViewHolder tag, and records the context. bindView fills the cached views, and onItemClick
 * uses the recorded context, so both rely on newView having run first.
 */
package com.evvitor.niuniu.im.extend;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Read state is not shown for this message type.
 */
@ProviderTag(messageContent = ShareMessage.class, showReadState = false)
public class ShareMessageProvider extends IContainerItemProvider.MessageProvider<ShareMessage> {


    private Context mContext;


    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.rc_message_share, null);
        ShareViewHolder holder = new ShareViewHolder();
        holder.ll_share_layout = (LinearLayout) view.findViewById(R.id.ll_share_layout);
        holder.ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
        holder.tv_share_title = (TextView) view.findViewById(R.id.tv_share_title);
        holder.tv_share_content = (TextView) view.findViewById(R.id.tv_share_content);
        holder.iv_share_icon = (ImageView) view.findViewById(R.id.iv_share_icon);
        holder.iv_only_share_icon = (ImageView) view.findViewById(R.id.iv_only_share_icon);
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View view, int position, ShareMessage bean, UIMessage message) {
        final ShareViewHolder holder = (ShareViewHolder) view.getTag();

        // Received messages get the left-hand bubble and sent messages the right-hand one.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.ll_share_layout.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);

        } else {
            holder.ll_share_layout.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }

        //没有图标时显示默认图片
        if (TextUtils.isEmpty(bean.getShareIcon())) {
            // When there is no icon URL, a bundled drawable is shown at 50 by 50.
            ImageLoader.loadRoundedImageSized(R.drawable.icon_lunch, 50, 50, holder.iv_share_icon, 0);
        } else {
            ImageLoader.loadRoundedImageSized(bean.getShareIcon(), 50, 50, holder.iv_share_icon, 0);

        }

        //如果没有文字就只显示大图
        if (TextUtils.isEmpty(bean.getShareTitle())) {
            // With an empty title, the text block is hidden and only the large 130 by 130 image
            // from the icon URL is shown.
            holder.ll_share.setVisibility(View.GONE);
            holder.iv_only_share_icon.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImageSized(bean.getShareIcon(), 130, 130, holder.iv_only_share_icon, 2);
        } else {
            holder.ll_share.setVisibility(View.VISIBLE);
            holder.iv_only_share_icon.setVisibility(View.GONE);
            // The title and content views both show the share title.
            holder.tv_share_title.setText(bean.getShareTitle());
            holder.tv_share_content.setText(bean.getShareTitle());
        }


    }

    @Override
    public Spannable getContentSummary(ShareMessage content) {
        // The summary is the "[链接]" prefix followed by the title, or by a fixed phrase when the
        // title is empty.
        String title = TextUtils.isEmpty(content.getShareTitle()) ? "你有一条链接信息"
                : content.getShareTitle();
        return new SpannableString("[链接]" + title);
    }

    /**
     * 点击打开分享的圈子详情
     */
    @Override
    public void onItemClick(View view, int position, ShareMessage content, UIMessage message) {


            // The share id must parse as an int. For example, "42" opens circle 42, while a null
            // or non-numeric id returns without opening anything.
            Bundle bundle = new Bundle();
            int circleId;
            try {
                circleId = Integer.parseInt(content.getShareID());
            } catch (NumberFormatException e) {
                return;
            }
            bundle.putInt("circle_id",  circleId);
            bundle.putString("friend_id", content.getShareFriendID());
            // Starts the activity with the context recorded by newView.
            ActivityNavigator.startActivity(mContext, WeiBoDetailsActivity.class,bundle);
    }


    /**
     * Caches the bubble, text block, title, content and both image views looked up in newView.
     */
    private class ShareViewHolder {
        TextView tv_share_title;
        TextView tv_share_content;
        ImageView iv_share_icon;
        ImageView iv_only_share_icon;
        LinearLayout ll_share;
        LinearLayout ll_share_layout;
    }
}
