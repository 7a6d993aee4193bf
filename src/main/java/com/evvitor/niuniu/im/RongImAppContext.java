/*
 * Single object that RongIM calls back for user and group display info, connection changes and
 * incoming messages; it also performs logout. init() has to run with a context before the
 * callbacks fire, because quit() and onReceived() use the stored mContext. Display info comes from
 * local preferences and the database. Contact, rename and group-notice messages update the
 * preferences or the database, then send local broadcasts so that open screens can refresh.
 */
package com.evvitor.niuniu.im;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evvitor.library.AppManager;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.Groups;
import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GroupNotificationMessage;
import io.rong.message.TextMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云相关的全局处理: 用户/群组信息提供者、连接状态监听(被挤下线)、消息接收监听(发出本地广播)和退出登录
 */
public class RongImAppContext implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider,
        RongIMClient.ConnectionStatusListener, RongIMClient.OnReceiveMessageListener {

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static RongImAppContext instance;
    private Context mContext;

    public static RongImAppContext getInstance() {
        if (instance == null) {
            synchronized (RongImAppContext.class) {
                if (instance == null) {
                    instance = new RongImAppContext();
                }
            }
        }
        return instance;
    }

    /**
     * 在Application里RongIM.init之后调用
     */
    public static void init(Context context) {
        RongImAppContext appContext = getInstance();
        // The application context is kept when available, so the singleton does not hold on to an
        // Activity.
        appContext.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RongIM.setUserInfoProvider(appContext, true);
        RongIM.setGroupInfoProvider(appContext, true);
        RongIM.setConnectionStatusListener(appContext);
        RongIM.setOnReceiveMessageListener(appContext);
        // 已登录(启动页直接进主页)时用保存的im token重新连接
        if (!TextUtils.isEmpty(PreferenceHelper.getTokenKey()) && !TextUtils.isEmpty(PreferenceHelper.getImToken())) {
            RongIM.connect(PreferenceHelper.getImToken(), null);
        }
    }

    /**
     * 退出登录
     *
     * @param kicked 是否被迫下线 (登录页弹出提示)
     * @param exited 被迫下线的原因: true 登录已失效, false 在其他设备登录
     */
    public void quit(boolean kicked, boolean exited) {
        // Order: the IM session ends, the saved login data is cleared, every tracked activity is
        // finished, and then the login page starts.
        RongIM.getInstance().logout();
        PreferenceHelper.deleteInfo();
        AppManager.getInstance().finishAllActivity();
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("kickedByOtherClient", kicked);
        intent.putExtra("exitedByOtherClient", exited);
        // NEW_TASK is required because mContext is normally not an Activity. CLEAR_TASK makes the
        // login page the only screen in the new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 用户信息: 自己取本地保存的昵称头像, 好友取数据库
     */
    @Override
    public UserInfo getUserInfo(String userId) {
        // userId must be non-null, since equals is called on it.
        if (userId.equals(PreferenceHelper.getUserId())) {
            return new UserInfo(userId, PreferenceHelper.getNickName(), toUri(PreferenceHelper.getHeadPic()));
        }
        Friends friends = DataBaseHelper.getInstance().getFriendById(userId);
        if (friends == null) return null;
        // Shows the friend's nick, or the net name when the nick is empty. A friend missing from
        // the database yields null.
        return new UserInfo(userId, TextUtils.isEmpty(friends.getNick()) ? friends.getNetname() : friends.getNick(), toUri(friends.getHardpic()));
    }

    /**
     * 群组信息: 取数据库, 没有时(别人建的群)向服务器要, 拿到后刷新融云群组缓存
     */
    @Override
    public Group getGroupInfo(String groupId) {
        Groups groups = DataBaseHelper.getInstance().getGroupsById(groupId);
        // Returns null at once while the server request runs, so the group shows without a name or
        // image until a later lookup finds it in the database.
        if (groups == null) {
            UpdateDataUtils.getInstance().getGroupList(AppManager.getInstance().currentActivity(), "group_id", groupId);
            return null;
        }
        return new Group(groupId, groups.getGroupName(), toUri(groups.getGroupImage()));
    }

    @Override
    public void onChanged(ConnectionStatus status) {
        // Every other status, disconnects included, is ignored here.
        if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {//在其他设备登录
            quit(true, false);
        }
    }

    /**
     * 收到消息: 好友请求/同意 → update_red_dot, 群名称修改 → update_group_name, 群公告 → update_group_note
     */
    @Override
    public boolean onReceived(Message message, int left) {
        MessageContent content = message.getContent();
        if (content instanceof ContactNotificationMessage) {
            String operation = ((ContactNotificationMessage) content).getOperation();
            if ("RequestAddition".equals(operation)) {//新的好友请求, 人脉页新朋友的红点数
                // Only a request raises the stored count. An acceptance sends the broadcast
                // without changing the count.
                PreferenceHelper.setUnredCount(PreferenceHelper.getUnredCount() + 1);
            }
            if ("RequestAddition".equals(operation) || "AcceptResponse".equals(operation)) {
                BroadcastManager.getInstance(mContext).sendBroadcast("update_red_dot", operation);
            }
        } else if (content instanceof GroupNotificationMessage && "Rename".equals(((GroupNotificationMessage) content).getOperation())) {
            // The new name is written to the database first and then pushed into the RongIM cache.
            // The cache keeps the stored image, or gets null when the group is not stored locally.
            String name = groupName(((GroupNotificationMessage) content).getData());
            DataBaseHelper.getInstance().updateGroupName(message.getTargetId(), name);
            Groups groups = DataBaseHelper.getInstance().getGroupsById(message.getTargetId());
            RongIM.getInstance().refreshGroupInfoCache(new Group(message.getTargetId(), name, groups == null ? null : toUri(groups.getGroupImage())));
            BroadcastManager.getInstance(mContext).sendBroadcast("update_group_name", name);
        } else if (content instanceof TextMessage && message.getConversationType() == Conversation.ConversationType.GROUP) {
            String text = ((TextMessage) content).getContent();
            String prefix = mContext.getString(R.string.group_notice_prefix);
            if (text != null && text.startsWith(prefix)) {//群主发布的群公告
                // The notice is the text after the prefix. With a 4-character prefix and a
                // 10-character message, it is the last 6 characters.
                String notice = text.substring(prefix.length());
                Groups groups = DataBaseHelper.getInstance().getGroupsById(message.getTargetId());
                if (groups != null) {
                    groups.setGroupNotice(notice);
                    DataBaseHelper.getInstance().addGroup(groups);
                }
                // The broadcast is sent even when the group is not in the database and nothing was
                // saved.
                BroadcastManager.getInstance(mContext).sendBroadcast("update_group_note", notice);
            }
        }
        // Always returns false to RongIM, whatever the message type.
        return false;
    }

    /**
     * 群名称修改通知的data: {"operatorNickname":..,"targetGroupName":..}, 不是JSON时就是群名称
     */
    private static String groupName(String data) {
        try {
            // A JSON object without targetGroupName also yields the raw data.
            return new JSONObject(data).optString("targetGroupName", data);
        } catch (JSONException | NullPointerException e) {
            // Text that is not JSON is returned as the name. A NullPointerException raised for
            // null data is also caught, so null comes back.
            return data;
        }
    }

    private static Uri toUri(String url) {
        // An empty or null URL becomes a null Uri, not an empty one.
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }
}
