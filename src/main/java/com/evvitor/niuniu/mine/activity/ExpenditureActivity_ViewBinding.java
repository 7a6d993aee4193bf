/*
 * Connects ExpenditureActivity's title, list and refresh layout to layout views by id. No click
 * handlers are involved. unbind clears the three fields and can run only once.
 */
package com.evvitor.niuniu.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpenditureActivity_ViewBinding<T extends ExpenditureActivity> implements Unbinder {
  protected T target;

  public ExpenditureActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.rv_expenditure = finder.findRequiredViewAsType(source, R.id.rv_expenditure, "field 'rv_expenditure'", RecyclerView.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.rv_expenditure = null;
    target.ptr_refresh = null;

    this.target = null;
  }
}
