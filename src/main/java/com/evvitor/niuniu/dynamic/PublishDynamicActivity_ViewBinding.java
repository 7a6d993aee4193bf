/*
 * Fills PublishDynamicActivity's view fields from views found in source through Butter Knife's
 * Finder, and sends clicks on three of those views to the activity's onViewClicked. The
 * constructor sets every field and keeps the three clickable views in private fields. Afterwards
 * unbind nulls every bound field, detaches those three listeners and drops the target, so each
 * binding can be unbound once.
 */
package com.evvitor.niuniu.dynamic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class PublishDynamicActivity_ViewBinding<T extends PublishDynamicActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the text_add_left view so unbind can remove its click listener; the next two fields do
   * the same for text_add_right and btn_location.
   */
  private View view2131297317;

  private View view2131297318;

  private View view2131296350;

  public PublishDynamicActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another
    // class, and the quoted text names the field in that error.
    target.sw_endTime = finder.findRequiredViewAsType(source, R.id.sw_endTime, "field 'sw_endTime'", Switch.class);
    target.sw_find = finder.findRequiredViewAsType(source, R.id.sw_find, "field 'sw_find'", Switch.class);
    target.iv_share_icon = finder.findRequiredViewAsType(source, R.id.iv_share_icon, "field 'iv_share_icon'", ImageView.class);
    View view;
    // A clickable view is found once, cast into its field, kept, and then given a listener; the
    // message names both the field and onViewClicked, so an error reports both.
    view = finder.findRequiredView(source, R.id.text_add_left, "field 'textAddLeft' and method 'onViewClicked'");
    target.textAddLeft = finder.castView(view, R.id.text_add_left, "field 'textAddLeft'", TextView.class);
    view2131297317 = view;
    // The debouncing listener filters rapid repeated clicks. All three clickable views call the
    // same onViewClicked, so that method must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = finder.findRequiredView(source, R.id.text_add_right, "field 'textAddRight' and method 'onViewClicked'");
    target.textAddRight = finder.castView(view, R.id.text_add_right, "field 'textAddRight'", TextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_share_title = finder.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tv_share_title'", TextView.class);
    target.tv_share_content = finder.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tv_share_content'", TextView.class);
    target.recDynamicPhoto = finder.findRequiredViewAsType(source, R.id.rec_dynamic_photo, "field 'recDynamicPhoto'", RecyclerView.class);
    target.textDynamicPublish = finder.findRequiredViewAsType(source, R.id.text_dynamic_publish, "field 'textDynamicPublish'", EditText.class);
    target.et_redPacket = finder.findRequiredViewAsType(source, R.id.et_redPacket, "field 'et_redPacket'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btn_location' and method 'onViewClicked'");
    target.btn_location = finder.castView(view, R.id.btn_location, "field 'btn_location'", Button.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rl_endTime = finder.findRequiredViewAsType(source, R.id.rl_endTime, "field 'rl_endTime'", RelativeLayout.class);
    target.rl_find = finder.findRequiredViewAsType(source, R.id.rl_find, "field 'rl_find'", RelativeLayout.class);
    target.rl_redPacket = finder.findRequiredViewAsType(source, R.id.rl_redPacket, "field 'rl_redPacket'", RelativeLayout.class);
    target.ll_share = finder.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because target was already cleared, instead of touching
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the views.
    target.sw_endTime = null;
    target.sw_find = null;
    target.iv_share_icon = null;
    target.textAddLeft = null;
    target.textTitle = null;
    target.textAddRight = null;
    target.tv_share_title = null;
    target.tv_share_content = null;
    target.recDynamicPhoto = null;
    target.textDynamicPublish = null;
    target.et_redPacket = null;
    target.btn_location = null;
    target.rl_endTime = null;
    target.rl_find = null;
    target.rl_redPacket = null;
    target.ll_share = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the target activity.
    view2131297317.setOnClickListener(null);
    view2131297317 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;

    // Clearing target last marks this binding as used, which the null check at the top of unbind
    // depends on.
    this.target = null;
  }
}
