/*
 * Declares Retrofit endpoints for the user profile, MAC and IP reporting, the version check,
 * payment, and red packets. Most are form-encoded POSTs returning RxJava Observables.
 * getRedPacketDetails, getRedPacket and getImList return Calls instead, which do nothing until
 * they are executed or enqueued. getRedPacketDetails and getReceivingStatus take the last path
 * segment as an argument, so each declaration can reach several pay endpoints. sendRedPacket takes
 * caller-built multipart parts, and getImList takes a raw request body.
 */
package com.evvitor.niuniu.api;

import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.model.SignEntity;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import rx.Observable;

public interface MineApi {

    /**
     * Posts uid alone and parses the payload as a single BaseInfoModel.
     */
    @FormUrlEncoded
    @POST("user/user-service/login/getme")
    Observable<BaseResponse<BaseInfoModel>> getUserInfo(
            @Field("uid") String uid
    );


    /**
     * 设置手机连接MAC地址
     *
     * @param ip
     * @param mac
     * @param note
     * @return
     */
    @FormUrlEncoded
    @POST("utils/utils-service/red/mac/ip")
    Observable<BaseResponse<String>> setMac(
            @Field("ip") String ip,
            @Field("mac") String mac,
            @Field("note") String note
    );

    /**
     * 检查版本更新
     */
    @POST("utils/utils-service/red/update/version")
    Observable<BaseResponse<BaseInfoModel>> upgradeVersion();


    /**
     * 充值获取订单号
     * @param body
     * @param price
     * @param subject
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/get_sign")
    Observable<BaseResponse<SignEntity>> payRecharge(
            @Field("body") String body,
            @Field("price") String price,
            @Field("subject") String subject,
            @Field("uid") String uid
    );


    /**
     * 绑定支付宝信息
     * @param uid
     * @param alipay
     * @param auth_code
     * @return
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/as_alipay")
    Observable<BaseResponse<BaseInfoModel>> oneBindPay(@Field("uid") String uid,
                                                 @Field("alipay") String alipay,
                                                 @Field("auth_code") String auth_code);



    /**
     * {url} is replaced by the path-encoded url argument, so passing x posts to
     * pay/pay-service/pay/x. A slash in the argument is encoded rather than adding a path level,
     * and a null url makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/{url}")
    Call<BaseResponse<RedEnvelopesModel>> getRedPacketDetails(
            @Path("url") String url,
            @Field("prize_msg") String prize_msg,
            @Field("rid") String rid,
            @Field("uid") String uid);

    /**
     * Uses the same {url} mechanism as getRedPacketDetails, but takes page as a String, parses the
     * payload as a list of RedPacketModel, and returns an Observable.
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/{url}")
    Observable<BaseResponse<List<RedPacketModel>>> getReceivingStatus(
            @Path("url") String url,
            @Field("page") String page,
            @Field("uid") String uid);

    /**
     * Unlike getReceivingStatus, page is an int here and is always sent as its decimal string; for
     * example, 2 becomes page=2.
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/getpublicred")
    Observable<BaseResponse<RedEnvelopesModel>> getMySendRedPacket(@Field("page") int page,
                                                            @Field("rid") String rid,
                                                            @Field("uid") String uid);

    /**
     * Posts prize_msg and uid to a fixed path and reuses RedEnvelopesModel, the payload type of
     * getRedPacketDetails and getMySendRedPacket.
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/getpaycount")
    Observable<BaseResponse<RedEnvelopesModel>> getRedPacketCount(@Field("prize_msg") String prize_msg,
                                                           @Field("uid") String uid);


    /**
     * 抢红包
     * @return
     */
    @FormUrlEncoded
    @POST("pay/pay-service/pay/getpay")
    Call<BaseResponse<RedPacketModel>> getRedPacket(@Field("fid") String fid,
                                                    @Field("gid") String gid,
                                                    @Field("mac") String mac,
                                                    @Field("payphone") String payphone,
                                                    @Field("payee_real_name") String payee_real_name,
                                                    @Field("prize_msg") String prize_msg,
                                                    @Field("uid") String uid);


    /**
     * 发送红包
     * @param formDataPart
     * @return
     */
    @Multipart
    @POST("pay/pay-service/payred/payred")
    Observable<BaseResponse<RedPacketModel>> sendRedPacket(@Part() List<MultipartBody.Part> formDataPart);


    @FormUrlEncoded
    @POST("pay/pay-service/pay/del_alipay")
    Observable<BaseResponse<Object>> deleteAlipay(
            @Field("uid") String uid);


    /**
     * Has no parameters and no form encoding, so the POST carries no fields; UserApi declares the
     * same path with the same signature.
     */
    @POST("pay/pay-service/pay/Login_app1")
    Observable<BaseResponse<String>> authAlipay();

    @POST("group/group-service/red/im/nick_all")
    Call<BaseResponse<List<ImModel>>> getImList(@Body RequestBody requestBody);
}
