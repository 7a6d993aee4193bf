/*
 * Declares Retrofit endpoints for friends and group chats. Each one is a form-encoded POST whose
 * relative path is resolved against the Retrofit base URL, and every response body is parsed into
 * BaseResponse around a typed payload. Most methods return an RxJava Observable, so no request is
 * sent until it is subscribed, and each subscription sends it again. getGroupMember instead
 * returns a Call, which the caller must execute or enqueue. getSingleGroupDetail and
 * getGroupMember post the same fields to the same path and differ only in that return type.
 */
package com.evvitor.niuniu.api;

import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.GroupChatModel;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.JContactEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Instances come from Retrofit.create, and the Observable return types need an RxJava call adapter
 * registered on that Retrofit instance.
 */
public interface ConnectionApi {

    /**
     * phones is an ArrayList, which Retrofit encodes as one phones field per non-null element; for
     * example, two numbers give phones=a&phones=b in the body. The reply is a list of
     * BaseInfoModel.
     */
    @FormUrlEncoded
    @POST("user/user-service/friend/findphones")
    Observable<BaseResponse<List<BaseInfoModel>>> findPhone(@Field("phones") ArrayList<String> phones,
                                                           @Field("uid") String uid);

    /**
     * Posts only uid and parses the payload as a list of Friends.
     */
    @FormUrlEncoded
    @POST("user/user-service/friend/myfriends")
    Observable<BaseResponse<List<Friends>>> getAllFriend(@Field("uid") String uid);


    /**
     * Sends the same single uid field as getAllFriend, but on the find_me_friend path, and parses
     * the payload as JContactEntity records rather than Friends.
     */
    @FormUrlEncoded
    @POST("user/user-service/friend/find_me_friend")
    Observable<BaseResponse<List<JContactEntity>>> getNewFriendList(@Field("uid") String uid);


    /**
     * WeiboApi.getFriendsPersonList posts the same fid and uid to this same contact path.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/contact/finduid")
    Observable<BaseResponse<Friends>> findFriendDetails(
            @Field("fid") String fid,
            @Field("uid") String uid
    );



    /**
     * Retrofit writes the six fields in parameter order and omits any whose argument is null, so
     * passing null drops that field from the body instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("user/user-service/friend/addfriend")
    Observable<BaseResponse<String>> addFriend(@Field("fid") String fid,
                                        @Field("nick_name") String nickName,
                                        @Field("phone") String phone,
                                        @Field("source") String source,
                                        @Field("txt") String txt,
                                        @Field("uid") String uid);


    /**
     * The payload is declared as Object, so no model class fixes its shape.
     */
    @FormUrlEncoded
    @POST("user/user-service/friend/agree")
    Observable<BaseResponse<Object>> agreeOperation(@Field("uid") String uid,
                                             @Field("fid") String fid,
                                             @Field("nick_name") String nickName);

    /**
     * The nickname travels as nick here, whereas addFriend and agreeOperation send it as
     * nick_name.
     */
    @FormUrlEncoded
    @POST("user/user-service/friend/refid")
    Observable<BaseResponse<Object>> updateFriendNick(@Field("fid") String fid,
                                               @Field("nick") String nick,
                                               @Field("phone") String phone,
                                               @Field("uid") String uid);

    @FormUrlEncoded
    @POST("user/user-service/friend/delfid")
    Observable<BaseResponse<Object>> deleteFriend(@Field("fid") String fid,
                                             @Field("uid") String uid);

    /**
     * Singular counterpart of findPhone: it sends one phone field on the findphone path and
     * returns a single BaseInfoModel instead of a list.
     */
    @FormUrlEncoded
    @POST("user/user-service/friend/findphone")
    Observable<BaseResponse<BaseInfoModel>> searchFriend(@Field("phone") String phone,
                                                  @Field("uid") String uid);

    /**
     * 创建群聊通讯录
     */
    @FormUrlEncoded()
    @POST("group/group-service/red/Rong/igroup")
    Observable<BaseResponse<GroupChatModel>> createGroupChat(@Field("user_id") String id,
                                                      @Field("friend_user_id") ArrayList<String> list);


    /**
     * The group calls switch to the user_id and group_id field names, unlike the uid and fid used
     * by the friend calls above.
     */
    @FormUrlEncoded()
    @POST("group/group-service/red/Rong/iquitgrouper")
    Observable<BaseResponse<Object>> exitGroups(@Field("group_id") String id,
                                               @Field("user_id") String uid);


    //获取通讯录中群聊列表
    @FormUrlEncoded
    @POST("group/group-service/red/Rong/getgrouper")
    Observable<BaseResponse<List<GroupChatModel>>> getPhoneGroupList(@Field("user_id") String uid);




    /**
     * Shares the group_id and user_id pair with exitGroups and adds myname; changeGroupName below
     * sends groupname and note instead.
     */
    @FormUrlEncoded
    @POST("group/group-service/red/Rong/mynamegrouper")
    Observable<BaseResponse<Object>> changeMyGroupName(@Field("group_id") String group_id,
                                               @Field("user_id") String user_id,
                                               @Field("myname") String myname);



    /**
     * The fields note, groupname, user_id and group_id appear in the form body in this parameter
     * order.
     */
    @FormUrlEncoded
    @POST("group/group-service/red/Rong/upnamegrouper")
    Observable<BaseResponse<Object>> changeGroupName(@Field("note") String note,
                                              @Field("groupname") String groupname,
                                              @Field("user_id") String user_id,
                                              @Field("group_id") String group_id);


    /**
     * 获取群成员详细消息
     *
     * @param dfe
     * @param list
     * @param group_id
     * @param user_id
     * @return
     */
    @FormUrlEncoded
    @POST("group/group-service/red/Rong/igrouper")
    Observable<BaseResponse<String>> getGroupMembers(
            @Field("dfe") String dfe,
            @Field("friend_user_id") ArrayList<String> list,
            @Field("group_id") String group_id,
            @Field("user_id") String user_id
    );


    /**
     * 获取单个群信息
     *
     * @param groupId 群Id
     * @param phone   手机号
     * @return
     */
    @FormUrlEncoded()
    @POST("group/group-service/red/Rong/igetgroupe_id")
    Observable<BaseResponse<GroupChatModel>> getSingleGroupDetail(@Field("group_id") String groupId,
                                                           @Field("user_id") String phone);

    /**
     * 获取单个群信息
     *
     * @param groupId 群Id
     * @param phone   手机号
     * @return
     */
    @FormUrlEncoded()
    @POST("group/group-service/red/Rong/igetgroupe_id")
    Call<BaseResponse<GroupChatModel>> getGroupMember(@Field("group_id") String groupId,
                                                           @Field("user_id") String phone);


    /**
     * 设置群聊免打扰
     * @param group_id
     * @param user_id
     * @param dfe 消息通知开关
     * @return
     */
    @FormUrlEncoded
    @POST("group/group-service/red/Rong/isavegrouper")
    Observable<BaseResponse<Object>> getPreservation(@Field("group_id") String group_id,
                                              @Field("user_id") String user_id,
                                              @Field("dfe") String dfe);

}
