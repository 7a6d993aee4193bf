/*
 * Binds the views of a TransactionRecordActivity to its fields and routes the expenditure and
 * income buttons to target.onViewClicked. The constructor resolves each id in source through the
 * Finder, so a missing view fails at bind time. unbind nulls the same fields, removes both click
 * listeners and nulls target; a second unbind throws.
 */
package com.evvitor.niuniu.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionRecordActivity_ViewBinding<T extends TransactionRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener after the target's field is nulled.
   */
  private View btnExpenditureView;

  private View btnIncomeView;

  public TransactionRecordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_empty_view = finder.findRequiredViewAsType(source, R.id.text_empty_view, "field 'text_empty_view'", TextView.class);
    target.title_bar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    View view;
    // Looked up once and used both as the typed field and as the click source.
    view = finder.findRequiredView(source, R.id.btn_expenditure, "field 'btn_expenditure' and method 'onViewClicked'");
    target.btn_expenditure = finder.castView(view, R.id.btn_expenditure, "field 'btn_expenditure'", Button.class);
    btnExpenditureView = view;
    // Debounced listener; clicks forward to onViewClicked, which tells the two buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_income, "field 'btn_income' and method 'onViewClicked'");
    target.btn_income = finder.castView(view, R.id.btn_income, "field 'btn_income'", Button.class);
    btnIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound without listeners; the activity drives the list and refresh layout through the
    // presenter and load-more callbacks.
    target.rv_record_content = finder.findRequiredViewAsType(source, R.id.rv_record_content, "field 'rv_record_content'", RecyclerView.class);
    target.ptr_refresh = finder.findRequiredViewAsType(source, R.id.ptr_refresh, "field 'ptr_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the last step nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text_title = null;
    target.text_empty_view = null;
    target.title_bar = null;
    target.btn_expenditure = null;
    target.btn_income = null;
    target.rv_record_content = null;
    target.ptr_refresh = null;

    // Listeners are cleared so the views stop referencing the anonymous classes that hold target.
    btnExpenditureView.setOnClickListener(null);
    btnExpenditureView = null;
    btnIncomeView.setOnClickListener(null);
    btnIncomeView = null;

    this.target = null;
  }
}
