/*
 * Supplies the injected presenter to a BlogPersonDetailActivity. The stored provider is handed to
 * the base-activity injector, which sets the inherited mPresenter field that the activity uses
 * from initData on.
 */
package com.evvitor.niuniu.weibo.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogPersonDetailActivity_MembersInjector
    implements MembersInjector<BlogPersonDetailActivity> {
  private final Provider<BlogSinglePresent> mPresenterProvider;

  public BlogPersonDetailActivity_MembersInjector(Provider<BlogSinglePresent> mPresenterProvider) {
    // Only checked when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BlogPersonDetailActivity> create(
      Provider<BlogSinglePresent> mPresenterProvider) {
    return new BlogPersonDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BlogPersonDetailActivity instance) {
    // Fails fast on null rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The only field injected; this activity declares no injected fields of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
