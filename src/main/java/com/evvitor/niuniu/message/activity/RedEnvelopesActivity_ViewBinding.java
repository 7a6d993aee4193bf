/*
 * Connects a RedEnvelopesActivity to its layout: the constructor looks up each view by id in
 * source, casts it and writes it into the target's fields. For the two clickable views it also
 * keeps the View and sets a debounced click listener. unbind undoes this, nulling the target's
 * fields, removing both listeners and dropping target, so it may be called only once.
 */
package com.evvitor.niuniu.message.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

/**
 * Binds the red packet grab screen; both clickable views call target.onViewClicked.
 */
public class RedEnvelopesActivity_ViewBinding<T extends RedEnvelopesActivity> implements Unbinder {
  protected T target;

  private View btnGrabView;

  private View tvBindAlipayView;

  public RedEnvelopesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.ivRedEnvelopesBg = finder.findRequiredViewAsType(source, R.id.iv_red_envelopes_bg, "field 'ivRedEnvelopesBg'", ImageView.class);
    target.tvRedCount = finder.findRequiredViewAsType(source, R.id.tv_red_count, "field 'tvRedCount'", TextView.class);
    target.tvRedLink = finder.findRequiredViewAsType(source, R.id.tv_red_link, "field 'tvRedLink'", TextView.class);
    target.etPrizeMsg = finder.findRequiredViewAsType(source, R.id.et_prize_msg, "field 'etPrizeMsg'", EditText.class);
    // The description names both the field and the handler, so a missing view reports everything
    // that depends on it.
    view = finder.findRequiredView(source, R.id.btn_grab, "field 'btnGrab' and method 'onViewClicked'");
    target.btnGrab = finder.castView(view, R.id.btn_grab, "field 'btnGrab'", Button.class);
    // Kept so unbind can remove the listener after the target field has already been nulled.
    btnGrabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_alipay, "field 'tvBindAlipay' and method 'onViewClicked'");
    target.tvBindAlipay = finder.castView(view, R.id.tv_bind_alipay, "field 'tvBindAlipay'", TextView.class);
    tvBindAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws instead of failing on the
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.ivRedEnvelopesBg = null;
    target.tvRedCount = null;
    target.tvRedLink = null;
    target.etPrizeMsg = null;
    target.btnGrab = null;
    target.tvBindAlipay = null;

    // Each listener holds target, so it is removed before the binding lets go of it.
    btnGrabView.setOnClickListener(null);
    btnGrabView = null;
    tvBindAlipayView.setOnClickListener(null);
    tvBindAlipayView = null;

    this.target = null;
  }
}
