/*
 * Injects the presenter into a LocationActivity. injectMembers rejects a null instance and then
 * calls BaseActivity_MembersInjector.injectMPresenter with the stored provider, which is its only
 * injection.
 */
package com.evvitor.niuniu.dynamic;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.dynamic.present.LocationPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationActivity_MembersInjector implements MembersInjector<LocationActivity> {
  private final Provider<LocationPresent> mPresenterProvider;

  /**
   * The provider is kept and first read only when injectMembers runs.
   */
  public LocationActivity_MembersInjector(Provider<LocationPresent> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LocationActivity> create(
      Provider<LocationPresent> mPresenterProvider) {
    return new LocationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The activity declares no injected fields of its own, so only the base-class presenter is
    // set.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
