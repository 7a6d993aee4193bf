/*
 * Butter Knife binding for the red-packet form in EnvelopesActivity. The constructor fills the
 * activity's view fields from the layout. Seven views get a debouncing click listener, and each of
 * those listeners calls target.onViewClicked, which must tell the views apart by id. The clickable
 * views are also kept in this object's own fields, so that unbind can remove their listeners after
 * clearing the activity's fields. unbind works once and throws on a second call.
 */
package com.evvitor.niuniu.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.library.keyboard.KeyboardMoneyView;
import com.evvitor.niuniu.R;

/**
 * Binds the red packet form. Every clickable view is kept so unbind() can detach its listener;
 * all of them call the single target.onViewClicked, which tells them apart by id.
 */
public class EnvelopesActivity_ViewBinding<T extends EnvelopesActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the six that follow hold the clickable views only so that unbind can detach
   * their listeners. They are null after unbind.
   */
  private View textEnvelopeBeginTimeView;

  private View textEnvelopeEndTimeView;

  private View textEnvelopeCommitView;

  private View llAppAddressView;

  private View tvRandomView;

  private View tvOrdinaryView;

  private View layoutEnvelopesPhotoPicView;

  /**
   * The target parameter is final because the anonymous listeners below capture it.
   */
  public EnvelopesActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if its id is absent or has the wrong type, naming the
    // field in the message.
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.editEnvelopesContent = finder.findRequiredViewAsType(source, R.id.edit_envelopes_content, "field 'editEnvelopesContent'", EditText.class);
    target.textEnvelopesPhotoPic = finder.findRequiredViewAsType(source, R.id.text_envelopes_photo_pic, "field 'textEnvelopesPhotoPic'", TextView.class);
    target.editEnvelopesPrice = finder.findRequiredViewAsType(source, R.id.edit_envelopes_price, "field 'editEnvelopesPrice'", EditText.class);
    target.editEnvelopesCount = finder.findRequiredViewAsType(source, R.id.edit_envelopes_count, "field 'editEnvelopesCount'", EditText.class);
    target.textEnvelopeTotal = finder.findRequiredViewAsType(source, R.id.text_envelope_total, "field 'textEnvelopeTotal'", TextView.class);
    // Clickable views with a field are bound in two steps. findRequiredView gets the plain View
    // that receives the listener, and castView then checks the type for the activity's field.
    view = finder.findRequiredView(source, R.id.text_envelope_begin_time, "field 'textEnvelopeBeginTime' and method 'onViewClicked'");
    target.textEnvelopeBeginTime = finder.castView(view, R.id.text_envelope_begin_time, "field 'textEnvelopeBeginTime'", TextView.class);
    textEnvelopeBeginTimeView = view;
    // Butter Knife's DebouncingOnClickListener ignores a further click until its re-enable step
    // has been posted and run on the main thread. A quick double tap therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_envelope_end_time, "field 'textEnvelopeEndTime' and method 'onViewClicked'");
    target.textEnvelopeEndTime = finder.castView(view, R.id.text_envelope_end_time, "field 'textEnvelopeEndTime'", TextView.class);
    textEnvelopeEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text names the field text_envelope_commit, matching the activity's field, which is
    // not in camel case.
    view = finder.findRequiredView(source, R.id.text_envelope_commit, "field 'text_envelope_commit' and method 'onViewClicked'");
    target.text_envelope_commit = finder.castView(view, R.id.text_envelope_commit, "field 'text_envelope_commit'", TextView.class);
    textEnvelopeCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_app_address = finder.findRequiredViewAsType(source, R.id.tv_app_address, "field 'tv_app_address'", TextView.class);
    target.edit_address = finder.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    target.kv_money_content = finder.findRequiredViewAsType(source, R.id.kv_money_content, "field 'kv_money_content'", KeyboardMoneyView.class);
    // ll_app_address is both a field and a click source, so it follows the same find, cast, store
    // and listen steps as the time views.
    view = finder.findRequiredView(source, R.id.ll_app_address, "field 'll_app_address' and method 'onViewClicked'");
    target.ll_app_address = finder.castView(view, R.id.ll_app_address, "field 'll_app_address'", LinearLayout.class);
    llAppAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_address = finder.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_random, "field 'tv_random' and method 'onViewClicked'");
    target.tv_random = finder.castView(view, R.id.tv_random, "field 'tv_random'", TextView.class);
    tvRandomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ordinary, "field 'tv_ordinary' and method 'onViewClicked'");
    target.tv_ordinary = finder.castView(view, R.id.tv_ordinary, "field 'tv_ordinary'", TextView.class);
    tvOrdinaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sw_link = finder.findRequiredViewAsType(source, R.id.sw_link, "field 'sw_link'", Switch.class);
    target.tv_money_style = finder.findRequiredViewAsType(source, R.id.tv_money_style, "field 'tv_money_style'", TextView.class);
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // layout_envelopes_photo_pic has no activity field. It is bound only for its click, so it
    // skips castView.
    view = finder.findRequiredView(source, R.id.layout_envelopes_photo_pic, "method 'onViewClicked'");
    layoutEnvelopesPhotoPicView = view;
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
    // A second unbind throws here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's nineteen view fields keeps it from holding views after unbind.
    target.textTitle = null;
    target.editEnvelopesContent = null;
    target.textEnvelopesPhotoPic = null;
    target.editEnvelopesPrice = null;
    target.editEnvelopesCount = null;
    target.textEnvelopeTotal = null;
    target.textEnvelopeBeginTime = null;
    target.textEnvelopeEndTime = null;
    target.text_envelope_commit = null;
    target.tv_app_address = null;
    target.edit_address = null;
    target.kv_money_content = null;
    target.ll_app_address = null;
    target.ll_address = null;
    target.tv_random = null;
    target.tv_ordinary = null;
    target.sw_link = null;
    target.tv_money_style = null;
    target.container = null;

    // The listeners capture target, so removing each one drops the view's reference back to the
    // activity. Each stored view is then cleared.
    textEnvelopeBeginTimeView.setOnClickListener(null);
    textEnvelopeBeginTimeView = null;
    textEnvelopeEndTimeView.setOnClickListener(null);
    textEnvelopeEndTimeView = null;
    textEnvelopeCommitView.setOnClickListener(null);
    textEnvelopeCommitView = null;
    llAppAddressView.setOnClickListener(null);
    llAppAddressView = null;
    tvRandomView.setOnClickListener(null);
    tvRandomView = null;
    tvOrdinaryView.setOnClickListener(null);
    tvOrdinaryView = null;
    layoutEnvelopesPhotoPicView.setOnClickListener(null);
    layoutEnvelopesPhotoPicView = null;

    // Clearing target last is what makes a later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
