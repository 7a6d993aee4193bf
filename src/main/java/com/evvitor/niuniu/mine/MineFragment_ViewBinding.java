/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each view by id, casts
 * it into the matching fragment field, and gives each of the nine clickable views a debounced
 * click listener that forwards to onViewClicked. Each clickable view is also kept in a private
 * field so that unbind can later detach its listener. unbind sets every view field of the fragment
 * to null, removes the listeners and drops the target. It can succeed only once, because a second
 * call finds target already null and throws.
 */
package com.evvitor.niuniu.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound. It becomes null after unbind, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * References to the clickable views, kept only so unbind can remove their listeners; the
   * fragment's own fields are cleared separately.
   */
  private View relMineBoundView;

  private View weiboNumBoundView;

  private View dynamicNumBoundView;

  private View fanNumBoundView;

  private View redPacketNumBoundView;

  private View walletBoundView;

  private View photoBoundView;

  private View settingBoundView;

  private View sendRedPacketBoundView;

  /**
   * source is the root that is searched for the ids. A missing id, or a view of the wrong class,
   * makes the lookup fail with a message naming the field, so the layout must hold every id below
   * with the stated type.
   */
  public MineFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in a single step and get no listener.
    target.imgMineHead = finder.findRequiredViewAsType(source, R.id.img_mine_head, "field 'imgMineHead'", ImageView.class);
    target.textMineName = finder.findRequiredViewAsType(source, R.id.text_mine_name, "field 'textMineName'", TextView.class);
    target.textMineCount = finder.findRequiredViewAsType(source, R.id.text_mine_count, "field 'textMineCount'", TextView.class);
    target.imgAddRight = finder.findRequiredViewAsType(source, R.id.img_add_right, "field 'imgAddRight'", ImageView.class);
    // Clickable views are looked up and cast in two steps, because the raw view is also kept for
    // unbinding and given a listener.
    view = finder.findRequiredView(source, R.id.rel_mine, "field 'relMine' and method 'onViewClicked'");
    target.relMine = finder.castView(view, R.id.rel_mine, "field 'relMine'", RelativeLayout.class);
    relMineBoundView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables clicks
    // after the first one, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, and onViewClicked picks its action by v's id.
        target.onViewClicked(v);
      }
    });
    target.textMineWeiboNum = finder.findRequiredViewAsType(source, R.id.text_mine_weibo_num, "field 'textMineWeiboNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.view_mine_weibo_num, "field 'viewMineWeiboNum' and method 'onViewClicked'");
    target.viewMineWeiboNum = finder.castView(view, R.id.view_mine_weibo_num, "field 'viewMineWeiboNum'", LinearLayout.class);
    weiboNumBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textMineDynamicNum = finder.findRequiredViewAsType(source, R.id.text_mine_dynamic_num, "field 'textMineDynamicNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.view_mine_dynamic_num, "field 'viewMineDynamicNum' and method 'onViewClicked'");
    target.viewMineDynamicNum = finder.castView(view, R.id.view_mine_dynamic_num, "field 'viewMineDynamicNum'", LinearLayout.class);
    dynamicNumBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // textMineFanNum is the counter that MineFragment.onResume sets from the friend list size.
    target.textMineFanNum = finder.findRequiredViewAsType(source, R.id.text_mine_fan_num, "field 'textMineFanNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.view_mine_fan_num, "field 'viewMineFanNum' and method 'onViewClicked'");
    target.viewMineFanNum = finder.castView(view, R.id.view_mine_fan_num, "field 'viewMineFanNum'", LinearLayout.class);
    fanNumBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textMineRedPacketNum = finder.findRequiredViewAsType(source, R.id.text_mine_red_packet_num, "field 'textMineRedPacketNum'", TextView.class);
    view = finder.findRequiredView(source, R.id.view_mine_red_packet_num, "field 'viewMineRedPacketNum' and method 'onViewClicked'");
    target.viewMineRedPacketNum = finder.castView(view, R.id.view_mine_red_packet_num, "field 'viewMineRedPacketNum'", LinearLayout.class);
    redPacketNumBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining rows follow the same pattern. Each id bound here must also be a case in
    // onViewClicked, or its clicks do nothing.
    view = finder.findRequiredView(source, R.id.rl_mine_wallet, "field 'rl_mine_wallet' and method 'onViewClicked'");
    target.rl_mine_wallet = finder.castView(view, R.id.rl_mine_wallet, "field 'rl_mine_wallet'", RelativeLayout.class);
    walletBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_photo, "field 'rl_mine_photo' and method 'onViewClicked'");
    target.rl_mine_photo = finder.castView(view, R.id.rl_mine_photo, "field 'rl_mine_photo'", RelativeLayout.class);
    photoBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_setting, "field 'rl_mine_setting' and method 'onViewClicked'");
    target.rl_mine_setting = finder.castView(view, R.id.rl_mine_setting, "field 'rl_mine_setting'", RelativeLayout.class);
    settingBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_mine_send_redPacket, "field 'rl_mine_send_redPacket' and method 'onViewClicked'");
    target.rl_mine_send_redPacket = finder.castView(view, R.id.rl_mine_send_redPacket, "field 'rl_mine_send_redPacket'", RelativeLayout.class);
    sendRedPacketBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local variable, so the null check and the clearing below use one value.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, fragment code that touches these fields, such as a late setBaseInfo, must not
    // run until a new binding sets them again.
    target.imgMineHead = null;
    target.textMineName = null;
    target.textMineCount = null;
    target.imgAddRight = null;
    target.relMine = null;
    target.textMineWeiboNum = null;
    target.viewMineWeiboNum = null;
    target.textMineDynamicNum = null;
    target.viewMineDynamicNum = null;
    target.textMineFanNum = null;
    target.viewMineFanNum = null;
    target.textMineRedPacketNum = null;
    target.viewMineRedPacketNum = null;
    target.rl_mine_wallet = null;
    target.rl_mine_photo = null;
    target.rl_mine_setting = null;
    target.rl_mine_send_redPacket = null;

    // Each listener is removed from its kept view, so that view no longer refers back to the
    // fragment through the anonymous listener.
    relMineBoundView.setOnClickListener(null);
    relMineBoundView = null;
    weiboNumBoundView.setOnClickListener(null);
    weiboNumBoundView = null;
    dynamicNumBoundView.setOnClickListener(null);
    dynamicNumBoundView = null;
    fanNumBoundView.setOnClickListener(null);
    fanNumBoundView = null;
    redPacketNumBoundView.setOnClickListener(null);
    redPacketNumBoundView = null;
    walletBoundView.setOnClickListener(null);
    walletBoundView = null;
    photoBoundView.setOnClickListener(null);
    photoBoundView = null;
    settingBoundView.setOnClickListener(null);
    settingBoundView = null;
    sendRedPacketBoundView.setOnClickListener(null);
    sendRedPacketBoundView = null;

    // target is cleared last, which marks this binding as spent for the check at the top of
    // unbind.
    this.target = null;
  }
}
