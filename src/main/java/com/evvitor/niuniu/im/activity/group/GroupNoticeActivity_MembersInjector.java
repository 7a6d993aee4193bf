/*
 * Dagger members injector for GroupNoticeActivity. It holds a presenter provider, and
 * injectMembers hands the activity and that provider to the base activity's injector, which fills
 * the presenter field inherited from BaseActivity.
 */
package com.evvitor.niuniu.im.activity.group;

import com.evvitor.niuniu.base.BaseActivity_MembersInjector;
import com.evvitor.niuniu.im.present.GroupDetailPresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupNoticeActivity_MembersInjector implements MembersInjector<GroupNoticeActivity> {
  private final Provider<GroupDetailPresent> mPresenterProvider;

  public GroupNoticeActivity_MembersInjector(Provider<GroupDetailPresent> mPresenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as is.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupNoticeActivity> create(Provider<GroupDetailPresent> mPresenterProvider) {
    return new GroupNoticeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupNoticeActivity instance) {
    // Rejects null up front so injection fails with this message rather than inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
