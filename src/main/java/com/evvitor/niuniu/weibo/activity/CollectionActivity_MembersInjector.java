/*
 * Supplies the injected presenter to a CollectionActivity. The stored provider is passed to the
 * base-activity injector, which sets the inherited mPresenter used in initData and in the refresh
 * callbacks.
 */
package com.evvitor.niuniu.weibo.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector
    implements MembersInjector<CollectionActivity> {
  private final Provider<BlogSinglePresent> mPresenterProvider;

  public CollectionActivity_MembersInjector(Provider<BlogSinglePresent> mPresenterProvider) {
    // Only checked when assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(
      Provider<BlogSinglePresent> mPresenterProvider) {
    return new CollectionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // Rejects null before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter is the only injected field; it is set by the base injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
