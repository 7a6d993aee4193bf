/*
 * Holds the relative paths of the server endpoints as string constants, one per request, with the
 * Chinese comment above each naming its action. Every path starts with a service segment (user,
 * pay, group, circle or utils) that matches the prefixes kept in Constants, such as user_url
 * "user/user-service/" and group_url "group/group-service/red/". None has a leading slash, so
 * appending one to Constants.Base_Url, which ends in a slash, gives a full address: Login becomes
 * ".../gateway-service/user/user-service/login/login". Two entries, getReceivingStatus and
 * blogUrl, end in a "{url}" segment that must be filled in before the request is made. In
 * Retrofit, braces mark a path placeholder that is bound with @Path.
 */
package com.evvitor.niuniu.app;

/**
 * Api接口配置
 */

public class ApiUrl {

    // 登录
    public static final String Login = "user/user-service/login/login";

    // 注册
    public static final String register = "user/user-service/login/sign3";

    // 获取验证码
    public static final String getCode = "user/user-service/red/message";

    // 根据验证码登录
    public static final String loginCode = "user/user-service/login/dlogin";

    // 获取用户信息
    public static final String getUserInfo = "user/user-service/login/getme";

    // 修改用户信息
    public static final String updateContact = "user/user-service/login/setme";

    // 好友申请（C2C）
    public static final String addFriend = "user/user-service/friend/addfriend";

    // 是否同意对方加好友
    public static final String agreeOperation = "user/user-service/friend/agree";

    // 获取好友通讯信息
    public static final String findFriend = "user/user-service/friend/findphone";

    // 根据多个手机号查找好友
    public static final String findPhone = "user/user-service/friend/findphones";

    // 更新好友昵称
    public static final String updateFriendNick = "user/user-service/friend/refid";

    // 删除好友
    public static final String deleteFriend = "user/user-service/friend/delfid";

    // 获取所有好友（全量更新）
    public static final String getAllFriend = "user/user-service/friend/myfriends";

    // 好友申请列表（双向好友关系）
    public static final String getNewFriendList = "user/user-service/friend/find_me_friend";

    // 根据手机号与验证码重置密码
    public static final String forgetPwd = "user/user-service/login/reforget";

    // 获取IM用户列表
    public static final String getImLIst = "group/group-service/red/im/nick_all";

    // 发红包(单人与群)
    public static final String sendPacket = "pay/pay-service/payred/payred";

    // 自动绑定支付宝
    public static final String oneBindPay = "pay/pay-service/pay/as_alipay";

    // 手动绑定支付宝
    public static final String handBindPay = "pay/pay-service/pay/alipay";

    // 抢红包
    public static final String getRedPacket = "pay/pay-service/pay/getpay";

    // 充值
    public static final String rechargeMoney = "pay/pay-service/pay/get_sign";

    // 一键登录获取手机号等信息
    public static final String oneClickLogin = "pay/pay-service/pay/Login_app2";

    // 通过授权码获取支付宝信息
    public static final String authAlipay = "pay/pay-service/pay/Login_app1";

    // 获取自己的红包数
    public static final String getRedPacketCount = "pay/pay-service/pay/getpaycount";

    // 获取自己发送一对多的红包
    public static final String getMySendRedPacket = "pay/pay-service/pay/getpublicred";

    // 根据红包id查询红包领取的列表及状态
    public static final String getReceivingStatus = "pay/pay-service/pay/{url}";

    // 删除支付宝
    public static final String deleteAlipay = "pay/pay-service/pay/del_alipay";

    // 批量获取通讯录好友信息
    public static final String getFriendsPersonList = "circle/circle-service/contact/finduid";

    // 获取群成员
    public static final String getGroupMembers = "group/group-service/red/Rong/igrouper";

    // 群聊列表
    public static final String getPhoneGroupList = "group/group-service/red/Rong/getgrouper";

    // 保存群聊信息
    public static final String getPreservation = "group/group-service/red/Rong/isavegrouper";

    // 根据id查询单个群聊信息
    public static final String getSingleGroupList = "group/group-service/red/Rong/igetgroupe_id";

    // 创建群聊
    public static final String createGroupChat = "group/group-service/red/Rong/igroup";

    // 更改群名称
    public static final String changeGroupName = "group/group-service/red/Rong/upnamegrouper";

    // 更改我的群名称
    public static final String changeMyGroupName = "group/group-service/red/Rong/mynamegrouper";

    // 退出群聊
    public static final String exitGroups = "group/group-service/red/Rong/iquitgrouper";

    // 获取动态回复列表
    public static final String getReplyList = "circle/circle-service/circle/getreply";

    // 发布动态
    public static final String publishDynamic = "circle/circle-service/circle/savecircle";


    // 根据条件获取好友圈人员
    public static final String getDynamicPersonList = "circle/circle-service/contact/getcircle";

    // 根据条件获取动态列表
    public static final String getDynamicList = "circle/circle-service/circle/getcircle";

    // 点赞动态内容
    public static final String zanContent = "circle/circle-service/circle/savecirclegive";

    // 删除个人评论
    public static final String deleteDynamicComment = "circle/circle-service/circle/delcirclecomment";

    // 评论评论
    public static final String replyDynamicComment = "circle/circle-service/circle/savecirclecomment2";

    // 给动态评论
    public static final String reportComment = "circle/circle-service/circle/savecirclecomment";

    // 删除动态内容
    public static final String deleteDynamic = "circle/circle-service/circle/delcircle";

    // 获取评论列表
    public static final String getCommentList = "circle/circle-service/blog/getbidreply";

    // 发布一条微博
    public static final String publishWeiBo = "circle/circle-service/blog/saveblog";

    // 获取微博详情
    public static final String getBlogDetails = "circle/circle-service/blog/findbyid";

    // 根据条件获取好友圈人员
    public static final String getBlogPersonList = "circle/circle-service/contact/getblog";

    // 点赞一条微博
    public static final String updateWeiboGive = "circle/circle-service/blog/del_give";


    // 评论微博
    public static final String addWeiBoComment = "circle/circle-service/blog/savereply1";

    //回复微博评论
    public static final String replyWeiBoComment = "circle/circle-service/blog/savereply2";

    //删除微博评论
    public static final String deleteWeiboComment = "circle/circle-service/blog/delreply";

    //增加浏览量
    public static final String getLookBlog = "circle/circle-service/blog/look";

    // 获取关键词微博列表
    public static final String getBlogByTxt = "circle/circle-service/blog/findbytxt";

    //获取黑名单
    public static final String getShieldBlog = "circle/circle-service/blog/shielding";

    //获取屏蔽朋友
    public static final String getSpotList = "circle/circle-service/blog/my_sopt";


    /**
     * A single constant for several blog endpoints: the last segment is the {url} placeholder, so
     * the caller chooses the action. For example, filling it with "getblog" (Constants.weiboList)
     * gives "circle/circle-service/blog/getblog"; a value that contains a slash would add extra
     * path segments.
     */
    public static final String blogUrl = "circle/circle-service/blog/{url}";

    //删除微博
    public static final String deleteBlog = "circle/circle-service/blog/delblog";

    //检查更新
    public static final String checkVersion = "utils/utils-service/red/update/version";

    //举报
    public static final String reportContent = "utils/utils-service/red/report";

    //上传mac地址
    public static final String setMac = "utils/utils-service/red/mac/ip";
}
