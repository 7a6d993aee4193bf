/*
 * Declares the activity-level graph, scoped @PerActivity, built from ActivityModule and depending
 * on AppComponent. Its bindings can therefore use the application, OkHttpClient and Retrofit that
 * AppComponent exposes, alongside whatever ActivityModule provides. getActivity() exposes the
 * Activity binding, and each inject overload fills the @Inject members of one activity type. An
 * activity's @Inject fields stay unset until inject is called with that activity.
 */
package com.evvitor.niuniu.di.component;

import android.app.Activity;

import com.evvitor.niuniu.contact.activity.ConnectAddFriendActivity;
import com.evvitor.niuniu.contact.activity.ConnectSearchActivity;
import com.evvitor.niuniu.contact.activity.ContactRequestSendActivity;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.contact.activity.FriendCircleActivity;
import com.evvitor.niuniu.contact.activity.FriendInfoMarkActivity;
import com.evvitor.niuniu.contact.activity.MoreSearchDetailActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchDetailActivity;
import com.evvitor.niuniu.contact.activity.NewFriendActivity;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity;
import com.evvitor.niuniu.di.PerActivity;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity;
import com.evvitor.niuniu.dynamic.LocationActivity;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.im.activity.ContactListActivity;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.im.activity.group.AllGroupPersonActivity;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity;
import com.evvitor.niuniu.im.activity.group.GroupNoticeActivity;
import com.evvitor.niuniu.im.activity.group.PrivateChatDetailActivity;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketDetailActivity;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketPublishActivity;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsActivity;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsDetailActivity;
import com.evvitor.niuniu.message.activity.AdvertisementActivity;
import com.evvitor.niuniu.message.activity.CreateGroupChatActivity;
import com.evvitor.niuniu.message.activity.EnvelopesActivity;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity;
import com.evvitor.niuniu.message.activity.ScanningActivity;
import com.evvitor.niuniu.mine.activity.BindPayActivity;
import com.evvitor.niuniu.mine.activity.ChangePhotoActivity;
import com.evvitor.niuniu.mine.activity.ExpenditureActivity;
import com.evvitor.niuniu.mine.activity.LockActivity;
import com.evvitor.niuniu.mine.activity.NickNameActivity;
import com.evvitor.niuniu.mine.activity.PersonInfoActivity;
import com.evvitor.niuniu.mine.activity.PolicyActivity;
import com.evvitor.niuniu.mine.activity.QrCodeActivity;
import com.evvitor.niuniu.mine.activity.ReChangeActivity;
import com.evvitor.niuniu.mine.activity.SettingActivity;
import com.evvitor.niuniu.mine.activity.TransactionRecordActivity;
import com.evvitor.niuniu.mine.activity.UpgradeActivity;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.ui.activity.CommitPassActivity;
import com.evvitor.niuniu.ui.activity.ForgetPassActivity;
import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.ui.activity.RegisterActivity;
import com.evvitor.niuniu.ui.activity.SetNickNameActivity;
import com.evvitor.niuniu.ui.activity.StartPageActivity;
import com.evvitor.niuniu.ui.activity.TouristActivity;
import com.evvitor.niuniu.weibo.activity.BlogPersonDetailActivity;
import com.evvitor.niuniu.weibo.activity.CollectionActivity;
import com.evvitor.niuniu.weibo.activity.ReportActivity;
import com.evvitor.niuniu.weibo.activity.SearchBlogActivity;
import com.evvitor.niuniu.weibo.activity.ShareBlogActivity;
import com.evvitor.niuniu.weibo.activity.ShareContactActivity;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity;
import com.lzy.imagepicker.ui.ImageCropActivity;

import dagger.Component;

/**
 * 使用局部单例 PerActivity
 **/

@PerActivity
@Component(modules = ActivityModule.class,dependencies = AppComponent.class)
public interface ActivityComponent {
    Activity getActivity();
    /**
     * Dagger resolves the overload by the argument's compile-time type, so inject(this) inside
     * UncultivatedActivity lands here; a reference typed as plain Activity matches no overload and
     * does not compile.
     */
    void inject(UncultivatedActivity uncultivatedActivity);
    void inject(NewFriendActivity newFriendActivity);
    void inject(ConnectSearchActivity connectSearchActivity);
    void inject(ConnectAddFriendActivity connectAddFriendActivity);
    void inject(ContactRequestSendActivity contactRequestSendActivity);
    void inject(FriendInfoMarkActivity friendInfoMarkActivity);
    void inject(FriendCircleActivity friendCircleActivity);
    /**
     * Parameter names have no effect: this overload takes ContactsActivity, a separate type from
     * ContactListActivity further down.
     */
    void inject(ContactsActivity contactListActivity);
    void inject(MoreSearchDetailActivity moreSearchDetailActivity);
    void inject(MsgSearchActivity msgSearchActivity);
    void inject(MsgSearchDetailActivity msgSearchDetailActivity);
    /**
     * Takes ReportActivity, whatever the parameter name suggests.
     */
    void inject(ReportActivity submitReportActivity);
    void inject(EnvelopesActivity envelopesActivity);
    void inject(ScanningActivity scanningActivity);
    void inject(StartPageActivity startPageActivity);
    void inject(LoginActivity loginActivity);
    void inject(RegisterActivity registerActivity);
    void inject(ForgetPassActivity forgetPassActivity);
    void inject(MainActivity mainActivity);
    void inject(TouristActivity touristActivity);
    void inject(SetNickNameActivity setNickNameActivity);
    void inject(ShareBlogActivity shareBlogActivity);
    void inject(PublishDynamicActivity publishDynamicActivity);
    void inject(ReChangeActivity rechangeActivity);
    void inject(ChangePhotoActivity changePhotoActivity);
    void inject(WalletActivity walletActivity);
    void inject(PolicyActivity policyActivity);
    void inject(ExpenditureActivity expenditureActivity);
    void inject(UpgradeActivity upgradeActivity);
    void inject(QrCodeActivity qrCodeActivity);
    void inject(SearchBlogActivity searchBlogActivity);
    void inject(DynamicDetailsActivity dynamicDetailsActivity);
    void inject(WeiBoDetailsActivity weiBoDetailsActivity);
    void inject(LockActivity lockActivity);
    void inject(RedPacketDetailActivity redPacketDetailActivity);
    void inject(RedPacketPublishActivity redPacketPublishActivity);
    void inject(TransferAccountsActivity transferAccountsActivity);
    void inject(TransferAccountsDetailActivity transferAccountsDetailActivity);
    void inject(CreateGroupChatActivity createGroupChatActivity);
    void inject(ShareContactActivity shareContactActivity);
    /**
     * Injection covers members declared on the passed type and its supertypes. A subclass of a
     * listed activity needs its own overload; otherwise, when it is passed through the parent's
     * type, the subclass's extra fields stay unset.
     */
    void inject(ConversationActivity conversationActivity);
    void inject(GroupChatDetailActivity groupChatDetailActivity);
    void inject(PrivateChatDetailActivity privateChatDetailActivity);
    void inject(ContactListActivity contactListActivity);
    void inject(CollectionActivity collectionActivity);
    void inject(ImageCropActivity imageCropActivity);
    void inject(AdvertisementActivity advertisementActivity);
    void inject(BlogPersonDetailActivity blogPersonDetailActivity);
    void inject(BindPayActivity bindPayActivity);
    void inject(TransactionRecordActivity transactionRecordActivity);
    void inject(CommitPassActivity commitPassActivity);
    void inject(NickNameActivity nickNameActivity);
    void inject(PersonInfoActivity personInfoActivity);
    void inject(LocationActivity locationActivity);
    void inject(SettingActivity settingActivity);
    void inject(GroupNoticeActivity groupNoticeActivity);
    void inject(AllGroupPersonActivity allGroupPersonActivity);
    void inject(RedEnvelopesActivity redEnvelopesActivity);
}
