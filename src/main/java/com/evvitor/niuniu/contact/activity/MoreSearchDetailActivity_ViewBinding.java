/*
 * Looks up the search box, the title-bar text, the two header texts, the no-results text, the
 * header row and the result list in the given source, and assigns them to the activity's fields.
 * unbind nulls each of those fields and then the stored target, so a second unbind throws. No
 * listeners are attached here: the activity adds its own text watcher and item click listener
 * after binding.
 */
package com.evvitor.niuniu.contact.activity;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.niuniu.R;

public class MoreSearchDetailActivity_ViewBinding<T extends MoreSearchDetailActivity> implements Unbinder {
  protected T target;

  public MoreSearchDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.editTitleSearch = finder.findRequiredViewAsType(source, R.id.edit_title_search, "field 'editTitleSearch'", ClearEditText.class);
    target.imgAddRight = finder.findRequiredViewAsType(source, R.id.img_add_right, "field 'imgAddRight'", TextView.class);
    target.tv_rong_detail_name = finder.findRequiredViewAsType(source, R.id.tv_rong_detail_name, "field 'tv_rong_detail_name'", TextView.class);
    target.tv_rong_detail = finder.findRequiredViewAsType(source, R.id.tv_rong_detail, "field 'tv_rong_detail'", TextView.class);
    // The tv_search_no_results field is bound to the ac_tv_search_no_results id, so the layout
    // must use that id.
    target.tv_search_no_results = finder.findRequiredViewAsType(source, R.id.ac_tv_search_no_results, "field 'tv_search_no_results'", TextView.class);
    target.ll_rong_detail = finder.findRequiredViewAsType(source, R.id.ll_rong_detail, "field 'll_rong_detail'", LinearLayout.class);
    target.lv_chatting_detail_list = finder.findRequiredViewAsType(source, R.id.lv_chatting_detail_list, "field 'lv_chatting_detail_list'", ListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind, so this stops a double clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only fields are cleared here, because this binding set no listeners that would need
    // removing.
    target.editTitleSearch = null;
    target.imgAddRight = null;
    target.tv_rong_detail_name = null;
    target.tv_rong_detail = null;
    target.tv_search_no_results = null;
    target.ll_rong_detail = null;
    target.lv_chatting_detail_list = null;

    this.target = null;
  }
}
