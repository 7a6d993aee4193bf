/*
 * Dagger members injector for ReportActivity. It holds a provider of BlogSinglePresent, and on
 * injectMembers it hands the activity and that provider to
 * BaseActivity_MembersInjector.injectMPresenter, which fills the presenter field declared in
 * BaseActivity.
 */
package com.evvitor.niuniu.weibo.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<BlogSinglePresent> mPresenterProvider;

  public ReportActivity_MembersInjector(Provider<BlogSinglePresent> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReportActivity> create(
      Provider<BlogSinglePresent> mPresenterProvider) {
    return new ReportActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    // A null activity fails fast instead of being passed to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
