/*
 * Wires a SettingActivity's views to its fields and click handler, and undoes that wiring. The
 * constructor looks up each view by id in source through the Finder and stores it on the target.
 * The exit button and three rows each get a debouncing click listener that forwards to
 * target.onViewClicked. unbind later clears the same fields and listeners, so it must run once,
 * after the constructor.
 */
package com.evvitor.niuniu.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept here only so unbind can detach their listeners; the target's own fields are nulled
   * separately.
   */
  private View btnExitView;

  private View rlCheckView;

  private View rlClearCacheView;

  /**
   * rl_compliant has no field on the target, so this reference is the only handle unbind has on
   * its listener.
   */
  private View rlCompliantView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.tv_check = finder.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_cache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_compliant = finder.findRequiredViewAsType(source, R.id.tv_compliant, "field 'tv_compliant'", TextView.class);
    target.sw_notfaction = finder.findRequiredViewAsType(source, R.id.sw_notfaction, "field 'sw_notfaction'", Switch.class);
    View view;
    // findRequiredView fails if the id is absent from source; the description string is what
    // appears in that error.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'btn_exit' and method 'onViewClicked'");
    target.btn_exit = finder.castView(view, R.id.btn_exit, "field 'btn_exit'", Button.class);
    btnExitView = view;
    // All four clickable views share one handler, so target.onViewClicked must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rl_check' and method 'onViewClicked'");
    target.rl_check = finder.castView(view, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_cache, "field 'rl_clear_cache' and method 'onViewClicked'");
    target.rl_clear_cache = finder.castView(view, R.id.rl_clear_cache, "field 'rl_clear_cache'", RelativeLayout.class);
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Only the click is bound here; the activity keeps no field for this row.
    view = finder.findRequiredView(source, R.id.rl_compliant, "method 'onViewClicked'");
    rlCompliantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the last step below nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.tv_check = null;
    target.tv_cache = null;
    target.tv_compliant = null;
    target.sw_notfaction = null;
    target.btn_exit = null;
    target.rl_check = null;
    target.rl_clear_cache = null;

    // Listeners are removed so the views no longer hold the anonymous classes, which reference
    // target.
    btnExitView.setOnClickListener(null);
    btnExitView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlCompliantView.setOnClickListener(null);
    rlCompliantView = null;

    this.target = null;
  }
}
