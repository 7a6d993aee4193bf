/*
 * Shared constants for the app: broadcast action names, the HTTP timeout, request and result
 * codes, the service path prefixes, the server address, list and action names for blog and video
 * endpoints, the external storage folder, and package names of shopping apps. Only baseUrl has
 * logic: it lets a system property replace the built-in gateway address.
 */
package com.evvitor.niuniu.app;

import android.os.Environment;

/**
 * @类说明: 常量类
 */

public class Constants {

    public static final String AddDynamic = "AddDynamic";//添加动态广播
    public static final String FriendCircle = "FriendCircle";//朋友圈数量广播
    public static final String RequestAddition = "RequestAddition";//添加好友广播

    public static final String DeleteWeibo = "DeleteWeibo";//删除微博广播
    public static final String AddWeibo = "AddWeibo";//发布微博广播

    public static final String Dynamic = "Dynamic";//推送动态
    public static final String unreadDynamic = "unreadDynamic";//朋友圈数量
    public static final String unreadBlog = "unreadBlog";//朋友圈数量
    public static final String deleteDynamic = "deleteDynamic";//删除自己动态
    public static final String AcceptResponse = "AcceptResponse";//好友申请通知
    /**
     * 1000 × 16 = 16000 ms, that is 16 seconds.
     */
    public static final int HTTP_CONNECT_TIMEOUT = 1000 * 16;  // 连接超时时间，单位ms
    public static final String LOGIN_COUNT_DOWN = "login_count_down";//登录计时器

    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_TAKE_SELECT = 107;//拍照

    /**
     * Each prefix ends in a slash so that a name can be appended to it directly, for example
     * pay_url + "payred/payred" equals ApiUrl.sendPacket.
     */
    public static final String user_url = "user/user-service/";//用户管理相关
    public static final String pay_url = "pay/pay-service/";//支付管理相关
    public static final String group_url = "group/group-service/red/";//群组管理相关
    public static final String circle_url = "circle/circle-service/";//微博、圈子相关
    public static final String update_url = "utils/utils-service/red/";//版本检测
    public static final String weiboList = "getblog";// 微博列表

    public static final String Base_Url = "https://gateway.example:9264/gateway-service/";

    /**
     * 服务器地址: 系统属性niuniu.base_url指向其它服务器(如本机), 未设置时为Base_Url
     */
    public static String baseUrl() {
        // System.getProperty returns Base_Url only when the property is unset. An override should
        // keep the trailing slash so that the paths in ApiUrl still join correctly.
        return System.getProperty("niuniu.base_url", Base_Url);
    }

    public static final String hostList = "hots";//热门视频地址
    public static final String hostWeekList = "hots_weeks";//热门视频周


    public static final String hostDayList = "hots_days";//热门视频日

    public static final String myCollectionList = "my_collection";//我的收藏

    public static final String spotlove = "spotlove";//点赞
    public static final String spotdel = "spotdel";//屏蔽朋友

    public static final String deleteCollection = "del_collection";//删除收藏
    public static final String addCollection = "collection";//添加收藏

    /**
     * This has the same value, 4, as CHANGE_PAY_MONEY. A screen that handles both results cannot
     * tell them apart by code.
     */
    public static final int CHANGE_FRIEND_NAME = 4;//修改好友昵称
    public static final int CHANGE_FRIEND_STATUS = 7;//修改好友状态
    public static final int CHANGE_PAY_MONEY = 4;//发送红包金额

    public static final int BINDING_MONEY = 5;//绑卡


    public static final String EXTRA_RESULT_CONTENT = "result_content";
    public static final String EXTRA_RESULT_CODE_TYPE = "result_code_type";

    /**
     * This equals REQUEST_CODE_SELECT (100), so a screen that launches both cannot tell the
     * results apart.
     */
    public static final int CHANGE_PARAMETER = 100;//修改参数

    /**
     * Evaluated once, when the class is first loaded, so the path is fixed for the rest of the
     * process.
     */
    public static final String basePath = Environment.getExternalStorageDirectory() + "/MessengerApp";

    /**
     * This is the same key text as PreferenceHelper.TOURIST. It is not final, so it can be
     * reassigned at runtime.
     */
    public static String TOURIST = "tourist";

    public static String mJDMall = "com.jingdong.app.mall";//京东

    public static String mTaoBao = "com.taobao.taobao";//淘宝

    public static String mTMall = "com.tmall.wireless";//天猫

    public static String mRedBook = "com.xingin.xhs";//小红书

    public static String mPinDduoDduo = "com.xunmeng.pinduoduo";//拼多多
}
