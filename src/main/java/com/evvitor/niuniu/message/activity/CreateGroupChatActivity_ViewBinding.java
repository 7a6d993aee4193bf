/*
 * Holds the view references for a CreateGroupChatActivity. The constructor looks up all eight
 * annotated views in source through the Finder, checks each view's type and assigns it to the
 * matching target field. unbind sets the same eight fields to null and then drops the target, so a
 * binding can be cleared only once. The field list here must match the @BindView fields of the
 * activity.
 */
package com.evvitor.niuniu.message.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.library.widget.AlphaImageView;
import com.evvitor.niuniu.R;

public class CreateGroupChatActivity_ViewBinding<T extends CreateGroupChatActivity> implements Unbinder {
  protected T target;

  public CreateGroupChatActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: if a layout lacks the id or holds a view of another type, the
    // finder throws at once instead of leaving a null field.
    target.text_add_right = finder.findRequiredViewAsType(source, R.id.text_add_right, "field 'text_add_right'", TextView.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_contacts_dialog = finder.findRequiredViewAsType(source, R.id.tv_contacts_dialog, "field 'tv_contacts_dialog'", TextView.class);
    target.rv_contacts_top = finder.findRequiredViewAsType(source, R.id.rv_contacts_top, "field 'rv_contacts_top'", RecyclerView.class);
    // The rc_list id is bound to the rv_contacts field. Field name and id differ here, so renaming
    // the id in the layout means changing it in this line as well.
    target.rv_contacts = finder.findRequiredViewAsType(source, R.id.rc_list, "field 'rv_contacts'", RecyclerView.class);
    target.aiv_contacts = finder.findRequiredViewAsType(source, R.id.frg_contact_alpImgView, "field 'aiv_contacts'", AlphaImageView.class);
    target.edit_search = finder.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.edit_search2 = finder.findRequiredViewAsType(source, R.id.edit_search2, "field 'edit_search2'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's hold on the views once the binding is cleared.
    target.text_add_right = null;
    target.text_title = null;
    target.tv_contacts_dialog = null;
    target.rv_contacts_top = null;
    target.rv_contacts = null;
    target.aiv_contacts = null;
    target.edit_search = null;
    target.edit_search2 = null;

    this.target = null;
  }
}
