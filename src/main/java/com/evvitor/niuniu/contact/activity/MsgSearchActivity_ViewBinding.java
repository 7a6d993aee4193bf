/*
 * Binds MsgSearchActivity's view fields to views found in source by id and wires the title button
 * and the three "more" rows to the activity's click methods. The constructor does every lookup at
 * once; the required lookups fail if a view is missing or has the wrong type. Each clickable view
 * is also kept in a private field so that unbind can detach its listener. unbind clears every
 * bound field and listener and works only once.
 */
package com.evvitor.niuniu.contact.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.library.widget.NestedListView;
import com.evvitor.niuniu.R;

public class MsgSearchActivity_ViewBinding<T extends MsgSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  private View viewImgAddRight;

  private View viewMoreFriends;

  private View viewMoreGroups;

  private View viewMoreRecords;

  public MsgSearchActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.editTitleSearch = finder.findRequiredViewAsType(source, R.id.edit_title_search, "field 'editTitleSearch'", ClearEditText.class);
    View view;
    // Looked up once and then cast, so the same view can be both assigned to the field and given a
    // listener. DebouncingOnClickListener ignores rapid repeat clicks before calling
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.img_add_right, "field 'imgAddRight' and method 'onViewClicked'");
    target.imgAddRight = finder.castView(view, R.id.img_add_right, "field 'imgAddRight'", TextView.class);
    viewImgAddRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tv_search_no_results = finder.findRequiredViewAsType(source, R.id.ac_tv_search_no_results, "field 'tv_search_no_results'", TextView.class);
    target.iv_search_loading = finder.findRequiredViewAsType(source, R.id.ac_iv_search_loading, "field 'iv_search_loading'", ImageView.class);
    target.ll_friend_list = finder.findRequiredViewAsType(source, R.id.ac_ll_friend_list, "field 'll_friend_list'", LinearLayout.class);
    // All three "more" rows call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ac_ll_more_friends, "field 'll_more_friends' and method 'onClick'");
    target.ll_more_friends = finder.castView(view, R.id.ac_ll_more_friends, "field 'll_more_friends'", LinearLayout.class);
    viewMoreFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_group_list = finder.findRequiredViewAsType(source, R.id.ac_ll_group_list, "field 'll_group_list'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ac_ll_more_groups, "field 'll_more_groups' and method 'onClick'");
    target.ll_more_groups = finder.castView(view, R.id.ac_ll_more_groups, "field 'll_more_groups'", LinearLayout.class);
    viewMoreGroups = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_chatting_records_list = finder.findRequiredViewAsType(source, R.id.ac_ll_chatting_records_list, "field 'll_chatting_records_list'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ac_ll_more_chatting_records, "field 'll_more_chatting_records' and method 'onClick'");
    target.ll_more_chatting_records = finder.castView(view, R.id.ac_ll_more_chatting_records, "field 'll_more_chatting_records'", LinearLayout.class);
    viewMoreRecords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // List views get no listeners here; their item clicks are set in the activity's addListener.
    target.lv_friends_list = finder.findRequiredViewAsType(source, R.id.ac_lv_friends_list, "field 'lv_friends_list'", NestedListView.class);
    target.lv_groups_list = finder.findRequiredViewAsType(source, R.id.ac_lv_groups_list, "field 'lv_groups_list'", NestedListView.class);
    target.lv_chatting_records_list = finder.findRequiredViewAsType(source, R.id.ac_lv_chatting_records_list, "field 'lv_chatting_records_list'", NestedListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a second call fails here instead of
    // hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.editTitleSearch = null;
    target.imgAddRight = null;
    target.tv_search_no_results = null;
    target.iv_search_loading = null;
    target.ll_friend_list = null;
    target.ll_more_friends = null;
    target.ll_group_list = null;
    target.ll_more_groups = null;
    target.ll_chatting_records_list = null;
    target.ll_more_chatting_records = null;
    target.lv_friends_list = null;
    target.lv_groups_list = null;
    target.lv_chatting_records_list = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity reachable.
    viewImgAddRight.setOnClickListener(null);
    viewImgAddRight = null;
    viewMoreFriends.setOnClickListener(null);
    viewMoreFriends = null;
    viewMoreGroups.setOnClickListener(null);
    viewMoreGroups = null;
    viewMoreRecords.setOnClickListener(null);
    viewMoreRecords = null;

    // Cleared last so the guard above can detect repeat calls.
    this.target = null;
  }
}
