/*
 * Answers ButterKnife's bind call with a new MineFragment_ViewBinding, whose Unbinder later clears
 * the bindings.
 */
package com.evvitor.niuniu.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MineFragment_ViewBinder implements ViewBinder<MineFragment> {
  @Override
  public Unbinder bind(Finder finder, MineFragment target, Object source) {
    return new MineFragment_ViewBinding<>(target, finder, source);
  }
}
