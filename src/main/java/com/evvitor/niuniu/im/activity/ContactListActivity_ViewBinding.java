/*
 * Looks up five views in the given source and stores them in the activity's fields, then sets
 * those fields back to null on unbind. All lookups happen in the constructor, and unbind can
 * succeed only once per instance.
 */
package com.evvitor.niuniu.im.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

import io.rong.imkit.mention.SideBar;

public class ContactListActivity_ViewBinding<T extends ContactListActivity> implements Unbinder {
  protected T target;

  public ContactListActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the source, and the
    // field description is used in that error message.
    target.rc_edit_text = finder.findRequiredViewAsType(source, R.id.rc_edit_text, "field 'rc_edit_text'", EditText.class);
    target.rc_list = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.rc_sidebar = finder.findRequiredViewAsType(source, R.id.rc_sidebar, "field 'rc_sidebar'", SideBar.class);
    target.rc_popup_bg = finder.findRequiredViewAsType(source, R.id.rc_popup_bg, "field 'rc_popup_bg'", TextView.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first call ends by clearing this.target, so any later call reaches this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_edit_text = null;
    target.rc_list = null;
    target.rc_sidebar = null;
    target.rc_popup_bg = null;
    target.text_title = null;

    this.target = null;
  }
}
