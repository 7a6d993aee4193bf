/*
 * The constructor looks up the activity's four annotated views by ID and assigns them to its
 * fields, failing if a view is missing or of the wrong type. unbind sets those fields back to null
 * and drops the target.
 */
package com.evvitor.niuniu.im.activity.group;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class AllGroupPersonActivity_ViewBinding<T extends AllGroupPersonActivity> implements Unbinder {
  protected T target;

  public AllGroupPersonActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_add_right = finder.findRequiredViewAsType(source, R.id.text_add_right, "field 'text_add_right'", TextView.class);
    target.edit_search = finder.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.rv_all_person = finder.findRequiredViewAsType(source, R.id.rv_all_person, "field 'rv_all_person'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.text_add_right = null;
    target.edit_search = null;
    target.rv_all_person = null;

    this.target = null;
  }
}
