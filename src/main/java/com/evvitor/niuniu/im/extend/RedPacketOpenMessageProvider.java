/*
 * Builds the centered chat line, shown without portrait, that reports a red packet being opened,
 * and the matching conversation-list summary. bindView and getContentSummary make the same choice.
 * They compare the current user id with the opener and sender ids carried by the message, pick a
 * string resource based on whether the packet is now fully collected, and fill in a nickname from
 * CurrentUser.getNameById. newView inflates the row and stores a ViewHolder as its tag, and
 * bindView reads that tag back, so a view must come from newView before it is bound. Only bindView
 * colors the packet wording.
 */
package com.evvitor.niuniu.im.extend;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvitor.niuniu.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import java.util.Locale;

/**
 * Registers this provider for RedPacketOpenedMessage and asks for a centered item with no portrait
 * and no sender name in front of the summary.
 */
@ProviderTag(messageContent = RedPacketOpenedMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class RedPacketOpenMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketOpenedMessage> {

    /**
     * Set in newView to the context that inflated the latest row.
     */
    private Context mContext;
    String friend_nick = "";

    @Override
    public void bindView(View v, int position, RedPacketOpenedMessage data, UIMessage message) {

        // The holder was attached by newView, so any view passed here must have been created by
        // newView.
        RedPacketOpenMessageProvider.ViewHolder mHolder = (RedPacketOpenMessageProvider.ViewHolder) v.getTag();
        // A reused row would otherwise keep the previous message's text whenever no branch below
        // sets new text.
        mHolder.packet_message.setText("");

        // Text is bound only when the current user opened the packet or sent it. For any other
        // user, or when an id is empty or data is null, the line stays empty and at most a log
        // line is written.
        if (data != null) {

            //得到当前用户Id
            String curId = CurrentUser.getUserId();
            //领红包的人的id
            String getId = data.getOpenPacketId();
            //发红包的人的id
            String sendId = data.getSendPacketId();
            //红包id
            data.getPacketId();
            //当前用户id是否为空
            if (!TextUtils.isEmpty(curId)) {
                //领红包人的id是否为空
                if (!TextUtils.isEmpty(getId)) {
                    //发红包人的id是否为空
                    if (!TextUtils.isEmpty(sendId)) {


                        //领红包的消息
                        String getStr;

                        //领红包人是当前用户
                        if (curId.equals(getId)) {
                            //领人是发人--自己
                            if (curId.equals(sendId)) {
                                //领的是拼手气红包  并且已经领完了（red packet has been collected）
                                if ("1".equals(data.getIsGetDone())) {
                                    //你领取了自己的红包,红包已被领完
                                    getStr = RongContext.getInstance().getString(R.string.jrmf_get_self_rp_and_done);
                                } else {
                                    //"你领取了自己的红包";
                                    getStr = RongContext.getInstance().getString(R.string.jrmf_get_self_rp);
                                }
                            }
                            //领人不是发人（我领取了好友的红包）
                            else {
                                // The nickname is the sender's, because in this branch the current
                                // user opened someone else's packet.
                                String nickName = CurrentUser.getNameById(sendId);

                                //你领取了%s的红包
                                getStr = String.format(RongContext.getInstance().getString(R.string.jrmf_get_other_rp), nickName);

                            }

                            // The text is wrapped as a SpannableString so that a color span can be
                            // added to part of it.
                            SpannableString withPacketSpan = new SpannableString(getStr);
                            //红包要特殊颜色显示
                            String language = Locale.getDefault().getLanguage();
                            // The phrase to color depends on the device language: "Red Packet" is
                            // 10 characters long and "红包" is 2, and those are the span lengths
                            // used below.
                            if ("en".equals(language)) {
                                // Only the first occurrence is colored. For example, if "Red
                                // Packet" starts at index 12, the span covers 12 up to 22.
                                int red = getStr.indexOf("Red Packet");
                                // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge of
                                // the span does not take the orange color.
                                withPacketSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#fa9d3b")), red, red + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int red = getStr.indexOf("红包");
                                withPacketSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#fa9d3b")), red, red + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            mHolder.packet_message.setText(withPacketSpan);
                            // LinkMovementMethod lets clickable spans in this TextView receive
                            // taps, and the transparent highlight keeps a press from flashing a
                            // background color.
                            mHolder.packet_message.setMovementMethod(LinkMovementMethod.getInstance());
                            mHolder.packet_message.setHighlightColor(Color.TRANSPARENT);
                        }
                        //发红包是我，领红包是别人
                        else if (curId.equals(sendId)) {
                            //好友领取了我的红包
                                String nickName = CurrentUser.getNameById(getId);

                                //领的是拼手气红包  并且已经领完了（red packet has been collected）
                                if ("1".equals(data.getIsGetDone())) {
                                    //{0}领取了你的红包,红包已被领完
                                    getStr = String.format(RongContext.getInstance().getString(R.string.jrmf_other_get_self_rp_done), nickName);
                                } else {
                                    //{0}领取了你的红包
                                    getStr = String.format(RongContext.getInstance().getString(R.string.jrmf_other_get_self_rp), nickName);
                                }

                            // The same coloring is applied in the branch where the current user
                            // sent the packet and someone else opened it.
                            SpannableString withPacketSpan = new SpannableString(getStr);
                            //红包要特殊颜色显示
                            String language = Locale.getDefault().getLanguage();
                            if ("en".equals(language)) {
                                int red = getStr.indexOf("Red Packet");
                                withPacketSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#fa9d3b")), red, red + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                int red = getStr.indexOf("红包");
                                withPacketSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#fa9d3b")), red, red + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            mHolder.packet_message.setText(withPacketSpan);
                            mHolder.packet_message.setMovementMethod(LinkMovementMethod.getInstance());
                            mHolder.packet_message.setHighlightColor(Color.TRANSPARENT);

                        }
                    } else {
                        // Sender id is empty. All three branches log the same text, so the log
                        // does not show which id was missing.
                        Log.i("RedPacketOpenedMessage:", "id不能为空!!!");
                    }
                } else {
                    // Opener id is empty.
                    Log.i("RedPacketOpenedMessage:", "id不能为空!!!");
                }
            } else {
                // Current user id is empty.
                Log.i("RedPacketOpenedMessage:", "id不能为空!!!");
            }
        }
    }

    /**
     * Uses the same decision as bindView but with no coloring. It returns null when data is null,
     * when any of the three ids is empty, or when the current user is neither the opener nor the
     * sender.
     */
    @Override
    public Spannable getContentSummary(RedPacketOpenedMessage data) {

        if (data != null) {
            //得到当前用户Id
            String curId = CurrentUser.getUserId();
            //领红包的人的id
            String getId = data.getOpenPacketId();
            //发红包的人的id
            String sendId = data.getSendPacketId();

            //当前用户id是否为空
            if (!TextUtils.isEmpty(curId)) {
                //领红包人的id是否为空
                if (!TextUtils.isEmpty(getId)) {
                    //发红包人的id是否为空
                    if (!TextUtils.isEmpty(sendId)) {

                        // Assigned only in the branch where the current user is the opener. The
                        // sender branch returns its own strings directly.
                        String summaryStr;

                        //领红包人是当前用户
                        if (curId.equals(getId)) {
                            //领人是发人--自己
                            if (curId.equals(sendId)) {
                                //领的是拼手气红包  并且已经领完了（red packet has been collected）
                                if ("1".equals(data.getIsGetDone())) {
                                    //你领取了自己的红包,红包已被领完
                                    summaryStr = RongContext.getInstance().getString(R.string.jrmf_get_self_rp_and_done);
                                } else {
                                    //你领取了自己的红包;
                                    summaryStr =  RongContext.getInstance().getString(R.string.jrmf_get_self_rp);

                                }
                            }
                            //领人不是发人--别人
                            else {

                                // The nickname is the sender's, because the current user opened
                                // someone else's packet.
                                String nickName = CurrentUser.getNameById(sendId);

                                //你领取了%s的红包
                                String str = String.format(RongContext.getInstance().getString(R.string.jrmf_get_other_rp), nickName);
                                summaryStr =  str ;
                            }

                            // Returned as plain text with no spans.
                            SpannableString withPacketSpan = new SpannableString(summaryStr);
                            return withPacketSpan;

                        }
                        //发红包人是我--领红包人不是我
                        else if (curId.equals(sendId)) {


                                // The nickname is the opener's, because the current user is the
                                // sender here.
                                String nickName = CurrentUser.getNameById(getId);

                                //领的是拼手气红包  并且已经领完了（red packet has been collected）
                                if ("1".equals(data.getIsGetDone())) {
                                    //{0}领取了你的红包,红包已被领完
                                    String str1 = String.format(RongContext.getInstance().getString(R.string.jrmf_other_get_self_rp_done), nickName);

                                    SpannableString withPacketSpan = new SpannableString(str1);
                                    return withPacketSpan;
                                } else {
                                    //{0}领取了你的红包
                                    String str = String.format(RongContext.getInstance().getString(R.string.jrmf_other_get_self_rp), nickName);

                                    SpannableString withPacketSpan = new SpannableString(str);
                                    return withPacketSpan;

                                }


                        }
                    } else {
                        Log.i("RedPacketOpenedMessage:", "id不能为空!!!");
                    }
                } else {
                    Log.i("RedPacketOpenedMessage:", "id不能为空!!!");
                }
            } else {
                Log.i("RedPacketOpenedMessage:", "id不能为空!!!");
            }
        }
        // Reached when data is null, an id is empty, or the current user took no part in the
        // packet.
        return null;

    }

    /**
     * Tapping this notice does nothing.
     */
    @Override
    public void onItemClick(View v, int position, RedPacketOpenedMessage data, UIMessage message) {

    }

    /**
     * Long-pressing this notice does nothing.
     */
    @Override
    public void onItemLongClick(View v, int position, RedPacketOpenedMessage data, UIMessage message) {

    }

    /**
     * With a null parent passed to inflate, the root layout's own layout parameters are not
     * applied from any container.
     */
    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        //1 显示的布局
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_open_packet, null);
        ViewHolder mHolder = new ViewHolder();
        //2 初始化View
        mHolder.packet_message = (TextView) convertView.findViewById(R.id.packet_message);

        // Caching the holder in the tag lets bindView skip findViewById on every bind.
        convertView.setTag(mHolder);
        return convertView;
    }

    /**
     * Holds the single text line of the row.
     */
    class ViewHolder {
        TextView packet_message;
    }

}
