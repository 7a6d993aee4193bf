/*
 * Lists the messages a search found in one conversation. Each row shows the sender's portrait and
 * name, the message content with the filter text highlighted, and a relative send time. Messages
 * come from messagesList, while the conversation-level portrait and title come from mResult. Other
 * senders are looked up in the RongUserInfoManager cache, and a view holder in the tag lets
 * recycled rows skip view lookups.
 */
package com.evvitor.niuniu.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.widget.pinyin.CharacterParser;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 聊天记录适配器
 */
public class MsgSearchDetailAadapter extends BaseAdapter {

    private Context mContext;

    /**
     * Filter text passed to getColoredChattingRecord to highlight matches in each message.
     */
    private String mFilterString;

    private List<Message> messagesList;

    /**
     * Provides the conversation's portrait URL and title, which are used when the sender is the
     * conversation target.
     */
    private SearchConversationResult mResult;

    private CharacterParser mCharacterParser;

    public MsgSearchDetailAadapter(Context context, String filterString, List<Message> messagesList, SearchConversationResult mResult) {
        mContext = context;
        mFilterString = filterString;
        this.messagesList = messagesList;
        this.mResult = mResult;

        mCharacterParser = CharacterParser.getInstance();
    }

    @Override
    public int getCount() {

        // A null list gives zero rows.
        return messagesList != null ? messagesList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        if (messagesList != null && position < messagesList.size())
            return messagesList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChattingRecordsViewHolder holder = null;
        // Fetched through getItem, which returns null past the end, so this relies on the list
        // view asking only for positions below getCount.
        final Message item = (Message) getItem(position);
        if (convertView == null) {
            holder = new ChattingRecordsViewHolder();
            convertView = View.inflate(mContext, R.layout.item_chatting_records_list, null);
            holder.portraitImageView = (ImageView) convertView.findViewById(R.id.item_iv_record_image);
            holder.chatDetailLinearLayout = (LinearLayout)convertView.findViewById(R.id.item_ll_chatting_records_detail);
            holder.nameTextView = (TextView)convertView.findViewById(R.id.item_tv_chat_name);
            holder.chatRecordsDetailTextView = (TextView)convertView.findViewById(R.id.item_tv_chatting_records_detail);
            holder.tv_date = (TextView)convertView.findViewById(R.id.item_tv_chatting_records_date);
            convertView.setTag(holder);
        } else {
            holder = (ChattingRecordsViewHolder) convertView.getTag();
        }

        // A sender id equal to the target id means the message came from the other side of the
        // conversation. Its portrait (48x48, rounding 2) and title are then taken from mResult.
        if (item.getSenderUserId().equals(item.getTargetId())) {
            ImageLoader.loadRoundedImageSized(mResult.getConversation().getPortraitUrl(),
                    48,
                    48,
                    holder.portraitImageView,
                    2);
            holder.nameTextView.setText(mResult.getConversation().getConversationTitle());
        } else {
            // Cleared first so a recycled row does not keep the previous sender when the lookup
            // below finds nothing.
            holder.portraitImageView.setImageDrawable(null);
            holder.nameTextView.setText("");
            // A null result leaves the portrait and name blank; a null or empty portrait URI skips
            // only the image.
            UserInfo friend = RongUserInfoManager.getInstance().getUserInfo(item.getSenderUserId());
            if (friend != null) {
                if(friend.getPortraitUri() != null && !TextUtils.isEmpty(friend.getPortraitUri().toString())){

                    ImageLoader.loadRoundedImageSized(friend.getPortraitUri().toString(),
                            48,
                            48,
                            holder.portraitImageView,
                            2);
                }
                holder.nameTextView.setText(friend.getName());
            }
        }

        holder.chatRecordsDetailTextView.setText(mCharacterParser.getColoredChattingRecord(mFilterString, item.getContent()));
        // The send time goes to DateUtils.formatRelativeTime together with the context.
        holder.tv_date.setText(DateUtils.formatRelativeTime(mContext,item.getSentTime()));
        return convertView;
    }

    class ChattingRecordsViewHolder{

        /**头像**/
        ImageView portraitImageView;

        /**聊天人姓名**/
        TextView nameTextView;

        /**单条聊天记录**/
        TextView chatRecordsDetailTextView;

        TextView tv_date;

        LinearLayout chatDetailLinearLayout;
    }
}
