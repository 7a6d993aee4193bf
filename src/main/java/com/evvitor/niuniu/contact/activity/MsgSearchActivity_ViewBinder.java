package com.evvitor.niuniu.contact.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/** A {@link ViewBinder} to bind Views and methods in {@link MsgSearchActivity}. */
public final class MsgSearchActivity_ViewBinder implements ViewBinder<MsgSearchActivity> {
  /**
   * Entry point that creates the binding object, which does all view lookups and listener wiring.
   */
  @Override
  public Unbinder bind(Finder finder, MsgSearchActivity target, Object source) {
    return new MsgSearchActivity_ViewBinding<>(target, finder, source);
  }
}
