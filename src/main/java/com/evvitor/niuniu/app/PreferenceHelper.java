/*
 * Gives named, typed access to the locally saved user session and settings, all stored through
 * PreferenceUtils under the fixed key strings declared here. A login stores the profile with
 * saveImInfo, which also resets the wrong-code counter. deleteInfo clears the API token, the IM
 * token, the tourist flag, the Alipay name and the red-dot count, and resets the friend-jump flag.
 * It leaves the user id, nickname, phone, head picture and balance in place; setUserId clears the
 * id separately. Most getters return "", 0 or false when nothing is stored.
 */
package com.evvitor.niuniu.app;

import com.evvitor.niuniu.model.ImModel;

import com.evvitor.niuniu.util.PreferenceUtils;

/**
 * @类说明: 本地数据缓存保存
 */

public class PreferenceHelper {
    public final static String TOKEN_KEY = "token";//用户token
    public final static String USER_MOBILE = "user_mobile";//手机号
    public final static String UER_ID = "user_id";//用户id
    public final static String NICK_NAME = "nick_name";//用户昵称
    public final static String HEAD_PIC = "head_pic";//用户头像
    public final static String IM_TOKEN = "im_token";//im token
    /**
     * The Chinese comment describes this as the user's friend-circle background image. It is read
     * by getBackPic without a default.
     */
    public final static String BACK_PIC = "back_pic";////用户朋友圈背景图
    public final static String UPDATETIME = "updateTime";//通讯录更新时间

    public final static String TOURIST = "tourist";//游客模式

    public static final String AVATAR = "avatar";//头像
    public static final String MESSAGE = "message";//好友验证是否跳转模式
    public static final String ALINAME = "aliName";//支付宝姓名
    public static final String SUMMONEY = "sumMoney";//总余额

    public static final String MacAddress = "MacAddress";//手机mac地址

    public static final String errorCount = "errorCount";//错误验证码个数

    public static final String versionTime = "versionTime";//版本更新时间

    public static final String UNREDCOUNT = "unredCount";//朋友圈红点

    public static final String isOpenDisturb = "isOpenDisturb";//免打扰


    /**
     * 保存Im用户信息
     */
    public static void saveImInfo(ImModel imModel) {
        // A fresh login resets the wrong-code counter, so earlier failed attempts no longer count.
        setErrorCount(0);
        // The (Object) cast selects the PreferenceUtils overload that writes. Passing a plain
        // String selects the read-with-default overload that the getters use, which would not
        // store anything.
        PreferenceUtils.value(NICK_NAME, (Object) imModel.getName());
        PreferenceUtils.value(HEAD_PIC, (Object) imModel.getHardpic());
        PreferenceUtils.value(USER_MOBILE, (Object) imModel.getPhone());
        PreferenceUtils.value(UER_ID, (Object) imModel.getId());
        PreferenceUtils.value(IM_TOKEN, (Object) imModel.getIm_token());
    }

    /**
     * 删除缓存信息
     */
    public static void deleteInfo() {
        // The key is written as "" rather than removed, so the getters still return "" afterwards.
        PreferenceUtils.value(IM_TOKEN, (Object) "");
        PreferenceUtils.value(UNREDCOUNT, Integer.valueOf(0));
        PreferenceUtils.value(TOURIST, (Object) "");
        // After logout this flag is true (no jump), while getIsFriends defaults to false when the
        // key was never written. A fresh install and a logged-out device therefore behave
        // differently.
        PreferenceUtils.value(MESSAGE, Boolean.valueOf(true));
        setAliName("");
        setToken("");
    }

    /**
     * 设置用户昵称
     *
     * @param nickName 昵称
     */
    public static void setNickName(String nickName) {
        PreferenceUtils.value(NICK_NAME, (Object) nickName);
    }

    /**
     * 获取用户昵称
     */
    public static String getNickName() {
        return PreferenceUtils.value(NICK_NAME, "");
    }

    /**
     * 获取用户id
     */
    public static String getUserId() {
        return PreferenceUtils.value(UER_ID, "");
    }

    /**
     * 清空用户ID
     */
    public static void setUserId() {
        // This takes no argument and only ever stores "", so it can only clear the id, never set
        // one.
        PreferenceUtils.value(UER_ID, (Object) "");
    }

    /**
     * 获取token
     */
    public static String getTokenKey() {
        return PreferenceUtils.value(TOKEN_KEY, "");
    }

    /**
     * 获取手机号
     */
    public static String getPhoneNumber() {
        return PreferenceUtils.value(USER_MOBILE, "");
    }

    /**
     * 获取头像
     */
    public static String getHeadPic() {
        return PreferenceUtils.value(HEAD_PIC, "");
    }

    /**
     * 设置头像
     *
     * @param headPic 头像
     */
    public static void setHeadPic(String headPic) {
        PreferenceUtils.value(HEAD_PIC, (Object) headPic);
    }

    /**
     * 返回通讯im token
     */
    public static String getImToken() {
        return PreferenceUtils.value(IM_TOKEN, "");
    }

    /**
     * 设置用户token
     *
     * @param tokenKey token
     */
    public static void setToken(String tokenKey) {
        PreferenceUtils.value(TOKEN_KEY, (Object) tokenKey);
    }

    /**
     * 返回背景图
     */
    public static String getBackPic() {
        // Unlike the other getters, this passes no default. A missing key therefore yields
        // whatever the one-argument PreferenceUtils.value returns.
        return PreferenceUtils.value(BACK_PIC);

    }

    /**
     * 设置背景图
     *
     * @param backPic 背景图
     */
    public static void setBackPic(String backPic) {
        PreferenceUtils.value(BACK_PIC, (Object) backPic);
    }

    /**
     * 保存版本更新时间
     */
    public static void setVersionTime(String time) {
        PreferenceUtils.value(versionTime, (Object) time);
    }

    /**
     * 得到版本时间
     */
    public static String getVersionTime() {
        return PreferenceUtils.value(versionTime, "");
    }

    /**
     * 设置是否免打扰
     */
    public static void setIsOpenDisturb(boolean isOpenDisturb) {
        // The field name is qualified because the parameter isOpenDisturb shadows it; without the
        // qualification, the boolean would be used as the key.
        PreferenceUtils.value(PreferenceHelper.isOpenDisturb, Boolean.valueOf(isOpenDisturb));
    }

    /**
     * 得到是否免打扰 true 是  false 否
     */
    public static boolean getIsOpenDisturb() {
        // Falls back to false when the key was never written. The cast to Boolean is then unboxed
        // to the primitive return type.
        return (Boolean) PreferenceUtils.valueOrDefault(PreferenceHelper.isOpenDisturb, Boolean.valueOf(false));
    }

    /**
     * true 表示不用跳转 false 表示跳转
     *
     * @param isFriends true or false
     */
    public static void setIsFriends(boolean isFriends) {
        PreferenceUtils.value(MESSAGE, Boolean.valueOf(isFriends));
    }

    /**
     * true 表示不用跳转 false 表示跳转
     */
    public static boolean getIsFriends() {
        // false means the app should jump. This is the value before setIsFriends or deleteInfo has
        // ever written the key.
        return (Boolean) PreferenceUtils.valueOrDefault(MESSAGE, Boolean.valueOf(false));
    }

    /**
     * 记录几次错误
     *
     * @param errorCount 错误个数
     */
    public static void setErrorCount(int errorCount) {
        // The field name is qualified for the same reason as in setIsOpenDisturb: the parameter
        // errorCount hides the key constant.
        PreferenceUtils.value(PreferenceHelper.errorCount, Integer.valueOf(errorCount));
    }

    /**
     * 返回错误次数
     */
    public static int getErrorCount() {
        // Returns 0 until setErrorCount is called. saveImInfo also sets it back to 0.
        return PreferenceUtils.value(PreferenceHelper.errorCount, 0);
    }

    /**
     * 设置余额
     *
     * @param summoney 余额数
     */
    public static void setSummoney(String summoney) {
        PreferenceUtils.value(SUMMONEY, (Object) summoney);
    }

    /**
     * 获取余额
     */
    public static String getSummoney() {
        return PreferenceUtils.value(SUMMONEY, "");
    }

    /**
     * 设置朋友圈红点个数
     *
     * @param unredCount 红点个数
     */
    public static void setUnredCount(int unredCount) {
        PreferenceUtils.value(UNREDCOUNT, Integer.valueOf(unredCount));
    }

    /**
     * 获取朋友圈红点
     */
    public static int getUnredCount() {
        return PreferenceUtils.value(UNREDCOUNT, 0);
    }

    /**
     * 保存通讯录更新时间
     */
    public static void saveTime(String time) {
        PreferenceUtils.value(UPDATETIME, (Object) time);
    }

    /**
     * 获取通讯录更新时间
     */
    public static String getTime() {
        return PreferenceUtils.value(UPDATETIME, "");
    }

    /**
     * 设置用户头像
     */
    public static void setAvatar(String avatar) {
        PreferenceUtils.value(AVATAR, (Object) avatar);
    }

    /**
     * 获取头像地址
     */
    public static String getAvatar() {
        return PreferenceUtils.value(AVATAR, "");
    }

    /**
     * 保存游客模式
     */
    public static void setTourist(String tourist) {
        PreferenceUtils.value(TOURIST, (Object) tourist);
    }

    /**
     * 返回游客模式
     */
    public static String getTourist() {
        return PreferenceUtils.value(TOURIST, "");
    }

    /**
     * 设置手机mac地址
     */
    public static void setMacAddress(String macAddress) {
        PreferenceUtils.value(MacAddress, (Object) macAddress);
    }

    /**
     * 获取手机mac地址
     */
    public static String getMacAddress() {
        return PreferenceUtils.value(MacAddress, "");
    }

    /**
     * 设置支付宝姓名
     */
    public static void setAliName(String aliName) {
        PreferenceUtils.value(ALINAME, (Object) aliName);
    }

    /**
     * 获取支付宝姓名
     */
    public static String getAliName() {
        return PreferenceUtils.value(ALINAME, "");
    }
}
