/*
 * Connects ChangePhotoActivity's title, action icon and photo view to layout views by id, and
 * sends clicks on the icon to onViewClicked. unbind clears the fields and the listener and can run
 * only once.
 */
package com.evvitor.niuniu.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

import io.rong.photoview.PhotoView;

public class ChangePhotoActivity_ViewBinding<T extends ChangePhotoActivity> implements Unbinder {
  protected T target;

  private View imgAddRightView;

  public ChangePhotoActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // img_add_right is both a field and a click source. It is found as a View, cast, and kept for
    // unbind, and its clicks call the no-argument onViewClicked.
    View view = finder.findRequiredView(source, R.id.img_add_right, "field 'imgAddRight' and method 'onViewClicked'");
    target.imgAddRight = finder.castView(view, R.id.img_add_right, "field 'imgAddRight'", ImageView.class);
    imgAddRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.imgChangePhoto = finder.findRequiredViewAsType(source, R.id.img_change_photo, "field 'imgChangePhoto'", PhotoView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.imgAddRight = null;
    target.imgChangePhoto = null;

    // The listener is detached through the stored view, because the activity field was already
    // cleared above.
    imgAddRightView.setOnClickListener(null);
    imgAddRightView = null;

    this.target = null;
  }
}
