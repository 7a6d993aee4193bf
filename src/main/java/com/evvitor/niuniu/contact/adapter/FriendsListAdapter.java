/*
 * Lists friends found by a search in a ListView. In first-page mode the list is capped at three
 * rows; otherwise every friend is shown. Rows reuse the chat-record layout with the detail block
 * hidden. The friend-name view shows the nick, or the net name when the nick is empty, passed
 * through the character parser with the search text. Views are cached in a holder kept in the row
 * tag.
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
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.widget.pinyin.CharacterParser;

import java.util.List;

public class FriendsListAdapter extends BaseAdapter {

    private boolean isFrist;
    private Context mContext;
    private String content;
    private List<Friends> friendList;
    private CharacterParser mCharacterParser;

    /**
     * The argument order differs from ChatRecordAdapter: here the flag comes before the search
     * text.
     */
    public FriendsListAdapter(Context context, boolean isFrist,String msgContent, List<Friends> friendList) {
        this.mContext = context;
        this.content = msgContent;
        this.isFrist=isFrist;
        this.friendList=friendList;
        mCharacterParser = CharacterParser.getInstance();
    }

    @Override
    public int getCount() {
        // Example: five friends give 3 when isFrist is true and 5 when it is false.
        int count=0;
        if (isFrist){
            if (friendList!=null){
                if (friendList.size()>3){
                    count  = 3;
                }else {
                    count  = friendList.size();
                }
            }
        }else {
            count  = friendList.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position gives null.
        return (friendList != null && position < friendList.size()) ? friendList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        Friends bean = (Friends) getItem(position);

        // Inflation and view lookup happen only when no reusable view is passed in.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_chatting_records_list, null);
            holder.portraitImageView = (ImageView) convertView.findViewById(R.id.item_iv_record_image);
            holder.nameDisplayNameLinearLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_chatting_records_detail);
            holder.item_friend_name = (TextView) convertView.findViewById(R.id.item_friend_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageLoader.loadRoundedImage(bean.getHardpic(),holder.portraitImageView,2);
        // The detail block is hidden and the name view shown on every call, so reused rows always
        // use the single-name form.
        holder.nameDisplayNameLinearLayout.setVisibility(View.GONE);
        holder.item_friend_name.setVisibility(View.VISIBLE);
        String name=TextUtils.isEmpty(bean.getNick())?bean.getNetname():bean.getNick();
        // The displayed text is what getColoredName returns for the search text and the chosen
        // name.
        holder.item_friend_name.setText(mCharacterParser.getColoredName(content,name));
        return convertView;
    }

    class ViewHolder {
        LinearLayout nameDisplayNameLinearLayout;
        ImageView portraitImageView;
        TextView item_friend_name;
    }
}
