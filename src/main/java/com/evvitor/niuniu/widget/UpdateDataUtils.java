/*
 * Builds the request bodies, local models, stored records and RongIM messages behind posts, blog
 * entries, likes, comments, friends, groups and red packets for the logged-in user. That user's
 * id, nickname and head picture are read from PreferenceHelper on each call rather than kept here.
 * Most methods fill a model, persist it through DataBaseHelper, and for friends and groups also
 * refresh RongIM's user or group cache. getGroupMembers chains the steps: it fetches the member
 * list, clears the stored members, rebuilds them with createGroup, and then broadcasts
 * "update_group_member". The class keeps no data between calls; it is reached through the
 * getInstance singleton.
 */
package com.evvitor.niuniu.widget;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.ImageCompressor;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.api.MineApi;
import com.evvitor.niuniu.app.BaseCallback;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.MyApplication;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.GroupChatModel;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.model.db.Groups;
import com.evvitor.niuniu.model.db.JPushsEntity;
import com.evvitor.niuniu.widget.http.HttpParams;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.widget.pinyin.CharacterParser;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ContactNotificationMessage;
import io.rong.message.GroupNotificationMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br> Description: 更新数据 发送请求 添加用户到本地数据库
 */
public class UpdateDataUtils {

    /**
     * Created on first use by getInstance; the class has no other fields, so every call sees the
     * same stateless helper.
     */
    private static UpdateDataUtils instance = null;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, makes two threads that both passed the first check create only one instance.
     */
    public static UpdateDataUtils getInstance() {
        if (instance == null) {
            synchronized (UpdateDataUtils.class) {
                if (instance == null) {
                    instance = new UpdateDataUtils();
                }
            }
        }
        return instance;
    }


    /**
     * Wraps one pair as {"id":[{key:value}],"user_id":<current user id>} in a UTF-8 JSON body. For
     * example, key "group_id" and value "12" give {"id":[{"group_id":"12"}],"user_id":"…"}. If a
     * put throws, the partly built object is still sent; getGroupList uses this body.
     */
    public RequestBody getRequestBody(String key, String value) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObject2 = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            jsonObject2.put(key, value);
            jsonArray.put(jsonObject2);
            jsonObject.put("id", jsonArray);
            jsonObject.put("user_id", PreferenceHelper.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * 更新本地点赞数据
     * 根据Cid对数据进行操作
     *
     * @param isUpdate 是否点赞（false为取消点赞）
     * @param cid      数据ID
     * @param type     数据类型 可能为动态也可能为日志
     * @param nickname 昵称
     * @param basic    待更新的数据
     * @return 更新后的点赞列表
     */
    public List<CommentBean> updateGive(boolean isUpdate, String cid, String type, String nickname, BasicDatas basic) {
        CommentBean commentBean;
        // Liking prepends a bean that carries only the nickname, so the newest like comes first.
        // Unliking removes every entry whose give name equals the nickname.
        if (isUpdate) {
            commentBean = new CommentBean();
            commentBean.setGive_name(nickname);
            basic.getGive().add(0, commentBean);
        } else {
            for (int i = 0; i < basic.getGive().size(); i++) {
                commentBean = basic.getGive().get(i);
                if (commentBean.getGive_name().equals(nickname)) {
                    basic.getGive().remove(i);
                    // Steps the index back after a removal so the element that shifted into slot i
                    // is also checked. In [A,B,B], removing B at 1 moves the second B to 1, and
                    // without this step it would be skipped.
                    i--;
                }
            }
        }
        // The own-like flag follows isUpdate whoever the nickname belongs to;
        // addPushDynamicComment relies on this and rewrites the flag afterwards.
        basic.setMe_give(isUpdate);
        // Persists the mutated list and flag for the row keyed by cid and type. The returned list
        // is the same list that lives inside basic.
        DataBaseHelper.getInstance().updateGiveList(cid, type, basic.getGive(), isUpdate);
        return basic.getGive();
    }

    /**
     * 将模型中所需的字段填充并返回
     * 返回Basic数据
     *
     * @param pics  图片地址
     * @param gps   GPS地址
     * @param txt   发送内容
     * @param cid   数据ID
     * @param styls 数据类型
     */
    public BasicDatas setWeiboData(String pics, String gps, String txt, String cid, String styls) {
        // Builds a fresh post authored by the current user, stamped with the current time, for
        // local display before the server returns its own copy.
        BasicDatas basicDatas = new BasicDatas();
        String uid = PreferenceHelper.getUserId();
        basicDatas.setStyle(styls);
        basicDatas.setCircle_id(cid);
        basicDatas.setUserId(uid);
        DynamicBean dynamicBean = new DynamicBean();
        // Both null and empty picture strings are stored as "".
        dynamicBean.setPic_meta(TextUtils.isEmpty(pics) ? "" : pics);
        dynamicBean.setFriend_id(uid);
        dynamicBean.setTxt_meta(txt);
        dynamicBean.setCircle_id(cid);
        dynamicBean.setTime(DateUtils.getCurrentDateTime());
        dynamicBean.setName_nick(PreferenceHelper.getNickName());
        dynamicBean.setHard_pic(PreferenceHelper.getHeadPic());
        dynamicBean.setName_nick(PreferenceHelper.getNickName());
        dynamicBean.setGps(gps);
        basicDatas.setDynamic(dynamicBean);
        // A new post starts unliked, with empty like and reply lists, so updateGive and
        // changComment can add entries without null checks.
        basicDatas.setMe_give(false);
        basicDatas.setGive(new ArrayList<CommentBean>());
        basicDatas.setReply(new ArrayList<CommentBean>());
        return basicDatas;
    }

    /**
     * 根据传入的动态数据
     * 返回日志数据模型
     */
    public BlogModel setBlogModel(DynamicBean dynamic, String title) {
        // Converts a post into a blog record whose picture field is the post's URL list joined
        // with commas. The created time is taken from now, not from the post.
        BlogModel blogModel = new BlogModel();
        blogModel.setId(0);
        blogModel.setUid(PreferenceHelper.getUserId());
        blogModel.setPic(PicUrlUtils.joinUrls(",", dynamic.getUrlList()));
        blogModel.setTxt(dynamic.getTxt_meta());
        blogModel.setGps(dynamic.getGps());
        blogModel.setCreated(DateUtils.getCurrentDateTime());
        //设置自己点赞状态为false
        blogModel.setMegive(0);
        //刚刚创建的数据 点赞数量 必为零   同理设置为零
        blogModel.setGivecount(0);
        // A new record starts neither flagged by this user nor collected.
        blogModel.setMespot(false);
        blogModel.setMecollection(false);
        blogModel.setNetname(PreferenceHelper.getNickName());
        blogModel.setHardpic(PreferenceHelper.getHeadPic());
        return blogModel;
    }

    /**
     * 本地更新评论
     *
     * @param snick    被回复的用户名称
     */
    public List<CommentBean> changComment(String uid, String nickName, String content, String cid, String fid2, String snick, List<CommentBean> commons) {
        // The comment goes from the current user (fid1, nick1) to fid2/snick. A non-empty nickName
        // lands in ccmid, and VerticalCommentWidget.commentSpan renders a non-empty ccmid as a
        // reply and an empty one as a plain comment.
        CommentBean commentBean = new CommentBean();
        commentBean.setComment_text(content);
        commentBean.setComment_id(uid);
        commentBean.setFid1(PreferenceHelper.getUserId());
        commentBean.setFid2(fid2);
        commentBean.setFriend_nick1(PreferenceHelper.getNickName());
        commentBean.setFriend_nick2(snick);
        commentBean.setCircle_id(cid);
        commentBean.setTime(DateUtils.getCurrentDateTime());
        commentBean.setCcmid(TextUtils.isEmpty(nickName) ? "" : nickName);
        // The comment is prepended so it shows first. The list is stored under type "Dynamic"
        // whatever the post is, and the caller's list object is returned mutated.
        commons.add(0, commentBean);
        DataBaseHelper.getInstance().updateCommentList(cid, "Dynamic", commons);
        return commons;
    }

    /**
     * 生成回复日志的评论数据
     *
     * @param content 内容
     * @param comment 被回复的评论 可为空
     * @param nick    评论ID（数字字符串）
     */
    public CommentBean updateBlogData(String content, String uid, CommentBean comment, String nick) {
        CommentBean commentBean = new CommentBean();
        // When replying to a comment, bcid is that comment's id and nick2 is its author. Otherwise
        // bcid is null and nick2 is the current user's own nickname.
        if (comment != null) {
            commentBean.setBcid(String.valueOf(comment.getId()));
            commentBean.setNick2(comment.getNick1());
        } else {
            commentBean.setBcid(null);
            commentBean.setNick2(PreferenceHelper.getNickName());
        }
        commentBean.setTxt(content);
        // The nick parameter becomes the numeric id, so a non-numeric string throws
        // NumberFormatException.
        commentBean.setId(Integer.parseInt(nick));
        commentBean.setUid(PreferenceHelper.getUserId());
        // fid takes the uid argument, while the uid field always holds the current user.
        commentBean.setFid(uid);
        commentBean.setNick1(PreferenceHelper.getNickName());
        commentBean.setHardpic(PreferenceHelper.getHeadPic());
        commentBean.setCreated(DateUtils.getCurrentDateTime());
        return commentBean;
    }

    /**
     * 添加好友数据操作
     *
     * @param mFriends 数据模型
     * @param uid      注册时生成的唯一ID
     * @param netName  网络名称
     * @param nick     本地昵称
     */
    public void setFriends(Friends mFriends, String uid, String netName, String nick) {
        // The record is owned by the current user; its sort letter comes from netName, or from
        // nick when netName is empty.
        mFriends.setUser_id(PreferenceHelper.getUserId());
        mFriends.setUid(uid);
        mFriends.setSortLetters(showSortLetters(netName, nick));
        // An empty or null friend flag defaults to "0"; an existing value is kept.
        mFriends.setIf_my_friend(TextUtils.isEmpty(mFriends.getIf_my_friend()) ? "0" : mFriends.getIf_my_friend());
        mFriends.setBackpic(mFriends.getBackpic());
        // The phone number is always cleared before storing.
        mFriends.setMobile("");
        mFriends.setBlog(mFriends.getBlog());
        mFriends.setCircle(mFriends.getCircle());
        DataBaseHelper.getInstance().addFriends(mFriends);
    }

    /**
     * 添加好友
     *
     * @param uid     用户唯一ID
     * @param netName 网络名称
     * @param hardPic 头像
     */
    public void addFriends(String uid, String netName, String hardPic) {
        // Stores the user as a confirmed friend ("1") with a blank local nick. netName must be
        // non-empty, because its first character gives the sort letter.
        Friends mFriends = new Friends();
        mFriends.setNick("");
        mFriends.setUid(uid);
        mFriends.setUser_id(PreferenceHelper.getUserId());
        mFriends.setNetname(netName);
        mFriends.setMobile("");
        mFriends.setSortLetters(CharacterParser.getPinyin(netName.charAt(0)).toUpperCase());
        mFriends.setIf_my_friend("1");
        mFriends.setHardpic(hardPic);
        DataBaseHelper.getInstance().addFriends(mFriends);
    }


    /**
     * 创建群聊 将群组及成员添加到本地数据库
     *
     * @return 返回多个账号信息List集合
     */
    public List<GroupMembers> createGroup(GroupChatModel model) {
        // For each member the display name is chosen as follows. The current user's own entry
        // keeps the server nickname. For others, a non-empty nick on the locally stored friend
        // wins, and the server nickname is the fallback.
        List<String> pictures = new ArrayList<>();
        List<GroupMembers> groupMembers = new ArrayList<>();
        for (GroupMembers friend : model.getGroup_friend()) {
            GroupMembers groupMembers1 = new GroupMembers();
            String nick;
            if (friend.getUser_id().equals(PreferenceHelper.getUserId())) {
                nick = friend.getFriend_nick();
            } else {
                Friends friends = DataBaseHelper.getInstance().getFriendByID(friend.getUser_id());
                if (friends != null && !TextUtils.isEmpty(friends.getNick())) {
                    nick = friends.getNick();
                } else {
                    nick = friend.getFriend_nick();
                }
            }
            groupMembers1.setFriend_nick(nick);
            groupMembers1.setGroupId(model.getGroup());
            // A null or empty head picture becomes "" so Uri.parse below gets a string, while the
            // raw value still goes into the group picture list.
            groupMembers1.setHard_pic(TextUtils.isEmpty(friend.getHard_pic()) ? "" : friend.getHard_pic());
            groupMembers1.setUser_id(friend.getUser_id());
            groupMembers.add(groupMembers1);
            pictures.add(friend.getHard_pic());
            // Each member's RongIM user cache is refreshed with the chosen nickname, so chat
            // screens show the same name as the stored member.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(friend.getUser_id(), nick, Uri.parse(groupMembers1.getHard_pic())));
        }
        // The group avatar string is every member's picture joined with commas, and the owner
        // column is set to the current user.
        Groups groups = new Groups(model.getGroup(), PreferenceHelper.getUserId(), model.getGroupname(), PicUrlUtils.joinUrls(",", pictures),
                model.getNote(), model.getMyname(), model.getPower(), model.getDfe());
        // The group row is written before its members, which are keyed by the same group id.
        DataBaseHelper.getInstance().addGroup(groups);
        DataBaseHelper.getInstance().addGroupMembers(groupMembers, model.getGroup());
        RongIM.getInstance().refreshGroupInfoCache(new Group(model.getGroup(), model.getGroupname(), Uri.parse(PicUrlUtils.joinUrls(",", pictures))));
        return groupMembers;
    }

    /**
     * 别人点赞或者评论自己的动态 添加到数据库
     */
    public void addPushDynamicComment(JPushsEntity pushMsg) {
        // A push of type "give" updates likes; any other type is handled as a comment on the
        // user's post.
        CommentBean commentBean;
        if (pushMsg.getTypes().equals("give")) {
            BasicDatas datas = DataBaseHelper.getInstance().getBasicById(pushMsg.getCid(), "Dynamic");
            // A "give" push looks up the stored Dynamic by cid and adds the pusher's nickname to
            // its like list through updateGive; a post not stored here is left to the next load,
            // and the user's own like (me_give) stays as it was.
            if (datas != null) {
                // Saved before updateGive, because updateGive sets the flag to true. The rewrite
                // below puts back this saved value so another user's like does not mark the post
                // as liked by this user.
                boolean meGive = datas.getMe_give();
                UpdateDataUtils.getInstance().updateGive(true, pushMsg.getCid(), "Dynamic", pushMsg.getNick(), datas);
                DataBaseHelper.getInstance().updateGiveList(pushMsg.getCid(), "Dynamic", datas.getGive(), meGive);
            }
        } else {
            // Builds the comment from the pusher (fid1, nick1) to the current user (fid2, nick2).
            // The pushed ccmid decides whether the comment renders as a reply.
            commentBean = new CommentBean();
            commentBean.setComment_text(pushMsg.getTxt());
            commentBean.setComment_id(pushMsg.getCmid());
            commentBean.setFid1(pushMsg.getFid());
            commentBean.setFid2(PreferenceHelper.getUserId());
            commentBean.setFriend_nick1(pushMsg.getNick());
            commentBean.setFriend_nick2(PreferenceHelper.getNickName());
            commentBean.setCircle_id(pushMsg.getCid());
            commentBean.setTime(DateUtils.getCurrentDateTime());
            commentBean.setCcmid(pushMsg.getCcmid());
            // The raw push is stored first, then the reply list of the post keyed by cid is
            // updated with the new comment.
            DataBaseHelper.getInstance().addPushDynamic(pushMsg);
            DataBaseHelper.getInstance().updateReplyList(pushMsg.getCid(), "Dynamic", pushMsg.getTypes(), pushMsg.getNick(), commentBean);
        }
    }


    /**
     * 发送好友请求或同意好友请求
     *
     * @param targetId 对方用户ID
     * @param isAdd    true为发送请求 false为同意请求
     */
    public void sendFriendRequest(String targetId, boolean isAdd) {
        // isAdd true sends "RequestAddition" and false sends "AcceptResponse". The current user is
        // the source, and the current nickname is the message text.
        ContactNotificationMessage contactNotificationMessage = ContactNotificationMessage.obtain(isAdd ? "RequestAddition" : "AcceptResponse", PreferenceHelper.getUserId(), targetId, PreferenceHelper.getNickName());
        // Sent as a private message with a fixed push text. Both callbacks are empty, so callers
        // learn nothing about delivery.
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, targetId, contactNotificationMessage, "您收到了一条消息", (String) null, new RongIMClient.SendMessageCallback() {

            @Override
            public void onError(Integer messageId, RongIMClient.ErrorCode e) {

            }

            @Override
            public void onSuccess(Integer paramAnonymousInteger) {

            }
        });
    }

    /**
     * 创建群聊更新通知
     *
     * @param group_id 群组ID
     */
    public void sendCreateGroupMessage(String group_id) {
        // The payload is {"data":[{"group_id","friend_user_name","friend_user_id"}]}, carrying the
        // creator's name and id.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("group_id", group_id);
            jsonObject2.put("friend_user_name", PreferenceHelper.getNickName());
            jsonObject2.put("friend_user_id", PreferenceHelper.getUserId());
            jsonArray.put(jsonObject2);
            jsonObject.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Wrapped as a "Create" group notification from the current user and posted into the
        // group's own conversation.
        GroupNotificationMessage groupNotificationMessage = GroupNotificationMessage.obtain(PreferenceHelper.getUserId(), "Create", jsonObject.toString(), "创建");
        RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.GROUP, group_id, groupNotificationMessage, "您收到了一条消息", (String) null, new RongIMClient.SendMessageCallback() {

            @Override
            public void onError(Integer messageId, RongIMClient.ErrorCode e) {

            }

            @Override
            public void onSuccess(Integer paramAnonymousInteger) {

            }
        });
    }


    /**
     * 生成更新联系人资料的请求参数
     *
     * @param mContext 上下文
     * @param backPic  背景图
     * @param hardPic  头像
     * @param name     昵称
     * @param phone    手机号码
     */
    public List<MultipartBody.Part> updateContact(Context mContext, String backPic, String hardPic, String name, String phone) {
        // Each non-empty image is compressed into a new file from AppUtils.createImageFile before
        // it is added. When both images are given, imgType ends as "hardpic" because the later
        // assignment wins.
        HttpParams httpParams = new HttpParams();
        String imgType = "";
        // One try covers every put, so an IOException while compressing either image also skips
        // name, phone and uid.
        try {
            if (!TextUtils.isEmpty(backPic)) {
                httpParams.put("backpic", new ImageCompressor(backPic, AppUtils.createImageFile(mContext)).compressToFile());
                imgType = "backpic";
            }
            if (!TextUtils.isEmpty(hardPic)) {
                httpParams.put("hardpic", new ImageCompressor(hardPic, AppUtils.createImageFile(mContext)).compressToFile());
                imgType = "hardpic";
            }
            httpParams.put("name", name);
            httpParams.put("phone", phone);
            httpParams.put("uid", PreferenceHelper.getUserId());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return httpParams.setMoreImgType(imgType);
    }

    /**
     * 更新动态回复请求内容
     *
     * @param fid      好友ID
     * @param txt      发送内容
     * @param gps      地址
     * @param find     状态
     * @param flag     是否附带cmid
     */
    public List<MultipartBody.Part> updateDynamicReply(Activity mContext, String cid, String fid, String txt, String gps, String find, String cmid, boolean flag) {
        // find must be a numeric string, since it is parsed to int and a bad value throws
        // NumberFormatException. cmid is sent only when flag is true.
        HttpParams httpParams = new HttpParams();
        httpParams.put("cid", cid);
        httpParams.put("fid", fid);
        httpParams.put("find", Integer.parseInt(find));
        httpParams.put("txt", txt);
        httpParams.put("uid", PreferenceHelper.getUserId());
        httpParams.put("gps", gps);
        if (flag) {
            httpParams.put("cmid", cmid);
        }
        List<String> paths = new ArrayList<>();
        for (String path : paths) {
            try {
                httpParams.put("mFile", new ImageCompressor(path, AppUtils.createImageFile(mContext)).compressToFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return httpParams.setMoreImgType("mFile");
    }


    /**
     * 红包
     *
     * @param mContext  上下文
     * @param coupon    优惠券
     * @param endtime   结束时间
     * @param fid       好友ID
     * @param gid       组ID
     * @param pType     类型
     * @param starttime 开始时间
     * @param tmoney    总金额
     * @param tnum      数量
     * @param txt       内容
     * @param mfile     图片地址
     */
    public List<MultipartBody.Part> sendRedPacket(Activity mContext, String coupon, String endtime, String fid, String gid, String pType, String starttime, String tmoney, String tnum, String txt, String url, String urlapp, String mfile) {
        // All text fields are sent as given. The image is compressed only when mfile is non-empty;
        // a compression failure is logged and the rest, including uid, is still sent.
        HttpParams httpParams = new HttpParams();
        httpParams.put("coupon", coupon);
        httpParams.put("endtime", endtime);
        httpParams.put("fid", fid);
        httpParams.put("gid", gid);
        httpParams.put("p_type", pType);
        httpParams.put("starttime", starttime);
        httpParams.put("tmoney", tmoney);
        httpParams.put("tnum", tnum);
        httpParams.put("txt", txt);
        httpParams.put("url", url);
        httpParams.put("urlapp", urlapp);
        if (!TextUtils.isEmpty(mfile)) {
            try {
                httpParams.put("mFile", new ImageCompressor(mfile, AppUtils.createImageFile(mContext)).compressToFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        httpParams.put("uid", PreferenceHelper.getUserId());
        return httpParams.setMoreImgType("mFile");
    }

    /**
     * 本地数据库生成数据索引
     *
     * @param netName 网络名称 为空时使用nick
     * @param nick    昵称
     */
    public static String showSortLetters(String netName, String nick) {
        // Takes the first character of netName, or of nick when netName is null or empty, and
        // returns its pinyin upper-cased. An empty nick with an empty netName throws on charAt(0).
        String sortString;
        if (TextUtils.isEmpty(netName)) {
            char firstChar = nick.charAt(0);
            String pinyin = CharacterParser.getPinyin(firstChar);
            sortString = (pinyin).toUpperCase();
            return sortString;
        } else {
            char firstChar = netName.charAt(0);
            String pinyin = CharacterParser.getPinyin(firstChar);
            sortString = pinyin.toUpperCase();
            return sortString;
        }
    }

    /**
     * 获取群组信息并刷新融云群组缓存
     */
    public void getGroupList(Activity mContext, String key, String value) {
        // Posts getRequestBody(key, value) to the group info endpoint. On success only the first
        // returned item refreshes RongIM's group cache, with its picture URLs joined by commas; an
        // empty data list would throw, and failures are ignored.
        MyApplication.getAppComponent().getRetrofit().create(MineApi.class).getImList(UpdateDataUtils.getInstance().getRequestBody(key, value)).enqueue(new BaseCallback<BaseResponse<List<ImModel>>>(mContext) {
            @Override
            public void onSuccess(BaseResponse<List<ImModel>> response) {
                ImModel imModel = response.data.get(0);
                RongIM.getInstance().refreshGroupInfoCache(new Group(imModel.getId(), imModel.getName(), Uri.parse(PicUrlUtils.joinUrls(",", imModel.getGroupurl()))));
            }

            @Override
            public void onThrowable(String message) {
            }
        });
    }

    /**
     * 获取群聊成员数据信息
     *
     * @param mContext 上下文
     * @param group_id 组ID
     */
    public void getGroupMembers(final Context mContext, final String group_id) {
        // The context is cast to Activity for BaseCallback, so callers must pass an Activity.
        MyApplication.getAppComponent().getRetrofit().create(ConnectionApi.class).getGroupMember(group_id, PreferenceHelper.getUserId()).enqueue(new BaseCallback<BaseResponse<GroupChatModel>>((Activity) mContext) {
            @Override
            public void onSuccess(BaseResponse<GroupChatModel> response) {
                // Clears the stored members of this group before createGroup writes the returned
                // list, so members missing from the response do not remain.
                DataBaseHelper.getInstance().syncDeleteGroupMembers(group_id);
                GroupChatModel chatModel = response.data;
                UpdateDataUtils.getInstance().createGroup(chatModel);
                // Broadcast only after the database and RongIM caches are updated, so receivers
                // reading the group see the new members.
                BroadcastManager.getInstance(mContext).sendBroadcast("update_group_member", group_id);
            }

            @Override
            public void onThrowable(String message) {
            }
        });
    }
}
