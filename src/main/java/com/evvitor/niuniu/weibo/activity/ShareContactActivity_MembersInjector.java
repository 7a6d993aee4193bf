package com.evvitor.niuniu.weibo.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills ShareContactActivity's presenter field from a BlogSinglePresent
 * provider via BaseActivity_MembersInjector.
 */
public final class ShareContactActivity_MembersInjector implements MembersInjector<ShareContactActivity> {
  private final Provider<BlogSinglePresent> mPresenterProvider;

  public ShareContactActivity_MembersInjector(Provider<BlogSinglePresent> mPresenterProvider) {
    // The assert only runs when the runtime enables assertions, so a null provider may be stored
    // silently.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareContactActivity> create(Provider<BlogSinglePresent> mPresenterProvider) {
    return new ShareContactActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareContactActivity instance) {
    // A null activity fails fast here, before any presenter is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
