/*
 * Fills LocationActivity's annotated view fields from source and clears them on unbind. Each
 * lookup fails at bind time if its view is missing or has the wrong type. No click listeners are
 * attached, so unbind only has to null the fields and drop target.
 */
package com.evvitor.niuniu.dynamic;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationActivity_ViewBinding<T extends LocationActivity> implements Unbinder {
  protected T target;

  public LocationActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rv_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rv_list'", RecyclerView.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
    target.ll_search_location = finder.findRequiredViewAsType(source, R.id.ll_search_location, "field 'll_search_location'", LinearLayout.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.et_location_search = finder.findRequiredViewAsType(source, R.id.et_location_search, "field 'et_location_search'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_list = null;
    target.ptr_refresh = null;
    target.ll_search_location = null;
    target.text_title = null;
    target.et_location_search = null;

    // Releasing the activity lets it be collected even if this binding is still referenced.
    this.target = null;
  }
}
