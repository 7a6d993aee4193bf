/*
 * Sets the presenter of a FriendDetailFragment from a Provider of BlogSinglePresent by passing it
 * to the BaseFragment injector, which sets mPresenter. injectMembers rejects a null fragment with
 * NullPointerException. The constructor's non-null assert is checked only when Java assertions are
 * enabled.
 */
package com.evvitor.niuniu.contact.fragment;

import com.evvitor.niuniu.base.BaseFragment_MembersInjector;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FriendDetailFragment_MembersInjector implements MembersInjector<FriendDetailFragment> {
  private final Provider<BlogSinglePresent> mPresenterProvider;

  public FriendDetailFragment_MembersInjector(Provider<BlogSinglePresent> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FriendDetailFragment> create(Provider<BlogSinglePresent> mPresenterProvider) {  
      return new FriendDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FriendDetailFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
