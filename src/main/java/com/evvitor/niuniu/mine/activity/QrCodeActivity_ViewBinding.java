/*
 * Fills QrCodeActivity's two text views and three image views from source, and sets them back to
 * null on unbind. All five are required, so a layout that lacks any one of them fails when the
 * binding is built, not later when initData uses the field.
 */
package com.evvitor.niuniu.mine.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  public QrCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing or the view has a
    // different type.
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imgQr = finder.findRequiredViewAsType(source, R.id.qrcode_image, "field 'imgQr'", ImageView.class);
    target.imgFriendInfo = finder.findRequiredViewAsType(source, R.id.img_friend_info, "field 'imgFriendInfo'", ImageView.class);
    target.qrcode_logo = finder.findRequiredViewAsType(source, R.id.qrcode_logo, "field 'qrcode_logo'", ImageView.class);
    target.textInfoName = finder.findRequiredViewAsType(source, R.id.text_info_name, "field 'textInfoName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.imgQr = null;
    target.imgFriendInfo = null;
    target.qrcode_logo = null;
    target.textInfoName = null;

    // Dropping target makes the next unbind hit the check above.
    this.target = null;
  }
}
