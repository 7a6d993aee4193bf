/*
 * Declares Retrofit endpoints under the circle service's blog and contact paths, plus one report
 * endpoint under utils. Every method is a form-encoded POST returning an RxJava Observable of
 * BaseResponse, so nothing is sent until the Observable is subscribed. getWeiBoList,
 * collectionBlog and updateBlogSpot take the final path segment as an argument, so one declaration
 * reaches several blog endpoints. Identifier types vary from method to method: bid is an int in
 * getCommentList and getBlogDetails, an Integer in replyComment and a String elsewhere.
 */
package com.evvitor.niuniu.api;

import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.CommentBean;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.model.db.Friends;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface WeiboApi {

    /**
     * The third parameter fills the page field. A null Integer drops that field from the body,
     * whereas a null url makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/{url}")
    Observable<BaseResponse<List<BlogModel>>> getWeiBoList(@Path("url") String url,
                                                    @Field("uid") String uid,
                                                    @Field("page") Integer pageSize);


    /**
     * {url} picks the endpoint under blog/; for example, x posts bid and uid to
     * circle/circle-service/blog/x. The payload is left as Object.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/{url}")
    Observable<BaseResponse<Object>> collectionBlog(@Path("url") String url,
                                             @Field("bid") String bid,
                                             @Field("uid") String uid);

    /**
     * Sends give_count1 and give_count2 as Strings together with bid, friend_user_id and uid, and
     * parses an Integer payload.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/del_give")
    Observable<BaseResponse<Integer>> updateWeiboGive(@Field("bid") String bid,
                                               @Field("friend_user_id") String friendUserId,
                                               @Field("give_count1") String giveCount1,
                                               @Field("give_count2") String giveCount2,
                                               @Field("uid") String uid);

    /**
     * The int arguments become decimal strings; for example, bid 42 and page 1 send bid=42&page=1.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/getbidreply")
    Observable<BaseResponse<List<CommentBean>>> getCommentList(@Field("bid") int bid,
                                                        @Field("page") int page,
                                                        @Field("uid") String uid);


    /**
     * Only id is sent, with no uid, and the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/look")
    Observable<BaseResponse<Integer>> addBrowseCount(@Field("id") String id);

    /**
     * Posts to savereply1 without bcid, whereas replyComment posts to savereply2 and adds bcid.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/savereply1")
    Observable<BaseResponse<String>> addWeiBoComment(@Field("uid") String uid,
                                             @Field("bid") String bid,
                                             @Field("fid") String fid,
                                             @Field("txt") String txt);

    @FormUrlEncoded
    @POST("circle/circle-service/blog/savereply2")
    Observable<BaseResponse<String>> replyComment(@Field("uid") String uid,
                                          @Field("bid") Integer bid,
                                          @Field("fid") String fid,
                                          @Field("bcid") String bcid,
                                          @Field("txt") String txt);

    @FormUrlEncoded
    @POST("circle/circle-service/blog/delblog")
    Observable<BaseResponse<String>> deleteBlog(@Field("bid") String bid,
                                       @Field("uid") String uid);

    /**
     * id is an Integer, so a null id drops the field instead of sending an empty value.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/delreply")
    Observable<BaseResponse<String>> deleteWeiboComment(@Field("id") Integer id,
                                            @Field("uid") String uid);

    /**
     * Parses the payload as a list of BaseInfoModel.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/my_sopt")
    Observable<BaseResponse<List<BaseInfoModel>>> getSpotList(@Field("uid") String uid);


    /**
     * The argument named bid is sent as the fid field, and the path segment comes from url, as
     * with collectionBlog.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/{url}")
    Observable<BaseResponse<String>> updateBlogSpot(@Path("url") String url,
                                             @Field("fid") String bid,
                                             @Field("uid") String uid);

    /**
     * bid is an int here, so it is always sent, unlike the nullable Integer in replyComment.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/findbyid")
    Observable<BaseResponse<BlogModel>> getBlogDetails(@Field("bid") int bid,
                                                @Field("fid") String fid,
                                                @Field("uid") String uid);



    /**
     * Posts txt with an int page, which is always present in the body.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/findbytxt")
    Observable<BaseResponse<List<BlogModel>>> getBlogByTxt(@Field("page") int page,
                                       @Field("txt") String txt,
                                       @Field("uid") String uid);




    /**
     * Same path and fields as ConnectionApi.findFriendDetails.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/contact/finduid")
    Observable<BaseResponse<Friends>> getFriendsPersonList(
            @Field("fid") String fid,
            @Field("uid") String uid
    );

    /**
     * Compared with getFriendsPersonList, this adds an Integer page and posts to contact/getblog.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/contact/getblog")
    Observable<BaseResponse<Friends>> getBlogPersonList(
            @Field("fid") String fid,
            @Field("uid") String uid,
            @Field("page") Integer page
    );

    /**
     * Sends seven String fields in parameter order, and Retrofit leaves out any that are null.
     */
    @FormUrlEncoded
    @POST("utils/utils-service/red/report")
    Observable<BaseResponse<String>> reportContent(
            @Field("bc") String bc,
            @Field("bcid") String bcid,
            @Field("mid") String mid,
            @Field("rtype") String rtype,
            @Field("txt") String txt,
            @Field("ruid") String ruid,
            @Field("uid") String uid
    );

    /**
     * The parameter named status is sent as the fid field.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/blog/shielding")
    Observable<BaseResponse<String>> getShieldBlog(
            @Field("bid") String bid,
            @Field("fid") String status,
            @Field("uid") String uid
    );
}
