/*
 * Finds ConnectingFragment's views by resource id in the given source, assigns them to its fields
 * and wires the empty-view click to onViewClicked. unbind undoes this: it nulls each bound field,
 * detaches the click listener and drops the target. A second call to unbind throws
 * IllegalStateException.
 */
package com.evvitor.niuniu.contact.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.library.widget.AlphaImageView;
import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConnectingFragment_ViewBinding<T extends ConnectingFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view.
   */
  private View layoutEmptyViewClick;

  public ConnectingFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // error names the field.
    target.contectRv = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'contectRv'", RecyclerView.class);
    target.ptr_connect = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_connect'", SmartRefreshLayout.class);
    target.aiv_Index = finder.findRequiredViewAsType(source, R.id.frg_contact_alpImgView, "field 'aiv_Index'", AlphaImageView.class);
    View view;
    // The view is fetched once as a plain View. It is then cast to RelativeLayout for the field
    // and also used for the click listener.
    view = finder.findRequiredView(source, R.id.layout_empty_view, "field 'layoutEmptyView' and method 'onViewClicked'");
    target.layoutEmptyView = finder.castView(view, R.id.layout_empty_view, "field 'layoutEmptyView'", RelativeLayout.class);
    layoutEmptyViewClick = view;
    // The debouncing listener filters rapid repeated clicks, so a burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tv_contacts_dialog = finder.findRequiredViewAsType(source, R.id.tv_contacts_dialog, "field 'tv_contacts_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contectRv = null;
    target.ptr_connect = null;
    target.aiv_Index = null;
    target.layoutEmptyView = null;
    target.tv_contacts_dialog = null;

    layoutEmptyViewClick.setOnClickListener(null);
    layoutEmptyViewClick = null;

    this.target = null;
  }
}
