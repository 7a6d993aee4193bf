/*
 * Declares Retrofit endpoints for registration, password and code login, verification codes,
 * password reset, profile update and a user's circle posts. register, login, loginCode and
 * oneClickLogin all parse their payload as ImModel. updateContact takes caller-built multipart
 * parts, while the rest are form-encoded. Every method returns an RxJava Observable, so a request
 * is sent only when it is subscribed.
 */
package com.evvitor.niuniu.api;

import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.model.db.Friends;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UserApi {

    /**
     * 注册
     */
    @FormUrlEncoded()
    @POST("user/user-service/login/sign3")
    Observable<BaseResponse<ImModel>> register(@Field("alipay") String alipay,
                                                @Field("auth_code") String authCode,
                                                @Field("logintype") String logintype,
                                                @Field("phone") String phone,
                                                @Field("pwd") String pwd,
                                                @Field("code") String code);


    /**
     * 登录
     */
    @FormUrlEncoded()
    @POST("user/user-service/login/login")
    Observable<BaseResponse<ImModel>> login(@Field("phone") String phone,
                                        @Field("pwd") String pwd);

    /**
     * 使用验证码登录
     */
    @FormUrlEncoded()
    @POST("user/user-service/login/dlogin")
    Observable<BaseResponse<ImModel>> loginCode(@Field("phone") String phone,
                                               @Field("code") String code);

    /**
     * Same path and signature as MineApi.authAlipay, and no fields are sent.
     */
    @POST("pay/pay-service/pay/Login_app1")
    Observable<BaseResponse<String>> authAlipay();

    /**
     * 获取验证码
     */
    @FormUrlEncoded()
    @POST("user/user-service/red/message")
    Observable<BaseResponse<Object>> getCode(@Field("mobile") String mobile);



    /**
     * 忘记密码
     */
    @FormUrlEncoded()
    @POST("user/user-service/login/reforget")
    Observable<BaseResponse<Object>> forgetPwd(@Field("phone") String phone,
                                                 @Field("pwd") String pwd,
                                                 @Field("code") String cod);



    @Multipart
    @POST("user/user-service/login/setme")
    Observable<BaseResponse<String>> updateContact(@Part() List<MultipartBody.Part> formDataPart);


    /**
     * Sends fid, page and uid to contact/getcircle and parses the payload as one Friends object,
     * not the list that ConnectionApi.getAllFriend returns.
     */
    @FormUrlEncoded
    @POST("circle/circle-service/contact/getcircle")
    Observable<BaseResponse<Friends>> getDynamicPersonList(
            @Field("fid") String fid,
            @Field("page") String page,
            @Field("uid") String uid
    );



    /**
     * 一键登录接口
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/Login_app2")
    Observable<BaseResponse<ImModel>> oneClickLogin(@Field("alipay") String alipay,
                                               @Field("code") String code);

}
