/*
 * Implements FragmentComponent by wiring providers in initialize(). The Activity comes from
 * FragmentModule and is cached once per component. OkHttpClient and Retrofit are fetched through
 * AppComponent on every request, and presenter factories combine all three. Each fragment's
 * members injector takes one presenter provider, and each inject() simply delegates to the
 * matching injector. Instances come only from Builder, which requires both the module and an
 * AppComponent before build().
 */
package com.evvitor.niuniu.di.component;

import android.app.Activity;

import com.evvitor.niuniu.contact.fragment.ConnectingFragment;
import com.evvitor.niuniu.contact.fragment.ConnectingFragment_MembersInjector;
import com.evvitor.niuniu.contact.fragment.FriendDetailFragment;
import com.evvitor.niuniu.contact.fragment.FriendDetailFragment_MembersInjector;
import com.evvitor.niuniu.contact.present.ConnectingPresent;
import com.evvitor.niuniu.contact.present.ConnectingPresent_Factory;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.di.module.FragmentModule_ProvideActivityFactory;
import com.evvitor.niuniu.dynamic.fragment.DynamicFragment;
import com.evvitor.niuniu.dynamic.fragment.DynamicFragment_MembersInjector;
import com.evvitor.niuniu.dynamic.present.DynamicPresent;
import com.evvitor.niuniu.dynamic.present.DynamicPresent_Factory;
import com.evvitor.niuniu.message.TalkFragment;
import com.evvitor.niuniu.message.TalkFragment_MembersInjector;
import com.evvitor.niuniu.mine.MineFragment;
import com.evvitor.niuniu.mine.MineFragment_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.ui.present.MainPresent_Factory;
import com.evvitor.niuniu.weibo.fragment.PersonFirstFragment;
import com.evvitor.niuniu.weibo.fragment.PersonFirstFragment_MembersInjector;
import com.evvitor.niuniu.weibo.fragment.WeiboSonFragment;
import com.evvitor.niuniu.weibo.fragment.WeiboSonFragment_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent_Factory;
import com.evvitor.niuniu.weibo.present.WeiBoPresent;
import com.evvitor.niuniu.weibo.present.WeiBoPresent_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerFragmentComponent implements FragmentComponent {
  private Provider<Activity> provideActivityProvider;

  private Provider<OkHttpClient> getOkHttpClientProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<MainPresent> mainPresentProvider;

  private MembersInjector<TalkFragment> talkFragmentMembersInjector;

  private Provider<ConnectingPresent> connectingPresentProvider;

  private MembersInjector<ConnectingFragment> connectingFragmentMembersInjector;

  private Provider<DynamicPresent> dynamicPresentProvider;

  private MembersInjector<DynamicFragment> dynamicFragmentMembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<WeiBoPresent> weiBoPresentProvider;

  private MembersInjector<WeiboSonFragment> weiboSonFragmentMembersInjector;

  private Provider<BlogSinglePresent> blogSinglePresentProvider;

  private MembersInjector<FriendDetailFragment> friendDetailFragmentMembersInjector;

  private MembersInjector<PersonFirstFragment> personFirstFragmentMembersInjector;

  /**
   * Reached only through build(), which has already checked that both builder fields are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get() call the module factory once; every later get() on this
    // component returns that same Activity.
    this.provideActivityProvider = DoubleCheck.provider(FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    // Adapts AppComponent's method to a Provider. Each get() calls getOkHttpClient() again and
    // throws a NullPointerException with this message if it returns null, so no client is held
    // here.
    this.getOkHttpClientProvider = new Factory<OkHttpClient>() {
      // The reference is copied when initialize() runs, so later changes to the Builder do not
      // reach this provider.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OkHttpClient get() {
        return Preconditions.checkNotNull(
            appComponent.getOkHttpClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Same adapter for Retrofit; this and the two providers above must be assigned before any
    // presenter factory below, since create() receives the current field values and would
    // otherwise get null.
    this.getRetrofitProvider = new Factory<Retrofit>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Retrofit get() {
        return Preconditions.checkNotNull(
            appComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // Presenters have no injected members, hence the noOp injectors. This factory is not wrapped
    // in DoubleCheck, so the component keeps no single MainPresent.
    this.mainPresentProvider =
        MainPresent_Factory.create(
            MembersInjectors.<MainPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    // TalkFragment, MineFragment and PersonFirstFragment all reuse mainPresentProvider; among them
    // only the cached Activity is guaranteed to be the same object.
    this.talkFragmentMembersInjector =
        TalkFragment_MembersInjector.create(
            mainPresentProvider);

    this.connectingPresentProvider =
        ConnectingPresent_Factory.create(
            MembersInjectors.<ConnectingPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.connectingFragmentMembersInjector =
        ConnectingFragment_MembersInjector.create(
            connectingPresentProvider);

    this.dynamicPresentProvider =
        DynamicPresent_Factory.create(
            MembersInjectors.<DynamicPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    this.dynamicFragmentMembersInjector =
        DynamicFragment_MembersInjector.create(
            dynamicPresentProvider);

    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(
            mainPresentProvider);

    this.weiBoPresentProvider =
        WeiBoPresent_Factory.create(
            MembersInjectors.<WeiBoPresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    // WeiboSonFragment is fed WeiBoPresent; ConnectingFragment and DynamicFragment likewise each
    // get their own presenter type above.
    this.weiboSonFragmentMembersInjector =
        WeiboSonFragment_MembersInjector.create(
            weiBoPresentProvider);

    this.blogSinglePresentProvider =
        BlogSinglePresent_Factory.create(
            MembersInjectors.<BlogSinglePresent>noOp(),
            provideActivityProvider,
            getOkHttpClientProvider,
            getRetrofitProvider);

    // FriendDetailFragment receives BlogSinglePresent from this provider.
    this.friendDetailFragmentMembersInjector =
        FriendDetailFragment_MembersInjector.create(
            blogSinglePresentProvider);

    this.personFirstFragmentMembersInjector =
        PersonFirstFragment_MembersInjector.create(
            mainPresentProvider);
  }

  @Override
  public Activity getActivity() {
    // Returns the same Activity on every call for this component instance, the one also handed to
    // presenters.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(TalkFragment fragment) {
    // Each call asks the unscoped presenter provider for a presenter when filling the fragment's
    // members.
    talkFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConnectingFragment fragment) {
    connectingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DynamicFragment fragment) {
    dynamicFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MineFragment fragment) {
    mineFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WeiboSonFragment fragment) {
    weiboSonFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FriendDetailFragment fragment) {
    friendDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PersonFirstFragment fragment) {
    personFirstFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the two required inputs; it is obtainable only through builder() because its constructor
   * is private.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public FragmentComponent build() {
      // Fails fast, with a message such as "com.evvitor.niuniu.di.module.FragmentModule must be
      // set", instead of building a component with a null module.
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      // Rejects null at once with a NullPointerException; calling a setter again replaces the
      // earlier value.
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
