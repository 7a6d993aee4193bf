/*
 * Builds and holds an activity-level dependency graph. A Builder collects an ActivityModule and an
 * AppComponent, the private constructor runs initialize once, and initialize creates every
 * provider and members injector up front. Three base providers feed all presenter factories: the
 * module's Activity, memoized through DoubleCheck, and an OkHttpClient and a Retrofit that are
 * fetched from the app component on each request. Each presenter provider is then handed to the
 * members injectors of one or more activities, so several screens draw on the same presenter type.
 * The inject overloads only forward an activity to its prepared injector, and getActivity exposes
 * the memoized Activity.
 */
package com.evvitor.niuniu.di.component;

import android.app.Activity;

import com.evvitor.niuniu.contact.activity.ConnectAddFriendActivity;
import com.evvitor.niuniu.contact.activity.ConnectAddFriendActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.ConnectSearchActivity;
import com.evvitor.niuniu.contact.activity.ConnectSearchActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.ContactRequestSendActivity;
import com.evvitor.niuniu.contact.activity.ContactRequestSendActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.contact.activity.ContactsActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.FriendCircleActivity;
import com.evvitor.niuniu.contact.activity.FriendCircleActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.FriendInfoMarkActivity;
import com.evvitor.niuniu.contact.activity.FriendInfoMarkActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.MoreSearchDetailActivity;
import com.evvitor.niuniu.contact.activity.MoreSearchDetailActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.MsgSearchActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.MsgSearchDetailActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchDetailActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.NewFriendActivity;
import com.evvitor.niuniu.contact.activity.NewFriendActivity_MembersInjector;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectAddFriendPresent;
import com.evvitor.niuniu.contact.present.ConnectAddFriendPresent_Factory;
import com.evvitor.niuniu.contact.present.ConnectSearchPresent;
import com.evvitor.niuniu.contact.present.ConnectSearchPresent_Factory;
import com.evvitor.niuniu.contact.present.ConnectingPresent;
import com.evvitor.niuniu.contact.present.ConnectingPresent_Factory;
import com.evvitor.niuniu.contact.present.FriendInfoMarkPresent;
import com.evvitor.niuniu.contact.present.FriendInfoMarkPresent_Factory;
import com.evvitor.niuniu.contact.present.FriendInfoPresent;
import com.evvitor.niuniu.contact.present.FriendInfoPresent_Factory;
import com.evvitor.niuniu.contact.present.NewFriendPresent;
import com.evvitor.niuniu.contact.present.NewFriendPresent_Factory;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.di.module.ActivityModule_ProvideActivityFactory;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity;
import com.evvitor.niuniu.dynamic.DynamicDetailsActivity_MembersInjector;
import com.evvitor.niuniu.dynamic.LocationActivity;
import com.evvitor.niuniu.dynamic.LocationActivity_MembersInjector;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity_MembersInjector;
import com.evvitor.niuniu.dynamic.present.DynamicDetailsPresent;
import com.evvitor.niuniu.dynamic.present.DynamicDetailsPresent_Factory;
import com.evvitor.niuniu.dynamic.present.LocationPresent;
import com.evvitor.niuniu.dynamic.present.LocationPresent_Factory;
import com.evvitor.niuniu.dynamic.present.PublishDynamicPresent;
import com.evvitor.niuniu.dynamic.present.PublishDynamicPresent_Factory;
import com.evvitor.niuniu.im.activity.ContactListActivity;
import com.evvitor.niuniu.im.activity.ContactListActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.im.activity.ConversationActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.group.AllGroupPersonActivity;
import com.evvitor.niuniu.im.activity.group.AllGroupPersonActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity;
import com.evvitor.niuniu.im.activity.group.GroupChatDetailActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.group.GroupNoticeActivity;
import com.evvitor.niuniu.im.activity.group.GroupNoticeActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.group.PrivateChatDetailActivity;
import com.evvitor.niuniu.im.activity.group.PrivateChatDetailActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketDetailActivity;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketDetailActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketPublishActivity;
import com.evvitor.niuniu.im.activity.redpacket.RedPacketPublishActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsActivity;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsActivity_MembersInjector;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsDetailActivity;
import com.evvitor.niuniu.im.activity.redpacket.TransferAccountsDetailActivity_MembersInjector;
import com.evvitor.niuniu.im.present.GroupChatPresent;
import com.evvitor.niuniu.im.present.GroupChatPresent_Factory;
import com.evvitor.niuniu.im.present.GroupDetailPresent;
import com.evvitor.niuniu.im.present.GroupDetailPresent_Factory;
import com.evvitor.niuniu.message.activity.AdvertisementActivity;
import com.evvitor.niuniu.message.activity.AdvertisementActivity_MembersInjector;
import com.evvitor.niuniu.message.activity.CreateGroupChatActivity;
import com.evvitor.niuniu.message.activity.CreateGroupChatActivity_MembersInjector;
import com.evvitor.niuniu.message.activity.EnvelopesActivity;
import com.evvitor.niuniu.message.activity.EnvelopesActivity_MembersInjector;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity_MembersInjector;
import com.evvitor.niuniu.message.activity.ScanningActivity;
import com.evvitor.niuniu.message.activity.ScanningActivity_MembersInjector;
import com.evvitor.niuniu.message.present.EnvelopesPresent;
import com.evvitor.niuniu.message.present.EnvelopesPresent_Factory;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent;
import com.evvitor.niuniu.message.present.RedEnvelopesPresent_Factory;
import com.evvitor.niuniu.mine.activity.BindPayActivity;
import com.evvitor.niuniu.mine.activity.BindPayActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.ChangePhotoActivity;
import com.evvitor.niuniu.mine.activity.ChangePhotoActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.ExpenditureActivity;
import com.evvitor.niuniu.mine.activity.ExpenditureActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.LockActivity;
import com.evvitor.niuniu.mine.activity.LockActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.NickNameActivity;
import com.evvitor.niuniu.mine.activity.NickNameActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.PersonInfoActivity;
import com.evvitor.niuniu.mine.activity.PersonInfoActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.PolicyActivity;
import com.evvitor.niuniu.mine.activity.PolicyActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.QrCodeActivity;
import com.evvitor.niuniu.mine.activity.QrCodeActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.ReChangeActivity;
import com.evvitor.niuniu.mine.activity.ReChangeActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.SettingActivity;
import com.evvitor.niuniu.mine.activity.SettingActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.TransactionRecordActivity;
import com.evvitor.niuniu.mine.activity.TransactionRecordActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.UpgradeActivity;
import com.evvitor.niuniu.mine.activity.UpgradeActivity_MembersInjector;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.mine.activity.WalletActivity_MembersInjector;
import com.evvitor.niuniu.mine.present.PersonInfoPresent;
import com.evvitor.niuniu.mine.present.PersonInfoPresent_Factory;
import com.evvitor.niuniu.mine.present.TransactionRecordPresent;
import com.evvitor.niuniu.mine.present.TransactionRecordPresent_Factory;
import com.evvitor.niuniu.mine.present.WalletPresent;
import com.evvitor.niuniu.mine.present.WalletPresent_Factory;
import com.evvitor.niuniu.ui.activity.CommitPassActivity;
import com.evvitor.niuniu.ui.activity.CommitPassActivity_MembersInjector;
import com.evvitor.niuniu.ui.activity.ForgetPassActivity;
import com.evvitor.niuniu.ui.activity.ForgetPassActivity_MembersInjector;
import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.ui.activity.LoginActivity_MembersInjector;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.ui.activity.MainActivity_MembersInjector;
import com.evvitor.niuniu.ui.activity.RegisterActivity;
import com.evvitor.niuniu.ui.activity.RegisterActivity_MembersInjector;
import com.evvitor.niuniu.ui.activity.SetNickNameActivity;
import com.evvitor.niuniu.ui.activity.SetNickNameActivity_MembersInjector;
import com.evvitor.niuniu.ui.activity.StartPageActivity;
import com.evvitor.niuniu.ui.activity.StartPageActivity_MembersInjector;
import com.evvitor.niuniu.ui.activity.TouristActivity;
import com.evvitor.niuniu.ui.activity.TouristActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.CommitPassPresent;
import com.evvitor.niuniu.ui.present.CommitPassPresent_Factory;
import com.evvitor.niuniu.ui.present.LoginPresent;
import com.evvitor.niuniu.ui.present.LoginPresent_Factory;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.ui.present.MainPresent_Factory;
import com.evvitor.niuniu.ui.present.RegisterPresent;
import com.evvitor.niuniu.ui.present.RegisterPresent_Factory;
import com.evvitor.niuniu.weibo.activity.BlogPersonDetailActivity;
import com.evvitor.niuniu.weibo.activity.BlogPersonDetailActivity_MembersInjector;
import com.evvitor.niuniu.weibo.activity.CollectionActivity;
import com.evvitor.niuniu.weibo.activity.CollectionActivity_MembersInjector;
import com.evvitor.niuniu.weibo.activity.ReportActivity;
import com.evvitor.niuniu.weibo.activity.ReportActivity_MembersInjector;
import com.evvitor.niuniu.weibo.activity.SearchBlogActivity;
import com.evvitor.niuniu.weibo.activity.SearchBlogActivity_MembersInjector;
import com.evvitor.niuniu.weibo.activity.ShareBlogActivity;
import com.evvitor.niuniu.weibo.activity.ShareBlogActivity_MembersInjector;
import com.evvitor.niuniu.weibo.activity.ShareContactActivity;
import com.evvitor.niuniu.weibo.activity.ShareContactActivity_MembersInjector;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity;
import com.evvitor.niuniu.weibo.activity.WeiBoDetailsActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent_Factory;
import com.evvitor.niuniu.weibo.present.WeiBoPresent;
import com.evvitor.niuniu.weibo.present.WeiBoPresent_Factory;
import com.evvitor.niuniu.weibo.present.WeiboDetailsPresent;
import com.evvitor.niuniu.weibo.present.WeiboDetailsPresent_Factory;
import com.lzy.imagepicker.ui.ImageCropActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every field below is assigned once, inside initialize during construction, and no shown method
 * reassigns it. After build returns, every inject call therefore reads a fully wired graph, and
 * the instance keeps no other mutable state.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Each MembersInjector field is created in initialize from one presenter provider and is read
   * only by the inject overload for the same activity type. Adding a screen means adding a field,
   * a create call in initialize after its provider exists, and an inject overload.
   */
  private MembersInjector<AdvertisementActivity> advertisementActivityMembersInjector;

  private MembersInjector<AllGroupPersonActivity> allGroupPersonActivityMembersInjector;

  private MembersInjector<BindPayActivity> bindPayActivityMembersInjector;

  private MembersInjector<BlogPersonDetailActivity> blogPersonDetailActivityMembersInjector;

  /**
   * Shared by five injectors: BlogPersonDetail, Collection, Report, ShareBlog and ShareContact.
   * Changing what this provider yields affects all five screens at once.
   */
  private Provider<BlogSinglePresent> blogSinglePresentProvider;

  private MembersInjector<ChangePhotoActivity> changePhotoActivityMembersInjector;

  private MembersInjector<CollectionActivity> collectionActivityMembersInjector;

  private MembersInjector<CommitPassActivity> commitPassActivityMembersInjector;

  private Provider<CommitPassPresent> commitPassPresentProvider;

  private MembersInjector<ConnectAddFriendActivity> connectAddFriendActivityMembersInjector;

  private Provider<ConnectAddFriendPresent> connectAddFriendPresentProvider;

  private MembersInjector<ConnectSearchActivity> connectSearchActivityMembersInjector;

  private Provider<ConnectSearchPresent> connectSearchPresentProvider;

  /**
   * Feeds both the Conversation and ContactList injectors, so those two screens depend on the same
   * presenter type.
   */
  private Provider<ConnectingPresent> connectingPresentProvider;

  private MembersInjector<ContactListActivity> contactListActivityMembersInjector;

  private MembersInjector<ContactRequestSendActivity> contactRequestSendActivityMembersInjector;

  private MembersInjector<ContactsActivity> contactsActivityMembersInjector;

  private MembersInjector<ConversationActivity> conversationActivityMembersInjector;

  private MembersInjector<CreateGroupChatActivity> createGroupChatActivityMembersInjector;

  private MembersInjector<DynamicDetailsActivity> dynamicDetailsActivityMembersInjector;

  private Provider<DynamicDetailsPresent> dynamicDetailsPresentProvider;

  private MembersInjector<EnvelopesActivity> envelopesActivityMembersInjector;

  private Provider<EnvelopesPresent> envelopesPresentProvider;

  private MembersInjector<ExpenditureActivity> expenditureActivityMembersInjector;

  private MembersInjector<ForgetPassActivity> forgetPassActivityMembersInjector;

  private MembersInjector<FriendCircleActivity> friendCircleActivityMembersInjector;

  private MembersInjector<FriendInfoMarkActivity> friendInfoMarkActivityMembersInjector;

  private Provider<FriendInfoMarkPresent> friendInfoMarkPresentProvider;

  private Provider<FriendInfoPresent> friendInfoPresentProvider;

  /**
   * Backed by an anonymous Factory that asks the app component for a client on every get().
   * Nothing in this class caches the result, so any reuse comes from the app component itself.
   */
  private Provider<OkHttpClient> getOkHttpClientProvider;

  /**
   * Same pattern as the OkHttpClient provider. Each get() goes back to the app component's
   * getRetrofit and rejects a null result.
   */
  private Provider<Retrofit> getRetrofitProvider;

  private MembersInjector<GroupChatDetailActivity> groupChatDetailActivityMembersInjector;

  private Provider<GroupChatPresent> groupChatPresentProvider;

  /**
   * Used by three injectors: GroupChatDetail, GroupNotice and AllGroupPerson.
   */
  private Provider<GroupDetailPresent> groupDetailPresentProvider;

  private MembersInjector<GroupNoticeActivity> groupNoticeActivityMembersInjector;

  private MembersInjector<LocationActivity> locationActivityMembersInjector;

  private Provider<LocationPresent> locationPresentProvider;

  private MembersInjector<LockActivity> lockActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<LoginPresent> loginPresentProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * The most widely shared presenter provider. Twelve injectors take it: StartPage, Tourist, Main,
   * MsgSearchDetail, QrCode, Advertisement, Setting, PrivateChatDetail, MoreSearchDetail, Lock,
   * Policy and Upgrade.
   */
  private Provider<MainPresent> mainPresentProvider;

  private MembersInjector<MoreSearchDetailActivity> moreSearchDetailActivityMembersInjector;

  private MembersInjector<MsgSearchActivity> msgSearchActivityMembersInjector;

  private MembersInjector<MsgSearchDetailActivity> msgSearchDetailActivityMembersInjector;

  private MembersInjector<NewFriendActivity> newFriendActivityMembersInjector;

  private Provider<NewFriendPresent> newFriendPresentProvider;

  private MembersInjector<NickNameActivity> nickNameActivityMembersInjector;

  private MembersInjector<PersonInfoActivity> personInfoActivityMembersInjector;

  /**
   * Shared by the PersonInfo, NickName and ChangePhoto injectors.
   */
  private Provider<PersonInfoPresent> personInfoPresentProvider;

  private MembersInjector<PolicyActivity> policyActivityMembersInjector;

  private MembersInjector<PrivateChatDetailActivity> privateChatDetailActivityMembersInjector;

  /**
   * Wrapped in DoubleCheck, so the module's provide method runs at most once per component. Every
   * presenter factory and getActivity then see that same Activity object.
   */
  private Provider<Activity> provideActivityProvider;

  private MembersInjector<PublishDynamicActivity> publishDynamicActivityMembersInjector;

  private Provider<PublishDynamicPresent> publishDynamicPresentProvider;

  private MembersInjector<QrCodeActivity> qrCodeActivityMembersInjector;

  private MembersInjector<ReChangeActivity> reChangeActivityMembersInjector;

  private MembersInjector<RedEnvelopesActivity> redEnvelopesActivityMembersInjector;

  /**
   * Shared by the RedEnvelopes, BindPay and RedPacketDetail injectors.
   */
  private Provider<RedEnvelopesPresent> redEnvelopesPresentProvider;

  private MembersInjector<RedPacketDetailActivity> redPacketDetailActivityMembersInjector;

  private MembersInjector<RedPacketPublishActivity> redPacketPublishActivityMembersInjector;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Shared by the ForgetPass, Register and SetNickName injectors. No injector uses a dedicated
   * forget-password presenter.
   */
  private Provider<RegisterPresent> registerPresentProvider;

  private MembersInjector<ReportActivity> reportActivityMembersInjector;

  private MembersInjector<ScanningActivity> scanningActivityMembersInjector;

  private MembersInjector<SearchBlogActivity> searchBlogActivityMembersInjector;

  private MembersInjector<SetNickNameActivity> setNickNameActivityMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<ShareBlogActivity> shareBlogActivityMembersInjector;

  private MembersInjector<ShareContactActivity> shareContactActivityMembersInjector;

  private MembersInjector<StartPageActivity> startPageActivityMembersInjector;

  private MembersInjector<TouristActivity> touristActivityMembersInjector;

  private MembersInjector<TransactionRecordActivity> transactionRecordActivityMembersInjector;

  private Provider<TransactionRecordPresent> transactionRecordPresentProvider;

  private MembersInjector<TransferAccountsActivity> transferAccountsActivityMembersInjector;

  private MembersInjector<TransferAccountsDetailActivity>
      transferAccountsDetailActivityMembersInjector;

  /**
   * Built from the new-friend presenter provider, the same one NewFriendActivity receives.
   */
  private MembersInjector<UncultivatedActivity> uncultivatedActivityMembersInjector;

  private MembersInjector<UpgradeActivity> upgradeActivityMembersInjector;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  /**
   * Shared by five injectors: Wallet, ReChange, RedPacketPublish, TransferAccounts and
   * TransferAccountsDetail.
   */
  private Provider<WalletPresent> walletPresentProvider;

  private MembersInjector<WeiBoDetailsActivity> weiBoDetailsActivityMembersInjector;

  private Provider<WeiBoPresent> weiBoPresentProvider;

  /**
   * This provider differs from weiBoPresentProvider above only in the casing of its name. It is
   * the one WeiBoDetailsActivity receives, while SearchBlogActivity gets the WeiBoPresent one.
   */
  private Provider<WeiboDetailsPresent> weiboDetailsPresentProvider;

  /**
   * Only build reaches this constructor, after checking both inputs. build always passes itself,
   * so the assert never fires there; it is also evaluated only when the JVM runs with assertions
   * enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for callers. The returned Builder has neither input set, so build fails until both
   * activityModule and appComponent have been supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignments matters here. Each create call reads a field's current value, so a
   * provider must be assigned above every line that passes it on. For example, moving the
   * mainPresentProvider assignment below the StartPageActivity injector would hand create a null
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck turns the module factory into a lazy, thread-safe single instance. The first
    // get() calls into the module and later calls return the stored Activity. The module itself is
    // read from the builder here, so a later setter call on the builder does not affect this
    // component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // The anonymous Factory copies builder.appComponent into its own final field when it is
    // constructed. It therefore keeps working after the builder is dropped and ignores later
    // changes to the builder.
    this.getOkHttpClientProvider =
        new Factory<OkHttpClient>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OkHttpClient get() {
            // A null client from the app component is not passed on. Preconditions.checkNotNull
            // throws NullPointerException carrying this message at the moment a presenter is
            // requested.
            return Preconditions.checkNotNull(
                appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Mirrors the OkHttpClient factory above. It captures the same app component and fails the
    // same way if getRetrofit returns null.
    this.getRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Retrofit get() {
            // A null Retrofit surfaces here as a NullPointerException during presenter creation,
            // not later inside the presenter.
            return Preconditions.checkNotNull(
                appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Every presenter factory in this method takes the same four inputs: a no-op members injector,
    // so no fields are injected into the presenter after construction, and then the Activity,
    // OkHttpClient and Retrofit providers. No presenter provider is wrapped in DoubleCheck, so
    // unlike the Activity nothing here memoizes it.
    this.mainPresentProvider =
        MainPresent_Factory.create(
            MembersInjectors.<MainPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    // The first consumer of mainPresentProvider, which is why that provider has to be assigned
    // just above.
    this.startPageActivityMembersInjector =
        StartPageActivity_MembersInjector.create(mainPresentProvider);

    this.touristActivityMembersInjector = TouristActivity_MembersInjector.create(mainPresentProvider);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresentProvider);

    // LoginActivity is the only injector that uses this provider.
    this.loginPresentProvider =
        LoginPresent_Factory.create(
            MembersInjectors.<LoginPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresentProvider);

    // Created before the three injectors that share it: ForgetPass, Register and SetNickName.
    this.registerPresentProvider =
        RegisterPresent_Factory.create(
            MembersInjectors.<RegisterPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    // The forgot-password screen is wired to the register presenter, not to a presenter of its
    // own.
    this.forgetPassActivityMembersInjector =
        ForgetPassActivity_MembersInjector.create(registerPresentProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresentProvider);

    this.setNickNameActivityMembersInjector =
        SetNickNameActivity_MembersInjector.create(registerPresentProvider);

    // CommitPassActivity is the only consumer of this provider.
    this.commitPassPresentProvider =
        CommitPassPresent_Factory.create(
            MembersInjectors.<CommitPassPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.commitPassActivityMembersInjector =
        CommitPassActivity_MembersInjector.create(commitPassPresentProvider);

    // Created before its three consumers: PersonInfo, NickName and ChangePhoto.
    this.personInfoPresentProvider =
        PersonInfoPresent_Factory.create(
            MembersInjectors.<PersonInfoPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.personInfoActivityMembersInjector =
        PersonInfoActivity_MembersInjector.create(personInfoPresentProvider);

    this.nickNameActivityMembersInjector =
        NickNameActivity_MembersInjector.create(personInfoPresentProvider);

    this.changePhotoActivityMembersInjector =
        ChangePhotoActivity_MembersInjector.create(personInfoPresentProvider);

    // Used here by ConnectAddFriendActivity and later, much further down, by FriendCircleActivity.
    // That later use is valid because this assignment comes first.
    this.connectAddFriendPresentProvider =
        ConnectAddFriendPresent_Factory.create(
            MembersInjectors.<ConnectAddFriendPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.connectAddFriendActivityMembersInjector =
        ConnectAddFriendActivity_MembersInjector.create(connectAddFriendPresentProvider);

    // Shared by ConnectSearchActivity and MsgSearchActivity.
    this.connectSearchPresentProvider =
        ConnectSearchPresent_Factory.create(
            MembersInjectors.<ConnectSearchPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.connectSearchActivityMembersInjector =
        ConnectSearchActivity_MembersInjector.create(connectSearchPresentProvider);

    // MsgSearchActivity receives the connect-search presenter, while its detail screen below is
    // wired to the main presenter.
    this.msgSearchActivityMembersInjector =
        MsgSearchActivity_MembersInjector.create(connectSearchPresentProvider);

    // Unlike MsgSearchActivity, the detail screen gets mainPresentProvider, which has been
    // assigned since the top of this method.
    this.msgSearchDetailActivityMembersInjector =
        MsgSearchDetailActivity_MembersInjector.create(mainPresentProvider);

    // Consumed only by the Contacts and ContactRequestSend injectors. No injector named after
    // FriendInfo takes it.
    this.friendInfoPresentProvider =
        FriendInfoPresent_Factory.create(
            MembersInjectors.<FriendInfoPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.contactsActivityMembersInjector =
        ContactsActivity_MembersInjector.create(friendInfoPresentProvider);

    this.contactRequestSendActivityMembersInjector =
        ContactRequestSendActivity_MembersInjector.create(friendInfoPresentProvider);

    // FriendInfoMarkActivity is the only consumer.
    this.friendInfoMarkPresentProvider =
        FriendInfoMarkPresent_Factory.create(
            MembersInjectors.<FriendInfoMarkPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.friendInfoMarkActivityMembersInjector =
        FriendInfoMarkActivity_MembersInjector.create(friendInfoMarkPresentProvider);

    // QR code screen shares the main presenter provider.
    this.qrCodeActivityMembersInjector = QrCodeActivity_MembersInjector.create(mainPresentProvider);

    // Assigned here for ScanningActivity and reused further down by EnvelopesActivity. Any
    // reordering must keep this assignment above both uses.
    this.envelopesPresentProvider =
        EnvelopesPresent_Factory.create(
            MembersInjectors.<EnvelopesPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.scanningActivityMembersInjector =
        ScanningActivity_MembersInjector.create(envelopesPresentProvider);

    // Shared by NewFriendActivity and, later, UncultivatedActivity.
    this.newFriendPresentProvider =
        NewFriendPresent_Factory.create(
            MembersInjectors.<NewFriendPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.newFriendActivityMembersInjector =
        NewFriendActivity_MembersInjector.create(newFriendPresentProvider);

    // PublishDynamicActivity is the only consumer.
    this.publishDynamicPresentProvider =
        PublishDynamicPresent_Factory.create(
            MembersInjectors.<PublishDynamicPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.publishDynamicActivityMembersInjector =
        PublishDynamicActivity_MembersInjector.create(publishDynamicPresentProvider);

    // Assigned before its three consumers: RedEnvelopes here, then BindPay and RedPacketDetail
    // further down.
    this.redEnvelopesPresentProvider =
        RedEnvelopesPresent_Factory.create(
            MembersInjectors.<RedEnvelopesPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.redEnvelopesActivityMembersInjector =
        RedEnvelopesActivity_MembersInjector.create(redEnvelopesPresentProvider);

    // Reuses envelopesPresentProvider from above rather than the red-envelopes provider created
    // just before it.
    this.envelopesActivityMembersInjector =
        EnvelopesActivity_MembersInjector.create(envelopesPresentProvider);

    // First assignment of the wallet provider. The ReChange, RedPacketPublish, TransferAccounts
    // and TransferAccountsDetail injectors below all depend on it already being set.
    this.walletPresentProvider =
        WalletPresent_Factory.create(
            MembersInjectors.<WalletPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.walletActivityMembersInjector = WalletActivity_MembersInjector.create(walletPresentProvider);

    // Shared by TransactionRecordActivity and ExpenditureActivity.
    this.transactionRecordPresentProvider =
        TransactionRecordPresent_Factory.create(
            MembersInjectors.<TransactionRecordPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.transactionRecordActivityMembersInjector =
        TransactionRecordActivity_MembersInjector.create(transactionRecordPresentProvider);

    this.reChangeActivityMembersInjector = ReChangeActivity_MembersInjector.create(walletPresentProvider);

    // Note the casing: WeiboDetailsPresent is a separate type from WeiBoPresent, created below.
    this.weiboDetailsPresentProvider =
        WeiboDetailsPresent_Factory.create(
            MembersInjectors.<WeiboDetailsPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.weiBoDetailsActivityMembersInjector =
        WeiBoDetailsActivity_MembersInjector.create(weiboDetailsPresentProvider);

    // Five injectors depend on this provider; the first is right below and the rest come near the
    // end of the method.
    this.blogSinglePresentProvider =
        BlogSinglePresent_Factory.create(
            MembersInjectors.<BlogSinglePresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.blogPersonDetailActivityMembersInjector =
        BlogPersonDetailActivity_MembersInjector.create(blogSinglePresentProvider);

    // Only SearchBlogActivity uses this provider.
    this.weiBoPresentProvider =
        WeiBoPresent_Factory.create(
            MembersInjectors.<WeiBoPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.searchBlogActivityMembersInjector =
        SearchBlogActivity_MembersInjector.create(weiBoPresentProvider);

    // The bind-pay screen is wired to the red-envelopes presenter, not the wallet one.
    this.bindPayActivityMembersInjector =
        BindPayActivity_MembersInjector.create(redEnvelopesPresentProvider);

    this.advertisementActivityMembersInjector =
        AdvertisementActivity_MembersInjector.create(mainPresentProvider);

    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(mainPresentProvider);

    // Reuses the add-friend presenter provider assigned earlier in this method.
    this.friendCircleActivityMembersInjector =
        FriendCircleActivity_MembersInjector.create(connectAddFriendPresentProvider);

    // Reuses the new-friend presenter provider.
    this.uncultivatedActivityMembersInjector =
        UncultivatedActivity_MembersInjector.create(newFriendPresentProvider);

    // LocationActivity is the only consumer.
    this.locationPresentProvider =
        LocationPresent_Factory.create(
            MembersInjectors.<LocationPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.locationActivityMembersInjector =
        LocationActivity_MembersInjector.create(locationPresentProvider);

    // Shared by ConversationActivity and ContactListActivity.
    this.connectingPresentProvider =
        ConnectingPresent_Factory.create(
            MembersInjectors.<ConnectingPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.conversationActivityMembersInjector =
        ConversationActivity_MembersInjector.create(connectingPresentProvider);

    this.contactListActivityMembersInjector =
        ContactListActivity_MembersInjector.create(connectingPresentProvider);

    // Red-packet publishing and money transfers both take the wallet presenter provider.
    this.redPacketPublishActivityMembersInjector =
        RedPacketPublishActivity_MembersInjector.create(walletPresentProvider);

    this.transferAccountsActivityMembersInjector =
        TransferAccountsActivity_MembersInjector.create(walletPresentProvider);

    // Only CreateGroupChatActivity uses this provider.
    this.groupChatPresentProvider =
        GroupChatPresent_Factory.create(
            MembersInjectors.<GroupChatPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.createGroupChatActivityMembersInjector =
        CreateGroupChatActivity_MembersInjector.create(groupChatPresentProvider);

    // Created before its three consumers: GroupChatDetail here, then GroupNotice and
    // AllGroupPerson below.
    this.groupDetailPresentProvider =
        GroupDetailPresent_Factory.create(
            MembersInjectors.<GroupDetailPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.groupChatDetailActivityMembersInjector =
        GroupChatDetailActivity_MembersInjector.create(groupDetailPresentProvider);

    // The private-chat detail screen uses the main presenter, unlike the group-chat detail screen,
    // which uses the group-detail presenter.
    this.privateChatDetailActivityMembersInjector =
        PrivateChatDetailActivity_MembersInjector.create(mainPresentProvider);

    this.moreSearchDetailActivityMembersInjector =
        MoreSearchDetailActivity_MembersInjector.create(mainPresentProvider);

    this.groupNoticeActivityMembersInjector =
        GroupNoticeActivity_MembersInjector.create(groupDetailPresentProvider);

    // Red-packet details share the red-envelopes presenter provider with RedEnvelopesActivity and
    // BindPayActivity.
    this.redPacketDetailActivityMembersInjector =
        RedPacketDetailActivity_MembersInjector.create(redEnvelopesPresentProvider);

    this.transferAccountsDetailActivityMembersInjector =
        TransferAccountsDetailActivity_MembersInjector.create(walletPresentProvider);

    this.allGroupPersonActivityMembersInjector =
        AllGroupPersonActivity_MembersInjector.create(groupDetailPresentProvider);

    this.lockActivityMembersInjector = LockActivity_MembersInjector.create(mainPresentProvider);

    this.collectionActivityMembersInjector =
        CollectionActivity_MembersInjector.create(blogSinglePresentProvider);

    this.policyActivityMembersInjector = PolicyActivity_MembersInjector.create(mainPresentProvider);

    // DynamicDetailsActivity is the only consumer.
    this.dynamicDetailsPresentProvider =
        DynamicDetailsPresent_Factory.create(
            MembersInjectors.<DynamicDetailsPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.dynamicDetailsActivityMembersInjector =
        DynamicDetailsActivity_MembersInjector.create(dynamicDetailsPresentProvider);

    // Reuses the transaction-record presenter provider.
    this.expenditureActivityMembersInjector =
        ExpenditureActivity_MembersInjector.create(transactionRecordPresentProvider);

    this.reportActivityMembersInjector = ReportActivity_MembersInjector.create(blogSinglePresentProvider);

    this.upgradeActivityMembersInjector = UpgradeActivity_MembersInjector.create(mainPresentProvider);

    this.shareBlogActivityMembersInjector = ShareBlogActivity_MembersInjector.create(blogSinglePresentProvider);

    // The last assignment in the method. At this point every injector field read by an inject
    // overload is non-null.
    this.shareContactActivityMembersInjector = ShareContactActivity_MembersInjector.create(blogSinglePresentProvider);
  }

  /**
   * Returns the single Activity held by the DoubleCheck provider. If no presenter has been created
   * yet, this first call is what invokes the module's provide method.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Each inject overload only forwards to the injector built in initialize. The presenter type an
   * activity receives is therefore fixed by which provider that injector was created from.
   */
  @Override
  public void inject(StartPageActivity startPageActivity) {
    startPageActivityMembersInjector.injectMembers(startPageActivity);
  }

  @Override
  public void inject(TouristActivity touristActivity) {
    touristActivityMembersInjector.injectMembers(touristActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // MainActivity receives its presenter through mainPresentProvider, the same provider the
    // StartPage and Tourist screens use.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ForgetPassActivity forgetPassActivity) {
    // Injects through the register presenter wiring shared with RegisterActivity and
    // SetNickNameActivity.
    forgetPassActivityMembersInjector.injectMembers(forgetPassActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(SetNickNameActivity setNickNameActivity) {
    setNickNameActivityMembersInjector.injectMembers(setNickNameActivity);
  }

  @Override
  public void inject(CommitPassActivity commitPassActivity) {
    commitPassActivityMembersInjector.injectMembers(commitPassActivity);
  }

  @Override
  public void inject(PersonInfoActivity personInfoActivity) {
    personInfoActivityMembersInjector.injectMembers(personInfoActivity);
  }

  @Override
  public void inject(NickNameActivity nickNameActivity) {
    nickNameActivityMembersInjector.injectMembers(nickNameActivity);
  }

  @Override
  public void inject(ChangePhotoActivity changePhotoActivity) {
    changePhotoActivityMembersInjector.injectMembers(changePhotoActivity);
  }

  @Override
  public void inject(ConnectAddFriendActivity connectAddFriendActivity) {
    connectAddFriendActivityMembersInjector.injectMembers(connectAddFriendActivity);
  }

  @Override
  public void inject(ConnectSearchActivity connectSearchActivity) {
    connectSearchActivityMembersInjector.injectMembers(connectSearchActivity);
  }

  @Override
  public void inject(MsgSearchActivity msgSearchActivity) {
    // Goes through the connect-search wiring, not the main presenter wiring that
    // MsgSearchDetailActivity uses.
    msgSearchActivityMembersInjector.injectMembers(msgSearchActivity);
  }

  @Override
  public void inject(MsgSearchDetailActivity msgSearchDetailActivity) {
    msgSearchDetailActivityMembersInjector.injectMembers(msgSearchDetailActivity);
  }

  @Override
  public void inject(ContactsActivity contactsActivity) {
    contactsActivityMembersInjector.injectMembers(contactsActivity);
  }

  @Override
  public void inject(ContactRequestSendActivity contactRequestSendActivity) {
    contactRequestSendActivityMembersInjector.injectMembers(contactRequestSendActivity);
  }

  @Override
  public void inject(FriendInfoMarkActivity friendInfoMarkActivity) {
    friendInfoMarkActivityMembersInjector.injectMembers(friendInfoMarkActivity);
  }

  @Override
  public void inject(QrCodeActivity qrCodeActivity) {
    qrCodeActivityMembersInjector.injectMembers(qrCodeActivity);
  }

  @Override
  public void inject(ScanningActivity scanningActivity) {
    // The scanning screen is wired to the envelopes presenter provider.
    scanningActivityMembersInjector.injectMembers(scanningActivity);
  }

  @Override
  public void inject(NewFriendActivity newFriendActivity) {
    newFriendActivityMembersInjector.injectMembers(newFriendActivity);
  }

  @Override
  public void inject(PublishDynamicActivity publishDynamicActivity) {
    publishDynamicActivityMembersInjector.injectMembers(publishDynamicActivity);
  }

  @Override
  public void inject(RedEnvelopesActivity redEnvelopesActivity) {
    redEnvelopesActivityMembersInjector.injectMembers(redEnvelopesActivity);
  }

  @Override
  public void inject(EnvelopesActivity envelopesActivity) {
    // EnvelopesActivity and ScanningActivity share the envelopes presenter provider.
    envelopesActivityMembersInjector.injectMembers(envelopesActivity);
  }

  @Override
  public void inject(WalletActivity walletActivity) {
    walletActivityMembersInjector.injectMembers(walletActivity);
  }

  @Override
  public void inject(TransactionRecordActivity transactionRecordActivity) {
    transactionRecordActivityMembersInjector.injectMembers(transactionRecordActivity);
  }

  @Override
  public void inject(ReChangeActivity reChangeActivity) {
    // ReChangeActivity is injected through the wallet presenter wiring.
    reChangeActivityMembersInjector.injectMembers(reChangeActivity);
  }

  @Override
  public void inject(WeiBoDetailsActivity weiBoDetailsActivity) {
    // Gets WeiboDetailsPresent through weiboDetailsPresentProvider.
    weiBoDetailsActivityMembersInjector.injectMembers(weiBoDetailsActivity);
  }

  @Override
  public void inject(BlogPersonDetailActivity blogPersonDetailActivity) {
    blogPersonDetailActivityMembersInjector.injectMembers(blogPersonDetailActivity);
  }

  @Override
  public void inject(SearchBlogActivity searchBlogActivity) {
    searchBlogActivityMembersInjector.injectMembers(searchBlogActivity);
  }

  @Override
  public void inject(BindPayActivity bindPayActivity) {
    bindPayActivityMembersInjector.injectMembers(bindPayActivity);
  }

  @Override
  public void inject(AdvertisementActivity advertisementActivity) {
    advertisementActivityMembersInjector.injectMembers(advertisementActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  /**
   * ImageCropActivity has no injector field. The no-op injector leaves the object untouched, so
   * calling this overload changes nothing on the activity.
   */
  @Override
  public void inject(ImageCropActivity imageCropActivity) {
    MembersInjectors.<ImageCropActivity>noOp().injectMembers(imageCropActivity);
  }

  @Override
  public void inject(FriendCircleActivity friendCircleActivity) {
    friendCircleActivityMembersInjector.injectMembers(friendCircleActivity);
  }

  @Override
  public void inject(UncultivatedActivity uncultivatedActivity) {
    uncultivatedActivityMembersInjector.injectMembers(uncultivatedActivity);
  }

  @Override
  public void inject(LocationActivity locationActivity) {
    locationActivityMembersInjector.injectMembers(locationActivity);
  }

  @Override
  public void inject(ConversationActivity conversationActivity) {
    // Conversation and contact-list screens both get the connecting presenter wiring.
    conversationActivityMembersInjector.injectMembers(conversationActivity);
  }

  @Override
  public void inject(ContactListActivity contactListActivity) {
    contactListActivityMembersInjector.injectMembers(contactListActivity);
  }

  @Override
  public void inject(RedPacketPublishActivity redPacketPublishActivity) {
    redPacketPublishActivityMembersInjector.injectMembers(redPacketPublishActivity);
  }

  @Override
  public void inject(TransferAccountsActivity transferAccountsActivity) {
    transferAccountsActivityMembersInjector.injectMembers(transferAccountsActivity);
  }

  @Override
  public void inject(CreateGroupChatActivity createGroupChatActivity) {
    createGroupChatActivityMembersInjector.injectMembers(createGroupChatActivity);
  }

  @Override
  public void inject(GroupChatDetailActivity groupChatDetailActivity) {
    groupChatDetailActivityMembersInjector.injectMembers(groupChatDetailActivity);
  }

  @Override
  public void inject(PrivateChatDetailActivity privateChatDetailActivity) {
    // Uses the main presenter wiring, in contrast to GroupChatDetailActivity above.
    privateChatDetailActivityMembersInjector.injectMembers(privateChatDetailActivity);
  }

  @Override
  public void inject(MoreSearchDetailActivity moreSearchDetailActivity) {
    moreSearchDetailActivityMembersInjector.injectMembers(moreSearchDetailActivity);
  }

  @Override
  public void inject(GroupNoticeActivity groupNoticeActivity) {
    groupNoticeActivityMembersInjector.injectMembers(groupNoticeActivity);
  }

  @Override
  public void inject(RedPacketDetailActivity redPacketDetailActivity) {
    redPacketDetailActivityMembersInjector.injectMembers(redPacketDetailActivity);
  }

  @Override
  public void inject(TransferAccountsDetailActivity transferAccountsDetailActivity) {
    // Transfer details reuse the wallet presenter wiring, like TransferAccountsActivity.
    transferAccountsDetailActivityMembersInjector.injectMembers(transferAccountsDetailActivity);
  }

  @Override
  public void inject(AllGroupPersonActivity allGroupPersonActivity) {
    allGroupPersonActivityMembersInjector.injectMembers(allGroupPersonActivity);
  }

  @Override
  public void inject(LockActivity lockActivity) {
    lockActivityMembersInjector.injectMembers(lockActivity);
  }

  @Override
  public void inject(CollectionActivity collectionActivity) {
    // Collection, Report, ShareBlog and ShareContact all inject through blogSinglePresentProvider.
    collectionActivityMembersInjector.injectMembers(collectionActivity);
  }

  @Override
  public void inject(PolicyActivity policyActivity) {
    policyActivityMembersInjector.injectMembers(policyActivity);
  }

  @Override
  public void inject(DynamicDetailsActivity dynamicDetailsActivity) {
    dynamicDetailsActivityMembersInjector.injectMembers(dynamicDetailsActivity);
  }

  @Override
  public void inject(ExpenditureActivity expenditureActivity) {
    // Expenditure shares the transaction-record wiring.
    expenditureActivityMembersInjector.injectMembers(expenditureActivity);
  }

  @Override
  public void inject(ReportActivity reportActivity) {
    reportActivityMembersInjector.injectMembers(reportActivity);
  }

  @Override
  public void inject(UpgradeActivity upgradeActivity) {
    upgradeActivityMembersInjector.injectMembers(upgradeActivity);
  }

  @Override
  public void inject(ShareBlogActivity shareBlogActivity) {
    shareBlogActivityMembersInjector.injectMembers(shareBlogActivity);
  }

  @Override
  public void inject(ShareContactActivity shareContactActivity) {
    // The final overload. ShareContactActivity is wired to the blog-single presenter, the same as
    // ShareBlogActivity.
    shareContactActivityMembersInjector.injectMembers(shareContactActivity);
  }

  /**
   * Collects the two required inputs. The setters reject null immediately and build rejects any
   * input left unset. The builder is not cleared after build, so a second build creates another
   * component with its own providers and its own memoized Activity.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first. For example, if neither setter was called, the exception names
     * ActivityModule and the app component is not checked.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        // getCanonicalName puts the fully qualified class name into the message, so the missing
        // input is identified unambiguously.
        throw new IllegalStateException(
            ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Both inputs are read once during initialize, so changing this builder afterwards does not
      // affect the component returned here.
      return new DaggerActivityComponent(this);
    }

    /**
     * A null argument throws at this call, so a null field seen by build always means the setter
     * was never called. Calling it again replaces the earlier module, and returning this lets
     * calls be chained.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same contract as the module setter: null is rejected here, a repeat call replaces the stored
     * component, and the builder is returned for chaining.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
