/*
 * Binds TouristActivity's three views with ButterKnife. It attaches debounced click listeners to
 * btn_user and btn_tourist, and both listeners call target.onClick. unbind nulls the fields,
 * detaches both listeners and drops target. The two private View fields hold the buttons so that
 * unbind can clear their listeners.
 */
package com.evvitor.niuniu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class TouristActivity_ViewBinding<T extends TouristActivity> implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then throws IllegalStateException.
   */
  protected T target;

  private View view2131296378;

  private View view2131296375;

  public TouristActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, so a layout without this button
    // fails at bind time.
    view = finder.findRequiredView(source, R.id.btn_user, "field 'btn_user' and method 'onClick'");
    target.btn_user = finder.castView(view, R.id.btn_user, "field 'btn_user'", Button.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tourist, "field 'btn_tourist' and method 'onClick'");
    target.btn_tourist = finder.castView(view, R.id.btn_tourist, "field 'btn_tourist'", Button.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_tourist gets no listener, so unbind only has to null its field.
    target.iv_tourist = finder.findRequiredViewAsType(source, R.id.iv_tourist, "field 'iv_tourist'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_user = null;
    target.btn_tourist = null;
    target.iv_tourist = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;

    this.target = null;
  }
}
