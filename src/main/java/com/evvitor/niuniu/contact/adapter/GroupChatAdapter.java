/*
 * Supplies list rows for contacts matched by a search, each showing a group portrait and a name
 * with the search text highlighted. The caller passes the matches, the search text and a flag that
 * caps the list at three rows. getCount applies that cap, and getView binds each row straight from
 * groupList by position. Row views are reused through a holder kept in the view tag. The portrait
 * is either a nine-grid built from the split picture string or a default rounded drawable when
 * that string is empty.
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

import java.util.List;

/**
 * 聊天记录适配器
 */
public class GroupChatAdapter extends BaseAdapter {

    private Context mContext;
    private boolean isFrist;//标示,true时只显示前三条群聊
    /**
     * Search text handed to CharacterParser.getColoredName so that matches inside the shown name
     * are coloured.
     */
    private String groupContent;
    private List<ContactModel> groupList;
    
    private CharacterParser mCharacterParser;

    public GroupChatAdapter(Context context,boolean isFrist,String groupContent,List<ContactModel> groupList) {
        mContext = context;
        this.isFrist = isFrist;
        this.groupContent = groupContent;
        this.groupList = groupList;
        mCharacterParser = CharacterParser.getInstance();
    }

    @Override
    public int getCount() {

        // Stays 0 when the capped mode has a null list.
        int count = 0;
        if(isFrist){

            if(groupList != null){

                // Example: with the cap on, 5 matches give 3 rows and 2 matches give 2 rows.
                count = groupList.size() > 3 ? 3 : groupList.size();
            }
        }else{

            count = groupList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {

        // Positions past the end yield null instead of throwing.
        if (groupList != null && position < groupList.size())
            return groupList.get(position);
        else
            return null;
    }

    @Override
    public long getItemId(int position) {

        // The row id is the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // The layout is inflated once per row view and its lookups are cached in the holder;
        // recycled views only read the tag back.
        if (convertView == null) {
            holder =new GroupViewHolder();
            convertView = View.inflate(mContext, R.layout.item_chatting_records_list, null);
            holder.iv_converge_msg = (NineGridImageView) convertView.findViewById(R.id.iv_converge_msg);
            holder.portraitImageView = (ImageView) convertView.findViewById(R.id.item_iv_record_image);
            holder.nameTextView = (TextView)convertView.findViewById(R.id.item_tv_chat_name);
            holder.tv_chat_title = (TextView)convertView.findViewById(R.id.tv_chat_title);
            holder.item_friend_name = (TextView)convertView.findViewById(R.id.item_friend_name);
            holder.nameSingleTextView = (TextView)convertView.findViewById(R.id.item_tv_chatting_records_detail);
            holder.nameDisplayNameLinearLayout = (LinearLayout)convertView.findViewById(R.id.item_ll_chatting_records_detail);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // Reads groupList directly, so position must stay below getCount.
        ContactModel groupChatModel = groupList.get(position);

        // Both branches set the visibility of both portrait views, because a recycled row may
        // still carry the other state.
        if(TextUtils.isEmpty(groupChatModel.getHard_pic())){

            holder.iv_converge_msg.setVisibility(View.GONE);
            holder.portraitImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadRoundedImage(R.drawable.rc_default_group_portrait,
                    holder.portraitImageView,
                    2);
        }else{

            holder.iv_converge_msg.setVisibility(View.VISIBLE);
            holder.portraitImageView.setVisibility(View.GONE);
            // The picture string is split into a list of URLs for the nine-grid cells.
            holder.iv_converge_msg.setImagesData(PicUrlUtils.splitPicUrls(groupChatModel.getHard_pic()));
        }

        // When the group nickname equals the friend nick, only a single highlighted name line
        // shows. Otherwise the row shows the "包含：" title with the friend nick, and puts the
        // highlighted group nickname in the detail line. Each branch toggles both views so that
        // recycled rows switch cleanly.
        if(groupChatModel.getGroupNickName().equals(groupChatModel.getFriend_nick())){

            holder.item_friend_name.setVisibility(View.VISIBLE);
            holder.nameDisplayNameLinearLayout.setVisibility(View.GONE);
            holder.item_friend_name.setText(mCharacterParser.getColoredName(groupContent, groupChatModel.getFriend_nick()));
        }else if(groupList.size() > 0){


            holder.tv_chat_title.setText("包含：");
            holder.item_friend_name.setVisibility(View.GONE);
            holder.nameDisplayNameLinearLayout.setVisibility(View.VISIBLE);
            holder.nameTextView.setText(groupChatModel.getFriend_nick());
            holder.nameSingleTextView.setText(mCharacterParser.getColoredName(groupContent, groupChatModel.getGroupNickName()));
        }
        return convertView;
    }

    class GroupViewHolder{

        /**群聊图片*/
        NineGridImageView iv_converge_msg;

        /**头像**/
        ImageView portraitImageView;

        /**聊天人姓名**/
        TextView nameTextView;

        /**单条记录的名字**/
        TextView item_friend_name;

        /**聊天title**/
        TextView tv_chat_title;

        /**单条记录的名字**/
        TextView nameSingleTextView;
        /**聊天名字父容器**/
        LinearLayout nameDisplayNameLinearLayout;
    }
}
