/*
 * Lets ButterKnife bind a PersonInfoActivity by returning a PersonInfoActivity_ViewBinding, which
 * does the view lookups at once and later serves as the Unbinder.
 */
package com.evvitor.niuniu.mine.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonInfoActivity_ViewBinder implements ViewBinder<PersonInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonInfoActivity target, Object source) {
    return new PersonInfoActivity_ViewBinding<>(target, finder, source);
  }
}
