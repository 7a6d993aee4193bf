/*
 * Assigns the five view fields of a GroupNoticeActivity from its layout through ButterKnife's
 * Finder, and clears them again in unbind. No listeners are attached here; the activity wires its
 * own click and text listeners after binding.
 */
package com.evvitor.niuniu.im.activity.group;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class GroupNoticeActivity_ViewBinding<T extends GroupNoticeActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is missing or the view is not of the requested class, so all five
   * ids must exist in the layout with matching widget types.
   */
  public GroupNoticeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.textAddLeft = finder.findRequiredViewAsType(source, R.id.text_add_left, "field 'textAddLeft'", TextView.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textAddRight = finder.findRequiredViewAsType(source, R.id.text_add_right, "field 'textAddRight'", TextView.class);
    target.et_groupNotice = finder.findRequiredViewAsType(source, R.id.et_groupNotice, "field 'et_groupNotice'", EditText.class);
    target.ll_notice_bottom = finder.findRequiredViewAsType(source, R.id.ll_notice_bottom, "field 'll_notice_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textAddLeft = null;
    target.textTitle = null;
    target.textAddRight = null;
    target.et_groupNotice = null;
    target.ll_notice_bottom = null;

    this.target = null;
  }
}
