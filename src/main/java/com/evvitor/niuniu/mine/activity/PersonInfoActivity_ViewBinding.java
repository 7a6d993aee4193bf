/*
 * Binds PersonInfoActivity's six view fields and gives each of the five rows named in its @OnClick
 * a listener that forwards to onViewClicked. Only view_info_head is both a field and a click
 * target; the other four rows are looked up just for their listeners. The five clicked views are
 * kept in private fields, so unbind can remove the listeners after nulling the activity's fields.
 * imgAddRight is bound as a field but gets no listener.
 */
package com.evvitor.niuniu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class PersonInfoActivity_ViewBinding<T extends PersonInfoActivity> implements Unbinder {
  protected T target;

  private View infoHeadView;

  private View nickNameView;

  private View infoCountView;

  private View qrCodeView;

  private View infoMoreView;

  /**
   * If a required id is missing, the lookup throws and binding stops partway; fields assigned
   * before that point stay set.
   */
  public PersonInfoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imgInfoHead = finder.findRequiredViewAsType(source, R.id.img_info_head, "field 'imgInfoHead'", ImageView.class);
    target.textInfoNickName = finder.findRequiredViewAsType(source, R.id.text_info_nick_name, "field 'textInfoNickName'", TextView.class);
    target.textInfoCount = finder.findRequiredViewAsType(source, R.id.text_info_count, "field 'textInfoCount'", TextView.class);
    target.imgAddRight = finder.findRequiredViewAsType(source, R.id.img_add_right, "field 'imgAddRight'", ImageView.class);
    // One lookup serves both the field and the listener: findRequiredView finds the view, then
    // castView checks that it is a RelativeLayout.
    view = finder.findRequiredView(source, R.id.view_info_head, "field 'viewInfoHead' and method 'onViewClicked'");
    target.viewInfoHead = finder.castView(view, R.id.view_info_head, "field 'viewInfoHead'", RelativeLayout.class);
    infoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_nickName and the three rows after it have no field, so the plain View from
    // findRequiredView is all they need.
    view = finder.findRequiredView(source, R.id.rl_nickName, "method 'onViewClicked'");
    nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_info_count, "method 'onViewClicked'");
    infoCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_info_qr_code, "method 'onViewClicked'");
    qrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.view_info_more, "method 'onViewClicked'");
    infoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.imgInfoHead = null;
    target.textInfoNickName = null;
    target.textInfoCount = null;
    target.imgAddRight = null;
    target.viewInfoHead = null;

    // Removing each of the five listeners drops that view's reference to the captured target.
    // Nulling the view fields means this binding holds no views once unbind returns.
    infoHeadView.setOnClickListener(null);
    infoHeadView = null;
    nickNameView.setOnClickListener(null);
    nickNameView = null;
    infoCountView.setOnClickListener(null);
    infoCountView = null;
    qrCodeView.setOnClickListener(null);
    qrCodeView = null;
    infoMoreView.setOnClickListener(null);
    infoMoreView = null;

    this.target = null;
  }
}
