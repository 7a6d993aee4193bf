/*
 * Supplies the activity's presenter: the Provider given to create is kept and handed to
 * BaseActivity_MembersInjector on each injection.
 */
package com.evvitor.niuniu.weibo.activity;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.weibo.present.WeiboDetailsPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeiBoDetailsActivity_MembersInjector implements MembersInjector<WeiBoDetailsActivity> {
  private final Provider<WeiboDetailsPresent> mPresenterProvider;

  public WeiBoDetailsActivity_MembersInjector(Provider<WeiboDetailsPresent> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeiBoDetailsActivity> create(
      Provider<WeiboDetailsPresent> mPresenterProvider) {
    return new WeiBoDetailsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeiBoDetailsActivity instance) {
    // A null activity fails at once with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
