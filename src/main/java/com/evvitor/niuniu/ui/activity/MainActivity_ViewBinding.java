/*
 * Wires MainActivity's layout to its fields and click handling through Butter Knife's Finder. The
 * constructor looks up each required view by resource id, casts it to the field's declared type
 * and stores it on the target. Views that also carry a click binding get a
 * DebouncingOnClickListener that forwards to the single target.onClick, so MainActivity must
 * branch on the clicked view's id. Clickable views are also kept in this object's own fields so
 * unbind can detach their listeners later. unbind clears every target field and listener, and may
 * run only once per binding.
 */
package com.evvitor.niuniu.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each private View field below keeps a clickable view so unbind can remove its listener,
   * including text_exit, ll_message and text_follow, which have no field on MainActivity.
   */
  private View llMainView;

  private View imgAddRightView;

  private View textAddLeftView;

  private View textTopFriendView;

  private View textSearchView;

  private View textGroupView;

  private View textRedpacketView;

  private View textCollectionView;

  private View textBlogView;

  private View textScoreView;

  private View txtBlogView;

  private View txtDynamicView;

  private View txtMineView;

  private View llIconView;

  private View textExitView;

  private View llMessageView;

  private View textFollowView;

  /**
   * Lookups run in a fixed order and each one is required, so a missing id or a view of the wrong
   * type throws from the Finder and leaves later fields unassigned; the description strings only
   * appear in those exception messages.
   */
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, so each value must be copied
    // into its private field before the next lookup overwrites it.
    View view;
    // The drawer root itself gets the shared click handler as well as a field.
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main' and method 'onClick'");
    target.ll_main = finder.castView(view, R.id.ll_main, "field 'll_main'", DrawerLayout.class);
    llMainView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread runs its re-enable post, then passes the tapped view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.viewpagerMain = finder.findRequiredViewAsType(source, R.id.viewpager_main, "field 'viewpagerMain'", ViewPager.class);
    view = finder.findRequiredView(source, R.id.img_add_right, "field 'imgAddRight' and method 'onClick'");
    target.imgAddRight = finder.castView(view, R.id.img_add_right, "field 'imgAddRight'", ImageView.class);
    imgAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from its id: iv_back is read from R.id.iv_main_back, so renaming
    // either side must keep this pairing.
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_main_back, "field 'iv_back'", ImageView.class);
    target.iv_sidebar_icon = finder.findRequiredViewAsType(source, R.id.iv_sidebar_icon, "field 'iv_sidebar_icon'", ImageView.class);
    target.iv_background_main = finder.findRequiredViewAsType(source, R.id.iv_background_main, "field 'iv_background_main'", ImageView.class);
    view = finder.findRequiredView(source, R.id.text_add_left, "field 'text_add_left' and method 'onClick'");
    target.text_add_left = finder.castView(view, R.id.text_add_left, "field 'text_add_left'", TextView.class);
    textAddLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_subheading = finder.findRequiredViewAsType(source, R.id.text_subheading, "field 'text_subheading'", TextView.class);
    target.text_personal = finder.findRequiredViewAsType(source, R.id.text_personal, "field 'text_personal'", TextView.class);
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.text_sidebar_title = finder.findRequiredViewAsType(source, R.id.text_sidebar_title, "field 'text_sidebar_title'", TextView.class);
    view = finder.findRequiredView(source, R.id.text_top_friend, "field 'text_top_friend' and method 'onClick'");
    target.text_top_friend = finder.castView(view, R.id.text_top_friend, "field 'text_top_friend'", TextView.class);
    textTopFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = finder.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_group, "field 'text_group' and method 'onClick'");
    target.text_group = finder.castView(view, R.id.text_group, "field 'text_group'", TextView.class);
    textGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_redpacket, "field 'text_redpacket' and method 'onClick'");
    target.text_redpacket = finder.castView(view, R.id.text_redpacket, "field 'text_redpacket'", TextView.class);
    textRedpacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_collection, "field 'text_collection' and method 'onClick'");
    target.text_collection = finder.castView(view, R.id.text_collection, "field 'text_collection'", TextView.class);
    textCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_blog, "field 'text_blog' and method 'onClick'");
    target.text_blog = finder.castView(view, R.id.text_blog, "field 'text_blog'", TextView.class);
    textBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_score, "field 'text_score' and method 'onClick'");
    target.text_score = finder.castView(view, R.id.text_score, "field 'text_score'", TextView.class);
    textScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_setting, tv_unread and txt_message get fields but no listener, so taps on them never
    // reach onClick.
    target.text_setting = finder.findRequiredViewAsType(source, R.id.text_setting, "field 'text_setting'", TextView.class);
    target.tv_unread = finder.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.txt_message = finder.findRequiredViewAsType(source, R.id.txt_message, "field 'txt_message'", TextView.class);
    // txt_blog and text_blog are separate ids and separate fields, both routed to the same
    // onClick, which can tell them apart only by id.
    view = finder.findRequiredView(source, R.id.txt_blog, "field 'txt_blog' and method 'onClick'");
    target.txt_blog = finder.castView(view, R.id.txt_blog, "field 'txt_blog'", TextView.class);
    txtBlogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_dynamic, "field 'txt_dynamic' and method 'onClick'");
    target.txt_dynamic = finder.castView(view, R.id.txt_dynamic, "field 'txt_dynamic'", TextView.class);
    txtDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_mine, "field 'txt_mine' and method 'onClick'");
    target.txt_mine = finder.castView(view, R.id.txt_mine, "field 'txt_mine'", TextView.class);
    txtMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers are bound as fields only; ll_icon, bound below, is the one LinearLayout
    // that also receives clicks.
    target.rl_slidebar = finder.findRequiredViewAsType(source, R.id.rl_slidebar, "field 'rl_slidebar'", RelativeLayout.class);
    target.ll_title_bar = finder.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'll_title_bar'", LinearLayout.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ll_icon, "field 'll_icon' and method 'onClick'");
    target.ll_icon = finder.castView(view, R.id.ll_icon, "field 'll_icon'", LinearLayout.class);
    llIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are bound as plain View, so no cast is applied.
    target.vw_subheading = finder.findRequiredView(source, R.id.vw_subheading, "field 'vw_subheading'");
    target.vw_title = finder.findRequiredView(source, R.id.vw_title, "field 'vw_title'");
    // Click-only binding: the view is found and given a listener but never assigned to
    // MainActivity, so the private field here is the only reference kept.
    view = finder.findRequiredView(source, R.id.text_exit, "method 'onClick'");
    textExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_message, "method 'onClick'");
    llMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_follow, "method 'onClick'");
    textFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up so the activity's views are not held after
   * teardown.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // The target is read before the guard; a second call finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing target fields first means any later access on MainActivity sees null rather than a
    // stale view.
    target.ll_main = null;
    target.viewpagerMain = null;
    target.imgAddRight = null;
    target.iv_back = null;
    target.iv_sidebar_icon = null;
    target.iv_background_main = null;
    target.text_add_left = null;
    target.text_subheading = null;
    target.text_personal = null;
    target.textTitle = null;
    target.text_sidebar_title = null;
    target.text_top_friend = null;
    target.text_search = null;
    target.text_group = null;
    target.text_redpacket = null;
    target.text_collection = null;
    target.text_blog = null;
    target.text_score = null;
    target.text_setting = null;
    target.tv_unread = null;
    target.txt_message = null;
    target.txt_blog = null;
    target.txt_dynamic = null;
    target.txt_mine = null;
    target.rl_slidebar = null;
    target.ll_title_bar = null;
    target.title_bar = null;
    target.ll_icon = null;
    target.vw_subheading = null;
    target.vw_title = null;

    // Each listener is removed before its reference is dropped; the listener closes over target,
    // so leaving it attached would keep the activity reachable from the view.
    llMainView.setOnClickListener(null);
    llMainView = null;
    imgAddRightView.setOnClickListener(null);
    imgAddRightView = null;
    textAddLeftView.setOnClickListener(null);
    textAddLeftView = null;
    textTopFriendView.setOnClickListener(null);
    textTopFriendView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    textGroupView.setOnClickListener(null);
    textGroupView = null;
    textRedpacketView.setOnClickListener(null);
    textRedpacketView = null;
    textCollectionView.setOnClickListener(null);
    textCollectionView = null;
    textBlogView.setOnClickListener(null);
    textBlogView = null;
    textScoreView.setOnClickListener(null);
    textScoreView = null;
    txtBlogView.setOnClickListener(null);
    txtBlogView = null;
    txtDynamicView.setOnClickListener(null);
    txtDynamicView = null;
    txtMineView.setOnClickListener(null);
    txtMineView = null;
    llIconView.setOnClickListener(null);
    llIconView = null;
    textExitView.setOnClickListener(null);
    textExitView = null;
    llMessageView.setOnClickListener(null);
    llMessageView = null;
    textFollowView.setOnClickListener(null);
    textFollowView = null;

    // Clearing target last marks this binding as spent for the guard above.
    this.target = null;
  }
}
