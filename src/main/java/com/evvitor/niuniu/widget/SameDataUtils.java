/*
 * Gathers app-wide helpers on one lazily created instance: a RongIM connect step, opening a
 * product link in an external app or the browser, a reply-and-report action sheet, fixed
 * conversation types and message object names, and a location permission check. It also holds
 * search helpers that match local friends, groups and conversation results and set a new adapter
 * on the given ListView. onSkip writes the fields status, style and jumpUrl, and its Runnable
 * reads them one second later, so a second onSkip within that second changes what the first one
 * opens.
 */
package com.evvitor.niuniu.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvitor.library.utils.ActionSheetDialog;
import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.app.Constants;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.contact.adapter.ChatRecordAdapter;
import com.evvitor.niuniu.contact.adapter.FriendsListAdapter;
import com.evvitor.niuniu.contact.adapter.GroupChatAdapter;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.ContactModel;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.model.db.Groups;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.weibo.activity.ReportActivity;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SameDataUtils {
    String status = "";
    String style = "";
    String jumpUrl = "";
    private static SameDataUtils instance;

    public static SameDataUtils getInstance() {
        if (instance == null) {
            synchronized (SameDataUtils.class) {
                if (instance == null) {
                    instance = new SameDataUtils();
                }
            }
        }

        return instance;

    }

    public void connect(Activity mContext, ImModel imModel, LoadingDialog dialog) {
        // An empty IM token returns at once, without connecting and without dismissing the dialog.
        if (TextUtils.isEmpty(imModel.getIm_token())) {
            return;
        }
        try {
            // Only onSuccess dismisses the dialog. On a wrong token the dialog stays shown and a
            // message is printed; on any other error it stays shown with a toast.
            RongIM.connect(imModel.getIm_token(), new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    System.out.println("token错误");
                }

                @Override
                public void onSuccess(String userId) {
                    dialog.dismiss();
                    // What is saved is the app token from imModel, not the IM token used for
                    // connecting.
                    PreferenceHelper.setToken(imModel.getToken());
                    /**
                     * 刷新用户信息缓存
                     */
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(userId, imModel.getName(), Uri.parse(imModel.getHardpic())));
                    Log.e("聊天服务器", "聊天服务器连接成功");
                    ActivityNavigator.startActivity(mContext, MainActivity.class);
                    // After MainActivity is started, every other activity is finished, so the
                    // login screens leave the back stack.
                    com.evvitor.library.AppManager.getInstance().finishAllExcept(MainActivity.class);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    ToastUtils.show(mContext, errorCode.getMessage());
                }
            });
        } catch (Exception e) {
            ToastUtils.show(mContext, e.getMessage());
        }


    }


    /**
     * 跳转不同应用程序
     *
     * @param mContext
     * @param webUrl     网页链接
     * @param status     跳转类型
     * @param jumpUrl    跳转地址
     * @param isShowGood 是否为商品
     */
    public void onSkip(Activity mContext, String webUrl, String status, String jumpUrl, boolean isShowGood) {
        // jumpUrl is stored first, so codes whose case does not set it (5 to 8 and any unknown
        // code) open the given jumpUrl unchanged.
        this.jumpUrl = jumpUrl;
        // Codes without an app of their own open the link with no app chosen.
        style = "";
        switch (status) {
            case "1"://天猫
                this.status = "天猫";
                style = Constants.mTMall;
                // For codes 1 and 3, an installed app is sent webUrl and a missing app is sent
                // jumpUrl.
                this.jumpUrl = !ActivityNavigator.isAppInstalled(style) ? jumpUrl : webUrl;
                break;
            case "2"://京东
                this.status = "京东";
                style = Constants.mJDMall;
                // For code 2, an installed app is sent the deep link that onWebUrl builds from
                // jumpUrl; otherwise jumpUrl is used as it is.
                this.jumpUrl = ActivityNavigator.isAppInstalled(style) ? onWebUrl(jumpUrl) : jumpUrl;
                break;
            case "3"://淘宝
                this.status = "淘宝";
                style = Constants.mTaoBao;
                this.jumpUrl = !ActivityNavigator.isAppInstalled(style) ? jumpUrl : webUrl;
                break;
            case "4"://pinduoduo
                this.status = "拼多多";
                style = Constants.mPinDduoDduo;
                // For code 4, an installed app is sent a link built from the app's scheme, the
                // package constant and jumpUrl.
                this.jumpUrl = ActivityNavigator.isAppInstalled(style) ? "pinduoduo://" + style + "/" + jumpUrl : jumpUrl;
                break;
            case "5"://苏宁
                this.status = "苏宁";
                break;
            case "6"://小红书
                this.status = "小红书";
                // Code 6 chooses an app constant but leaves jumpUrl unchanged.
                style = Constants.mRedBook;
                break;
            case "7"://闲鱼
                this.status = "闲鱼";
                break;
            case "8"://转转
                this.status = "转转";
                break;
            default://浏览器
                // Any other code, such as "0", is labelled as the browser and keeps jumpUrl.
                this.status = "浏览器";
                break;
        }


        if (!this.status.equals("0")) {
            //加载动画时间
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The fields are read through SameDataUtils.this rather than through captured
                    // parameters. The address that is opened, and also copied to the clipboard, is
                    // therefore whatever the singleton holds when the one-second delay ends.
                    ActivityNavigator.jumpToApp(mContext, style, SameDataUtils.this.jumpUrl, SameDataUtils.this.status, isShowGood);
                    AppUtils.copyToClipboard(mContext, SameDataUtils.this.jumpUrl);
                }
            }, 1000);
        }

    }

    //京东商品链接转换为京东App跳转地址
    public String onWebUrl(String url) {
        // Expects a url whose last path part ends in ".html". For ".../12345.html" the skuId is
        // "12345". A url without ".html" after its last "/", such as a short link, is kept as it is.
        int n1 = url.lastIndexOf("/");
        int n2 = url.indexOf(".html");
        if (n2 <= n1) {
            return url;
        }
        // indexOf takes the first ".html", so for ".../12345.html?x=a.html" the id is still
        // "12345".
        String itemString = url.substring(n1 + 1, n2);
        // The skuId is the only variable part of the returned link; every other JSON field is
        // fixed.
        return "openApp.jdMobile://virtual?params={\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"" + itemString + "\",\"sourceType\":\"JSHOP_SOURCE_TYPE\",\"sourceValue\":\"JSHOP_SOURCE_VALUE\"}";
    }

    public void intentActivity(Activity mActivity, CommentBean commentBean, DynamicBean dynamicBean, int type, DialogManager.DialogClickListener listener) {
        // With a commentBean, the sheet offers reply and report. Without one, it offers only
        // report, and that single item reports the dynamicBean. Both report items open
        // ReportActivity with the bean under "model" and the given type.
        ActionSheetDialog dialog = new ActionSheetDialog(mActivity, new ActionSheetDialog.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle;
                switch (position) {
                    case 0://回复、举报
                        if (commentBean != null) {
                            KeyboardUtils.showSoftInput((Context) mActivity);
                            // Reply raises the keyboard and sends "111" to the listener, so the
                            // listener must not be null whenever a commentBean is passed.
                            listener.onDialogClick("111");
                        } else {
                            bundle = new Bundle();
                            bundle.putSerializable("model", dynamicBean);
                            bundle.putInt("type", type);
                            ActivityNavigator.startActivity(mActivity, ReportActivity.class, bundle);
                        }
                        break;
                    case 1:
                        bundle = new Bundle();
                        bundle.putSerializable("model", commentBean);
                        bundle.putInt("type", type);
                        ActivityNavigator.startActivity(mActivity, ReportActivity.class, bundle);
                        break;
                }
            }
        }, commentBean != null ? "回复,举报" : "举报");
        if (!mActivity.isFinishing()) {
            dialog.show();
        }

    }

    /**
     * 支持聊天会话列表
     */
    public Conversation.ConversationType[] getConversationType() {
        // A new array is built on each call, so a caller may change it without affecting other
        // callers.
        return new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PUBLIC_SERVICE, Conversation.ConversationType.APP_PUBLIC_SERVICE};
    }

    public String[] getObjectName() {
        return new String[]{"RC:TxtMsg", "RC:ImgTextMsg", "RC:FileMsg"};

    }


    /**
     * 会话转ContactModel
     *
     * @param types             是否选择
     * @param conversationLists 搜索到的会话
     */
    public void convertStations(Activity mActivity, boolean types, String editTextContent, List<SearchConversationResult> conversationLists, ListView mListView) {
        // Builds one ContactModel per search result, in order, and names it from the local friend
        // or group record. A private chat shows the nick, or the netname when the nick is empty.
        // Other conversation types, and chats with no local record, keep an empty name and
        // picture. The list view then receives a new ChatRecordAdapter.
        List<ContactModel> contactModelList = new ArrayList<>();
        String userId;
        String username = "";
        String userimage = "";
        String type;
        for (io.rong.imlib.model.SearchConversationResult item : conversationLists) {
            // The name and picture are reset on each pass, so a result with no local record does
            // not inherit the previous result's values.
            username = "";
            userimage = "";
            userId = item.getConversation().getTargetId();
            type = item.getConversation().getConversationType().getName();
            if (type == Conversation.ConversationType.PRIVATE.getName()) {
                //私聊
                Friends friends = DataBaseHelper.getInstance().getFriendByID(userId);
                if (friends != null) {
                    username = TextUtils.isEmpty(friends.getNick()) ? friends.getNetname() : friends.getNick();
                    userimage = friends.getHardpic();
                }

            } else if (type == Conversation.ConversationType.GROUP.getName()) {
                //群聊
                Groups groups = DataBaseHelper.getInstance().getGroupsById(userId);
                if (groups != null) {
                    username = groups.getGroupName();
                    userimage = groups.getGroupImage();
                }
            }

            ContactModel contactModel = new ContactModel();
            contactModel.setUser_id(userId);
            contactModel.setFriend_nick(username);
            contactModel.setHard_pic(userimage);
            contactModel.setType(type);
            // The match count and the latest message come straight from the search result.
            contactModel.setMathCount(item.getMatchCount());
            contactModel.setMessageContent(item.getConversation().getLatestMessage());
            contactModelList.add(contactModel);
        }

        ChatRecordAdapter chatRecordAdapter = new ChatRecordAdapter(mActivity, editTextContent, types, contactModelList);
        mListView.setAdapter(chatRecordAdapter);
    }


    /**
     * 获取好友列表
     *
     * @param types
     * @param editTextContent
     * @return
     */
    public List<Friends> getFriendsList(Activity mActivity, boolean types, String editTextContent, ListView mListView) {
        List<Friends> models = new ArrayList<>();
        // A friend with a non-empty nick matches only on the nick. The netname is checked only
        // when the nick is empty, so nick "Tom" with netname "Tommy" does not match the search
        // "my". An empty search text matches every friend whose nick or netname is non-empty.
        List<Friends> friendsList = DataBaseHelper.getInstance().getFriendsList();
        // When the database returns null, no adapter is set and an empty list is returned.
        if (friendsList != null) {
            for (Friends item : friendsList) {
                if (!TextUtils.isEmpty(item.getNick())) {
                    if (item.getNick().contains(editTextContent)) {
                        models.add(item);
                    }
                } else {
                    if (!TextUtils.isEmpty(item.getNetname()) && item.getNetname().contains(editTextContent)) {
                        models.add(item);
                    }
                }
            }
            FriendsListAdapter adapter = new FriendsListAdapter(mActivity, types, editTextContent, models);
            mListView.setAdapter(adapter);
        }

        return models;
    }

    /**
     * @param mActivity
     * @param types
     * @param editTextContent
     * @param contactModelList
     * @return
     */
    public List<ContactModel> convertGroups(Activity mActivity, boolean types, String editTextContent, List<io.rong.imlib.model.Conversation> contactModelList, ListView mListView) {
        // Keeps only group conversations, and only those whose group name or a member's
        // friend_nick contains the search text. On a name match, groupNickName is the whole group
        // name. Otherwise it is the matching member nicks joined with "、". A group with neither
        // kind of match, or with no local record, gets an empty string and is skipped.
        List<ContactModel> models = new ArrayList<>();
        String userId;
        String type;
        String username = "";
        String userimage = "";
        String nicknames = "";

        for (io.rong.imlib.model.Conversation item : contactModelList) {
            // These three values are reset on each pass, so a skipped group's values cannot reach
            // the next model.
            username = "";
            userimage = "";
            nicknames = "";
            userId = item.getTargetId();
            type = item.getConversationType().getName();
            if (type == Conversation.ConversationType.GROUP.getName()) {
                //群聊
                Groups groups = DataBaseHelper.getInstance().getGroupsById(userId);
                if (groups != null) {
                    username = groups.getGroupName();
                    userimage = groups.getGroupImage();
                    if (groups.getGroupName().contains(editTextContent)) {
                        nicknames = groups.getGroupName();
                    } else {
                        List<String> list = new ArrayList<>();
                        List<GroupMembers> groupMembers = DataBaseHelper.getInstance().getGroupMembers(userId);
                        for (GroupMembers item1 : groupMembers) {
                            if (item1.getFriend_nick().contains(editTextContent)) {
                                list.add(item1.getFriend_nick());
                            }
                        }
                        nicknames = PicUrlUtils.join("、", list);
                    }
                }
                if (!TextUtils.isEmpty(nicknames)) {
                    ContactModel model = new ContactModel();
                    model.setUser_id(userId);
                    model.setHard_pic(userimage);
                    model.setFriend_nick(username);
                    model.setGroupNickName(nicknames);
                    models.add(model);
                }

            }
        }
        // The adapter is set even when no group matched, so the list view then shows an empty
        // list.
        GroupChatAdapter adapter = new GroupChatAdapter(mActivity, types, editTextContent, models);
        mListView.setAdapter(adapter);
        return models;
    }


    public interface OnLocationListener {
        public void onLocationClick();
    }

    public void getLocation(Activity mActivity, OnLocationListener listener) {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE,};
        // 版本判断
        if (Build.VERSION.SDK_INT > 16) {
            // 检查该权限是否已经获取
            int i = ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            // 权限是否已经 授权 GRANTED---授权  DENIED---拒绝
            if (i == PackageManager.PERMISSION_GRANTED) {//已授权
                // Only fine location is checked. When it is granted, the listener runs at once.
                // Otherwise all three permissions are requested with request code 100, and nothing
                // here calls the listener after the user answers.
                listener.onLocationClick();
            } else {
                //未授权
                ActivityCompat.requestPermissions(mActivity, permissions, 100);
            }
        } else {
            //低版本直接执行
            listener.onLocationClick();
        }

    }

}
