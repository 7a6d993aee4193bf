/*
 * Connects the widgets of a group chat detail screen to the fields of a GroupChatDetailActivity
 * through ButterKnife's Finder, and sends clicks on seven of them to the activity's single
 * onClick(View) handler. The constructor does every lookup and every listener registration at
 * once, keeping each clickable view in its own field. unbind reverses both steps: it clears the
 * activity's fields, then detaches the listeners. Create one binding per layout and call unbind at
 * most once, since a second call throws.
 */
package com.evvitor.niuniu.im.activity.group;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class GroupChatDetailActivity_ViewBinding<T extends GroupChatDetailActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of these view fields keeps one clickable view so unbind can detach its listener without
   * another lookup; all are null after unbind.
   */
  private View view2131296511;

  private View view2131297539;

  private View view2131297475;

  private View view2131296347;

  private View view2131296714;

  private View view2131296715;

  private View view2131296712;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws, naming the described field, when
   * the id is missing from source. A layout without any of these ids therefore stops binding
   * partway, before the later fields are assigned.
   */
  public GroupChatDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so the same reference can both
    // be cast into the target field and receive a listener.
    View view;
    target.rv_group = finder.findRequiredViewAsType(source, R.id.rv_group, "field 'rv_group'", RecyclerView.class);
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_group_name = finder.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    target.tv_group_me_name = finder.findRequiredViewAsType(source, R.id.tv_group_me_name, "field 'tv_group_me_name'", TextView.class);
    view = finder.findRequiredView(source, R.id.group_member_size, "field 'group_member_size' and method 'onClick'");
    target.group_member_size = finder.castView(view, R.id.group_member_size, "field 'group_member_size'", TextView.class);
    view2131296511 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // reaches target.onClick once. All seven clickable views forward to that same method, which
    // must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group_clean, "field 'tv_group_clean' and method 'onClick'");
    target.tv_group_clean = finder.castView(view, R.id.tv_group_clean, "field 'tv_group_clean'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_group_announcement = finder.findRequiredViewAsType(source, R.id.tv_group_announcement, "field 'tv_group_announcement'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_search_chatting_records, "field 'tv_search_chatting_records' and method 'onClick'");
    target.tv_search_chatting_records = finder.castView(view, R.id.tv_search_chatting_records, "field 'tv_search_chatting_records'", TextView.class);
    view2131297539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_group_port = finder.findRequiredViewAsType(source, R.id.ll_group_port, "field 'll_group_port'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_group_name, "field 'll_group_name' and method 'onClick'");
    target.ll_group_name = finder.castView(view, R.id.ll_group_name, "field 'll_group_name'", LinearLayout.class);
    view2131296715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_group_me_name, "field 'll_group_me_name' and method 'onClick'");
    target.ll_group_me_name = finder.castView(view, R.id.ll_group_me_name, "field 'll_group_me_name'", LinearLayout.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_groupNotice, "field 'll_groupNotice' and method 'onClick'");
    target.ll_groupNotice = finder.castView(view, R.id.ll_groupNotice, "field 'll_groupNotice'", LinearLayout.class);
    view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three switches get no listeners here; any handling of their checked state is left to the
    // activity.
    target.sw_group_notfaction = finder.findRequiredViewAsType(source, R.id.sw_group_notfaction, "field 'sw_group_notfaction'", Switch.class);
    target.sw_group_preservation = finder.findRequiredViewAsType(source, R.id.sw_group_preservation, "field 'sw_group_preservation'", Switch.class);
    target.sw_group_top = finder.findRequiredViewAsType(source, R.id.sw_group_top, "field 'sw_group_top'", Switch.class);
    view = finder.findRequiredView(source, R.id.btn_group_quit, "field 'btn_group_quit' and method 'onClick'");
    target.btn_group_quit = finder.castView(view, R.id.btn_group_quit, "field 'btn_group_quit'", Button.class);
    view2131296347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_group = null;
    target.text_title = null;
    target.tv_group_name = null;
    target.tv_group_me_name = null;
    target.group_member_size = null;
    target.tv_group_clean = null;
    target.tv_group_announcement = null;
    target.tv_search_chatting_records = null;
    target.ll_group_port = null;
    target.ll_group_name = null;
    target.ll_group_me_name = null;
    target.ll_groupNotice = null;
    target.sw_group_notfaction = null;
    target.sw_group_preservation = null;
    target.sw_group_top = null;
    target.btn_group_quit = null;

    // Removing each listener drops the anonymous listener's reference to target, so these views no
    // longer keep the activity reachable.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297539.setOnClickListener(null);
    view2131297539 = null;
    view2131296715.setOnClickListener(null);
    view2131296715 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296712.setOnClickListener(null);
    view2131296712 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    // Marks this binding as spent; the check at the top of unbind relies on it.
    this.target = null;
  }
}
