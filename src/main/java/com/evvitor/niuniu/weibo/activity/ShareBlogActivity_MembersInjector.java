/*
 * Dagger injector that fills ShareBlogActivity's presenter field from a BlogSinglePresent
 * provider, delegating the assignment to BaseActivity_MembersInjector.
 */
package com.evvitor.niuniu.weibo.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareBlogActivity_MembersInjector implements MembersInjector<ShareBlogActivity> {
  private final Provider<BlogSinglePresent> mPresenterProvider;

  public ShareBlogActivity_MembersInjector(Provider<BlogSinglePresent> mPresenterProvider) {
    // The assert only takes effect when the runtime enables assertions; otherwise a null provider
    // is stored unchecked.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShareBlogActivity> create(Provider<BlogSinglePresent> mPresenterProvider) {
    return new ShareBlogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ShareBlogActivity instance) {
    // A null activity fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
