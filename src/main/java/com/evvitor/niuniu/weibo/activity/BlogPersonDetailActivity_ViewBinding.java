/*
 * Looks up every @BindView field of BlogPersonDetailActivity by id in the source and assigns it.
 * It connects the back icon's clicks to onClick. unbind() nulls all of these again and detaches
 * the click listener. One binding can be unbound once: target is cleared at the end and checked at
 * the start.
 */
package com.evvitor.niuniu.weibo.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.niuniu.R;

public class BlogPersonDetailActivity_ViewBinding<T extends BlogPersonDetailActivity>
    implements Unbinder {
  protected T target;

  /**
   * Held separately so unbind can remove the listener after the activity's field is nulled.
   */
  private View ivBlogBackView;

  public BlogPersonDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist in the source and cast to the given type.
    target.toolbar_layout = finder.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.al_detail = finder.findRequiredViewAsType(source, R.id.al_detail, "field 'al_detail'", AppBarLayout.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_parallax = finder.findRequiredViewAsType(source, R.id.iv_parallax, "field 'iv_parallax'", ImageView.class);
    target.iv_blog_icon = finder.findRequiredViewAsType(source, R.id.iv_blog_icon, "field 'iv_blog_icon'", ImageView.class);
    View view;
    // Found as a plain View first, because the listener below is set on that View and the typed
    // cast is only for the field.
    view = finder.findRequiredView(source, R.id.iv_blog_back, "field 'iv_blog_back' and method 'onClick'");
    target.iv_blog_back = finder.castView(view, R.id.iv_blog_back, "field 'iv_blog_back'", ImageView.class);
    ivBlogBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.text_title = finder.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.tv_blog_title = finder.findRequiredViewAsType(source, R.id.tv_blog_title, "field 'tv_blog_title'", TextView.class);
    target.view_pager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tab_title = finder.findRequiredViewAsType(source, R.id.tab_title, "field 'tab_title'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar_layout = null;
    target.al_detail = null;
    target.toolbar = null;
    target.iv_parallax = null;
    target.iv_blog_icon = null;
    target.iv_blog_back = null;
    target.text_title = null;
    target.tv_blog_title = null;
    target.view_pager = null;
    target.tab_title = null;

    // Detaches the listener so it no longer holds the activity through target.
    ivBlogBackView.setOnClickListener(null);
    ivBlogBackView = null;

    this.target = null;
  }
}
