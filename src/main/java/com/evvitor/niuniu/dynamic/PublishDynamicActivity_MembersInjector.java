/*
 * Dagger members injector for PublishDynamicActivity. It keeps a provider of PublishDynamicPresent
 * and, for each activity it is asked to inject, passes that activity and the provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evvitor.niuniu.dynamic;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.dynamic.present.PublishDynamicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishDynamicActivity_MembersInjector implements MembersInjector<PublishDynamicActivity> {
  private final Provider<PublishDynamicPresent> mPresenterProvider;

  public PublishDynamicActivity_MembersInjector(Provider<PublishDynamicPresent> mPresenterProvider) {
    // This assert only runs when JVM assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PublishDynamicActivity> create(
      Provider<PublishDynamicPresent> mPresenterProvider) {
    return new PublishDynamicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PublishDynamicActivity instance) {
    // A null activity is rejected before any member is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
