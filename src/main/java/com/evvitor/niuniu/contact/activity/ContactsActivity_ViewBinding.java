/*
 * Binds ContactsActivity's views by resource id. Clicks on the send button, blog tab, dynamic tab
 * and more button are routed to the activity's onClick. For those four views the constructor also
 * keeps each view in a private field. unbind uses these fields to detach the listeners, after
 * nulling the activity's view fields.
 */
package com.evvitor.niuniu.contact.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class ContactsActivity_ViewBinding<T extends ContactsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the send-button view so that unbind can remove its click listener. The three fields
   * below do the same for the blog tab, the dynamic tab and the more button.
   */
  private View view2131296366;

  private View view2131297430;

  private View view2131297463;

  private View view2131296542;

  public ContactsActivity_ViewBinding(final T target,
                                      Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is fetched once with findRequiredView and then type-checked with castView.
    // The same instance therefore receives both the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'btn_send_message' and method 'onClick'");
    target.btn_send_message = finder.castView(view, R.id.btn_send_message, "field 'btn_send_message'", Button.class);
    view2131296366 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous debounced click is
    // still being handled in the same frame. A quick double tap therefore does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_old_name = finder.findRequiredViewAsType(source, R.id.tv_old_name, "field 'tv_old_name'", TextView.class);
    target.tv_details_phone = finder.findRequiredViewAsType(source, R.id.tv_details_phone, "field 'tv_details_phone'", TextView.class);
    target.tv_nickName = finder.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_blog, "field 'tv_blog' and method 'onClick'");
    target.tv_blog = finder.castView(view, R.id.tv_blog, "field 'tv_blog'", TextView.class);
    view2131297430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dynamic, "field 'tv_dynamic' and method 'onClick'");
    target.tv_dynamic = finder.castView(view, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    view2131297463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_details = finder.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
    target.ll_phone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    // The ImageView with id img_friend_info is stored in the field icon_connect_details. The names
    // differ, so search by the id when changing the layout.
    target.icon_connect_details = finder.findRequiredViewAsType(source, R.id.img_friend_info, "field 'icon_connect_details'", ImageView.class);
    view = finder.findRequiredView(source, R.id.img_add_right, "field 'img_add_right' and method 'onClick'");
    target.img_add_right = finder.castView(view, R.id.img_add_right, "field 'img_add_right'", ImageView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_send_message = null;
    target.text_title = null;
    target.tv_old_name = null;
    target.tv_details_phone = null;
    target.tv_nickName = null;
    target.tv_blog = null;
    target.tv_dynamic = null;
    target.ll_details = null;
    target.ll_phone = null;
    target.icon_connect_details = null;
    target.img_add_right = null;
    target.view_pager = null;

    // Clearing the listeners drops the views' references to the listener objects, which call back
    // into the activity.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297430.setOnClickListener(null);
    view2131297430 = null;
    view2131297463.setOnClickListener(null);
    view2131297463 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;

    this.target = null;
  }
}
