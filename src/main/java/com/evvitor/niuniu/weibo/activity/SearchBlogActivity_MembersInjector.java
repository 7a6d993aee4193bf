/*
 * Dagger members injector for SearchBlogActivity. It stores a WeiBoPresent provider, and when
 * injectMembers runs it delegates to BaseActivity_MembersInjector.injectMPresenter so that the
 * presenter field inherited from BaseActivity is set.
 */
package com.evvitor.niuniu.weibo.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.WeiBoPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchBlogActivity_MembersInjector implements MembersInjector<SearchBlogActivity> {
  private final Provider<WeiBoPresent> mPresenterProvider;

  public SearchBlogActivity_MembersInjector(Provider<WeiBoPresent> mPresenterProvider) {
    // This null check runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchBlogActivity> create(
      Provider<WeiBoPresent> mPresenterProvider) {
    return new SearchBlogActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchBlogActivity instance) {
    // Rejects a null activity before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
