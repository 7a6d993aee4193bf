/*
 * Dagger members injector for PrivateChatDetailActivity. It keeps a MainPresent provider, and
 * injectMembers passes the activity and that provider to the base activity's injector, which fills
 * the presenter field.
 */
package com.evvitor.niuniu.im.activity.group;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.ui.present.MainPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivateChatDetailActivity_MembersInjector implements MembersInjector<PrivateChatDetailActivity> {
  private final Provider<MainPresent> mPresenterProvider;

  public PrivateChatDetailActivity_MembersInjector(Provider<MainPresent> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is kept as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivateChatDetailActivity> create(Provider<MainPresent> mPresenterProvider) {
    return new PrivateChatDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivateChatDetailActivity instance) {
    // Rejects null up front so the failure carries this message instead of surfacing in the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
