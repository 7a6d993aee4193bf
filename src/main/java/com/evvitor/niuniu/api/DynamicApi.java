/*
 * Declares Retrofit endpoints under the circle service's circle and blog paths, each returning an
 * RxJava Observable that sends its request on subscription. The form-encoded calls send named
 * fields. publishDynamic, replyComment, reportComment and publishWeiBo instead take a list of
 * MultipartBody.Part; because that list carries an unnamed @Part, each part is added unchanged, so
 * the caller sets every part's name and content. Fields are bound by annotation, not by parameter
 * name: getDynamicList sends its first argument as uid and its second as page, and zanContent
 * sends its three arguments as uid, cid and fid.
 */
package com.evvitor.niuniu.api;

import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.db.BasicDatas;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * getDynamicList and getReplyList both parse their payload as a list of BasicDatas and take page
 * as a String. deleteDynamic and deleteDynamicComment differ only in sending cid or cmid as their
 * first field, followed by uid.
 */
public interface DynamicApi {

    /**
     * 获取朋友圈列表
     *
     * @param dynamicTimer
     * @param dynamicId
     * @return
     */
    @FormUrlEncoded
    @POST("circle/circle-service/circle/getcircle")
    Observable<BaseResponse<List<BasicDatas>>> getDynamicList(
            @Field("uid") String dynamicTimer,
            @Field("page") String dynamicId
    );

    /**
     * 删除朋友圈的条目
     *
     * @param dynamicTimer
     * @param dynamicId
     * @return
     */
    @FormUrlEncoded
    @POST("circle/circle-service/circle/delcircle")
    Observable<BaseResponse<Object>> deleteDynamic(
            @Field("cid") String dynamicTimer,
            @Field("uid") String dynamicId
    );

    /**
     * 删除朋友圈的评论
     *
     * @param dynamicTimer
     * @param dynamicId
     * @return
     */
    @FormUrlEncoded
    @POST("circle/circle-service/circle/delcirclecomment")
    Observable<BaseResponse<Object>> deleteDynamicComment(
            @Field("cmid") String dynamicTimer,
            @Field("uid") String dynamicId
    );




    /**
     *  点赞
     *
     *  @param context
     * @param dynamicTimer
     * @param dynamicId
     * @return
     */
    @FormUrlEncoded
    @POST("circle/circle-service/circle/savecirclegive")
    Observable<BaseResponse<String>> zanContent(
            @Field("uid") String dynamicTimer,
            @Field("cid") String dynamicId,
            @Field("fid") String context
    );


    /**
     * 发送朋友圈
     *
     * @param formDataPart
     * @return
     */
    @Multipart
    @POST("circle/circle-service/circle/savecircle")
    Observable<BaseResponse<BaseInfoModel>> publishDynamic(@Part() List<MultipartBody.Part> formDataPart);


    /**
     * 回复评论
     *
     * @param formDataPart
     * @return
     */
    @Multipart
    @POST("circle/circle-service/circle/savecirclecomment2")
    Observable<BaseResponse<Object>> replyComment(@Part() List<MultipartBody.Part> formDataPart);
    /**
     * 评论朋友圈
     *
     * @param formDataPart
     * @return
     */
    @Multipart
    @POST("circle/circle-service/circle/savecirclecomment")
    Observable<BaseResponse<BaseInfoModel>> reportComment(@Part() List<MultipartBody.Part> formDataPart);



    /**
     * 拿去回复列表
     * @return
     */
    @FormUrlEncoded
    @POST("circle/circle-service/circle/getreply")
    Observable<BaseResponse<List<BasicDatas>>> getReplyList(
            @Field("cid") String formDataPart,
            @Field("page") String page,
            @Field("uid") String uid
    );

    /**
     * 发布文字微博
     *
     * @param formDataPart
     * @return
     */
    @Multipart
    @POST("circle/circle-service/blog/saveblog")
    Observable<BaseResponse<String>> publishWeiBo(@Part() List<MultipartBody.Part> formDataPart);

}
