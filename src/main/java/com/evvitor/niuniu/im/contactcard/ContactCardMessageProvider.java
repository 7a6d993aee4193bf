/*
 * Renders the contact-card chat message in the Rong IM conversation view. newView inflates the
 * card layout once and stores a ViewHolder as the view's tag, and bindView reads that tag back to
 * fill the bubble for each message, so bindView only works on views that newView created.
 * getContentSummary gives the one-line text shown in the conversation list. onItemClick opens
 * ContactsActivity for the user on the card.
 */
package com.evvitor.niuniu.im.contactcard;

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
import com.evvitor.niuniu.contact.activity.ContactsActivity;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Description:名片消息: 显示好友头像和昵称, 点击打开该好友的资料页
 */
@ProviderTag(messageContent = ContactMessage.class, showReadState = false)
public class ContactCardMessageProvider extends IContainerItemProvider.MessageProvider<ContactMessage> {

    /**
     * Caches the three child views so that binding a reused row does not repeat the findViewById
     * lookups.
     */
    private class ViewHolder {
        LinearLayout ll_contact_card;
        ImageView iv_card_portrait;
        TextView tv_card_name;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contact_card_message, null);
        ViewHolder holder = new ViewHolder();
        holder.ll_contact_card = (LinearLayout) view.findViewById(R.id.ll_contact_card);
        holder.iv_card_portrait = (ImageView) view.findViewById(R.id.iv_card_portrait);
        holder.tv_card_name = (TextView) view.findViewById(R.id.tv_card_name);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, ContactMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The bubble side follows the message direction. RECEIVE gets the left file bubble, and
        // every other direction gets the right one.
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            holder.ll_contact_card.setBackgroundResource(R.drawable.rc_ic_bubble_left_file);
        } else {
            holder.ll_contact_card.setBackgroundResource(R.drawable.rc_ic_bubble_right_file);
        }
        //没有头像时显示默认头像
        if (TextUtils.isEmpty(content.getImgUrl())) {
            // A null or empty image URL falls back to the bundled default portrait. Either branch
            // loads an image, so a reused row is always given a new picture.
            ImageLoader.loadRoundedImage(R.drawable.rc_default_portrait, holder.iv_card_portrait, 2);
        } else {
            ImageLoader.loadRoundedImage(content.getImgUrl(), holder.iv_card_portrait, 2);
        }
        holder.tv_card_name.setText(content.getName());
    }

    @Override
    public Spannable getContentSummary(ContactMessage content) {
        // A null message or a null name is replaced by "" before it goes into the summary format
        // string, so the summary never contains the text "null".
        return new SpannableString(RongContext.getInstance().getString(R.string.im_contact_card_summary,
                content == null || content.getName() == null ? "" : content.getName()));
    }

    /**
     * 点击打开名片好友的资料页
     */
    @Override
    public void onItemClick(View view, int position, ContactMessage content, UIMessage message) {
        Bundle bundle = new Bundle();
        // The key "friendID" carries the card user's id to ContactsActivity. The id is null if the
        // card was decoded from JSON without an "id" key.
        bundle.putString("friendID", content.getId());
        ActivityNavigator.startActivity(view.getContext(), ContactsActivity.class, bundle);
    }
}
