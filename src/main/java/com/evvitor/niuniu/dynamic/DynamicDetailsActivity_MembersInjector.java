/*
 * Injects the presenter into a DynamicDetailsActivity. injectMembers rejects a null instance and
 * then calls BaseActivity_MembersInjector.injectMPresenter with the stored provider. No other
 * member is injected.
 */
package com.evvitor.niuniu.dynamic;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.dynamic.present.DynamicDetailsPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailsActivity_MembersInjector implements MembersInjector<DynamicDetailsActivity> {
  private final Provider<DynamicDetailsPresent> mPresenterProvider;

  /**
   * The provider is stored and first read only when injectMembers runs.
   */
  public DynamicDetailsActivity_MembersInjector(Provider<DynamicDetailsPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicDetailsActivity> create(
      Provider<DynamicDetailsPresent> mPresenterProvider) {
    return new DynamicDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicDetailsActivity instance) {
    if (instance == null) {
      // Fails fast with a clear message instead of a later null dereference.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the presenter is injected, because the activity declares no injected fields of its own.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
