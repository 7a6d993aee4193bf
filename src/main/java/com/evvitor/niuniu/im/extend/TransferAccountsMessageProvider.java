/*
 * Renders transfer messages in the conversation view. newView inflates the layout and stores a
 * ViewHolder as the tag, and bindView reads it back to show the amount, a state icon, the note and
 * a faded look for finished transfers. The state string decides the branch: "1" is received, "2"
 * is returned, and any other value is pending. getContentSummary builds the conversation-list line
 * from a tip string plus the note. onItemClick passes the whole message and its direction to
 * TransferAccountsDetailActivity.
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

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsDetailActivity;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * 转账消息: 显示金额、转账说明和状态 (0待收钱 1已收钱 2已退还), 点击打开转账详情。
 */
@ProviderTag(messageContent = TransferAccountsMessage.class, showReadState = false)
public class TransferAccountsMessageProvider extends IContainerItemProvider.MessageProvider<TransferAccountsMessage> {

    /**
     * Caches the four child views so that rebinding a reused row skips the lookups.
     */
    class ViewHolder {
        LinearLayout ll_transfer;
        ImageView iv_transfer_state;
        TextView tv_transfer_amount;
        TextView tv_transfer_note;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_transfer_message, null);
        ViewHolder holder = new ViewHolder();
        holder.ll_transfer = (LinearLayout) view.findViewById(R.id.ll_transfer);
        holder.iv_transfer_state = (ImageView) view.findViewById(R.id.iv_transfer_state);
        holder.tv_transfer_amount = (TextView) view.findViewById(R.id.tv_transfer_amount);
        holder.tv_transfer_note = (TextView) view.findViewById(R.id.tv_transfer_note);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, TransferAccountsMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        Context context = v.getContext();
        // The amount is shown verbatim after the yen sign, so "50" becomes "¥50". No number
        // formatting is applied.
        holder.tv_transfer_amount.setText("¥" + content.getTransferAmount());

        String note = content.getTransferContent();
        // Each branch sets the icon, so a reused row never keeps the previous state's image.
        if ("1".equals(content.getTransferState())) {//已收钱
            holder.iv_transfer_state.setImageResource(R.drawable.jrmf_ic_trans_succ);
        } else if ("2".equals(content.getTransferState())) {//已退还
            holder.iv_transfer_state.setImageResource(R.drawable.jrmf_ic_trans_reback);
        } else {//待收钱: 没有说明时显示转给谁
            holder.iv_transfer_state.setImageResource(R.drawable.icon_transfer_accounts);
            // A default note is made only for pending transfers without one. A sent message shows
            // im_transfer_to with the name found for the payee id. Any other direction shows
            // im_transfer_to_you.
            if (TextUtils.isEmpty(note)) {
                note = message.getMessageDirection() == Message.MessageDirection.SEND
                        ? context.getString(R.string.im_transfer_to, CurrentUser.getNameById(content.getTransferReceiveUserId()))
                        : context.getString(R.string.im_transfer_to_you);
            }
        }
        // The note is always set, even when it is empty or null, so stale text from a reused row
        // is cleared. The alpha that follows is likewise set on every bind: 0.6 for "1" or "2",
        // otherwise 1.
        holder.tv_transfer_note.setText(note);
        // 已收钱、已退还的转账颜色变浅
        holder.ll_transfer.setAlpha("1".equals(content.getTransferState()) || "2".equals(content.getTransferState()) ? 0.6f : 1f);
    }

    @Override
    public Spannable getContentSummary(TransferAccountsMessage content) {
        // The note is appended straight after the tip string when it is non-empty. A null message
        // or an empty note leaves only the tip.
        String str = RongContext.getInstance().getString(R.string.jrmf_receive_message_tip);
        if (content != null && !TextUtils.isEmpty(content.getTransferContent())) {
            return new SpannableString(str + content.getTransferContent());
        }
        return new SpannableString(str);
    }

    /**
     * 点击打开转账详情, 带上消息和消息方向
     */
    @Override
    public void onItemClick(View view, int position, TransferAccountsMessage content, UIMessage message) {
        Bundle bundle = new Bundle();
        // The whole message travels as a Parcelable. The direction is sent as its enum name, such
        // as "SEND" or "RECEIVE".
        bundle.putParcelable("transferAccountsMessage", content);
        bundle.putString("messageDirection", message.getMessageDirection().name());
        ActivityNavigator.startActivity(view.getContext(), TransferAccountsDetailActivity.class, bundle);
    }
}
