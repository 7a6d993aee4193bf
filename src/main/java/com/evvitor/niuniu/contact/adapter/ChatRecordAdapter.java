/*
 * Lists chat search results from ContactModel entries in a ListView. In first-page mode the list
 * is capped at three rows; otherwise every entry is shown. Each row shows the nickname and a
 * portrait chosen by conversation type. Below that it shows either the matched message, colored by
 * the character parser against the search text, or a formatted count of matches. Views are reused
 * through a holder stored in the row's tag.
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

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.ContactModel;
import com.evvitor.niuniu.widget.pinyin.CharacterParser;

import io.rong.imkit.widget.NineGridImageView;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ChatRecordAdapter extends BaseAdapter {

    /**
     * When true, getCount shows at most three entries, and a null list gives zero rows.
     */
    private boolean isFrist;
    private Context mContext;
    /**
     * The search text, passed to the character parser when a row has exactly one matching message.
     */
    private String content;
    private List<ContactModel> ContactModels;
    private CharacterParser mCharacterParser;

    public ChatRecordAdapter(Context context, String msgContent,boolean isFrist,List<ContactModel> ContactModels) {
        this.mContext = context;
        this.content = msgContent;
        this.isFrist=isFrist;
        this.ContactModels=ContactModels;
        mCharacterParser = CharacterParser.getInstance();
    }

    @Override
    public int getCount() {
        // Example: with isFrist true, five entries give a count of 3 and two entries give 2; with
        // isFrist false, all entries count.
        int count=0;
        if (isFrist){
            if (ContactModels!=null){
                if (ContactModels.size()>3){
                    count  = 3;
                }else {
                    count  = ContactModels.size();
                }
            }
        }else {
            count  = ContactModels.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position gives null rather than throwing.
        return (ContactModels != null && position < ContactModels.size()) ? ContactModels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChattingRecordsViewHolder holder;
        ContactModel ContactModel = (ContactModel) getItem(position);

        // A row is inflated and its views cached in a new holder only when there is no view to
        // reuse; otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ChattingRecordsViewHolder();
            convertView = View.inflate(mContext, R.layout.item_chatting_records_list, null);
            holder.iv_converge_msg = (NineGridImageView) convertView.findViewById(R.id.iv_converge_msg);
            holder.portraitImageView = (ImageView) convertView.findViewById(R.id.item_iv_record_image);
            holder.chatDetailLinearLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_chatting_records_detail);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.item_tv_chat_name);
            holder.chatRecordsDetailTextView = (TextView) convertView.findViewById(R.id.item_tv_chatting_records_detail);
            convertView.setTag(holder);
        } else {
            holder = (ChattingRecordsViewHolder) convertView.getTag();
        }
        // Resets to the single-portrait state first, so a reused row that showed the nine-grid
        // does not keep it.
        holder.portraitImageView.setVisibility(View.VISIBLE);
        holder.iv_converge_msg.setVisibility(View.GONE);
        holder.nameTextView.setText(ContactModel.getFriend_nick());
        // For private conversations, the default portrait is used when there is no picture. For
        // group conversations, the default group portrait is used when there is no picture;
        // otherwise the single portrait is hidden and every split URL goes to the nine-grid view.
        // Any other type leaves the portrait view's image unchanged.
        if (Conversation.ConversationType.PRIVATE.getName().equals(ContactModel.getType())){
            if (TextUtils.isEmpty(ContactModel.getHard_pic())){
                Integer img = R.drawable.rc_default_portrait;
                ImageLoader.loadRoundedImage(img,holder.portraitImageView,2);
            }else {
                Object img = ContactModel.getHard_pic();
                ImageLoader.loadRoundedImage(img,holder.portraitImageView,2);
            }
        }else  if (Conversation.ConversationType.GROUP.getName().equals(ContactModel.getType())){
            if(TextUtils.isEmpty(ContactModel.getHard_pic())){
                Integer img = R.drawable.rc_default_group_portrait;
                ImageLoader.loadRoundedImage(img,holder.portraitImageView,2);
            }else {
                holder.portraitImageView.setVisibility(View.GONE);
                holder.iv_converge_msg.setVisibility(View.VISIBLE);
                List<String> list= PicUrlUtils.splitPicUrls(ContactModel.getHard_pic());
                holder.iv_converge_msg.setImagesData(list);
            }
        }

        // Exactly one match shows that message with the search text colored. Any other count fills
        // the string resource with the number, so 4 matches format the resource with 4.
        if (ContactModel.getMathCount()==1){
            holder.chatRecordsDetailTextView.setText(mCharacterParser.getColoredChattingRecord(content, ContactModel.getMessageContent()));
        }else {
            holder.chatRecordsDetailTextView.setText(mContext.getResources().getString(R.string.search_item_chat_records, ContactModel.getMathCount()));
        }
        return convertView;
    }

    class ChattingRecordsViewHolder {
        LinearLayout chatDetailLinearLayout;
        ImageView portraitImageView;
        NineGridImageView iv_converge_msg;
        TextView nameTextView;
        TextView chatRecordsDetailTextView;
    }
}
