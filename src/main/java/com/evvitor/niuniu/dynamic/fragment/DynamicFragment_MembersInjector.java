/*
 * Supplies the fragment's presenter by passing its provider to the base fragment's injector, which
 * fills the inherited presenter field.
 */
package com.evvitor.niuniu.dynamic.fragment;

import com.evvitor.niuniu.base.BaseFragment_MembersInjector;
import com.evvitor.niuniu.dynamic.present.DynamicPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
  private final Provider<DynamicPresent> mPresenterProvider;

  public DynamicFragment_MembersInjector(Provider<DynamicPresent> mPresenterProvider) {
    // Assertions only run when the JVM enables them.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DynamicFragment> create(
      Provider<DynamicPresent> mPresenterProvider) {
    return new DynamicFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DynamicFragment instance) {
    // A null fragment is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
