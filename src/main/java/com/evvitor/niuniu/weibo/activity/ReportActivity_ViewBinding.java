/*
 * Binds ReportActivity's views for ButterKnife. The constructor looks up every annotated view in
 * source through the Finder, writes each into the activity's fields and wires the report button to
 * onClick. unbind reverses this by nulling the fields and removing the click listener, and it may
 * run only once.
 */
package com.evvitor.niuniu.weibo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the report button so that unbind can detach its listener after the activity field has
   * been cleared.
   */
  private View view2131296363;

  public ReportActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_report_name = finder.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tv_report_name'", TextView.class);
    target.tv_report_content = finder.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tv_report_content'", TextView.class);
    target.tv_report_blog_content = finder.findRequiredViewAsType(source, R.id.tv_report_blog_content, "field 'tv_report_blog_content'", TextView.class);
    target.iv_report_icon = finder.findRequiredViewAsType(source, R.id.iv_report_icon, "field 'iv_report_icon'", ImageView.class);
    target.rv_report = finder.findRequiredViewAsType(source, R.id.rv_report, "field 'rv_report'", RecyclerView.class);
    // The button is looked up once as a plain View and cast for the field, and that same view
    // receives the listener.
    View view = finder.findRequiredView(source, R.id.btn_report, "field 'btn_report' and method 'onClick'");
    target.btn_report = finder.castView(view, R.id.btn_report, "field 'btn_report'", Button.class);
    view2131296363 = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the main thread has
    // finished handling the previous one, so a double tap does not submit the report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.tv_report_name = null;
    target.tv_report_content = null;
    target.tv_report_blog_content = null;
    target.iv_report_icon = null;
    target.rv_report = null;
    target.btn_report = null;

    view2131296363.setOnClickListener(null);
    view2131296363 = null;

    this.target = null;
  }
}
