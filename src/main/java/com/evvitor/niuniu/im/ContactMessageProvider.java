/*
 * Renders contact notification messages in a chat list and supplies their conversation summary
 * text. newView inflates the item layout and stores a ViewHolder as the view's tag, which bindView
 * then reads to reset and fill the single text view. Both bindView and getContentSummary show text
 * only for AcceptResponse, choosing between two string resources by comparing the message's target
 * user with the stored user id.
 */
package com.evvitor.niuniu.im;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.message.ContactNotificationMessage;

/**
 * The tag binds this provider to ContactNotificationMessage and lays the item out centered,
 * without a portrait, a name-prefixed summary or a progress indicator.
 */
@ProviderTag(messageContent = ContactNotificationMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false, showProgress = false)
public class ContactMessageProvider extends IContainerItemProvider.MessageProvider<ContactNotificationMessage> {
    private static class ViewHolder {
        TextView contentTextView;
    }

    @Override
    public void bindView(View v, int position, ContactNotificationMessage content, UIMessage data) {
        // The cast relies on newView having set a ViewHolder tag; a view created elsewhere would
        // fail here.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.contentTextView.setText("");
        holder.contentTextView.setVisibility(View.GONE);
        // The view is cleared first, so returning here leaves it hidden and empty.
        if (content == null || TextUtils.isEmpty(content.getOperation())) return;

        try {
            if (content.getOperation().equals("RequestAddition")) {
                // Only "RequestAddition" and "AcceptResponse" are handled. Any other operation
                // leaves the view hidden.
                holder.contentTextView.setVisibility(View.GONE);
            } else if (content.getOperation().equals("AcceptResponse")) {
                holder.contentTextView.setVisibility(View.VISIBLE);
                // If the current user is the target, the "agree" text is shown, otherwise the
                // "add" text. A null target id throws here and is swallowed by the catch, so the
                // view is hidden.
                if (content.getTargetUserId().equals(PreferenceHelper.getUserId())) {
                    holder.contentTextView.setText(RongContext.getInstance().getResources().getString(R.string.contact_notification_agree_your_request));
                } else {
                    holder.contentTextView.setText(RongContext.getInstance().getResources().getString(R.string.contact_notification_add_your_request));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The view may already have been made visible above before the target id check throws,
            // so it is hidden again here.
            holder.contentTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(ContactNotificationMessage contactNotificationMessage) {
        return null;
    }

    @Override
    public Spannable getContentSummary(Context context, ContactNotificationMessage data) {

        if (data == null || TextUtils.isEmpty(data.getOperation())) {
            return null;
        }

        // Mirrors bindView: it returns null for RequestAddition, for unknown operations, or on any
        // exception, which is swallowed silently, for example from a null target id.
        try {
            if (data.getOperation().equals("RequestAddition")) {
                return null;
            } else if (data.getOperation().equals("AcceptResponse")) {
                if (data.getTargetUserId().equals(PreferenceHelper.getUserId())) {
                    return new SpannableString(RongContext.getInstance().getResources().getString(R.string.contact_notification_agree_your_request));
                } else {
                    return new SpannableString(RongContext.getInstance().getResources().getString(R.string.contact_notification_add_your_request));
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the layout's root parameters are not applied against
        // the list's container.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_group_information_notification_message, null);

        ViewHolder holder = new ViewHolder();
        holder.contentTextView = (TextView) view.findViewById(R.id.rc_msg);
        // LinkMovementMethod lets links or clickable spans in the text respond to taps.
        holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());

        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int i, ContactNotificationMessage contactNotificationMessage, UIMessage uiMessage) {
    }
}
