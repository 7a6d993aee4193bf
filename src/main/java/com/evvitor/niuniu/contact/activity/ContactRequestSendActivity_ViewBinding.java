/*
 * Assigns the title text, the two edit fields and the send button of a ContactRequestSendActivity
 * from the given source, matching each by resource id. The constructor does the binding and keeps
 * the activity, so that unbind can later null the same four fields.
 */
package com.evvitor.niuniu.contact.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class ContactRequestSendActivity_ViewBinding<T extends ContactRequestSendActivity> implements Unbinder {
  protected T target;

  public ContactRequestSendActivity_ViewBinding(T target,
      Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.edit_remarks = finder.findRequiredViewAsType(source, R.id.edit_remarks, "field 'edit_remarks'", EditText.class);
    target.edit_message = finder.findRequiredViewAsType(source, R.id.edit_message, "field 'edit_message'", EditText.class);
    target.btn_send_request = finder.findRequiredViewAsType(source, R.id.btn_send_request, "field 'btn_send_request'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws; unbinding can
    // happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.edit_remarks = null;
    target.edit_message = null;
    target.btn_send_request = null;

    this.target = null;
  }
}
