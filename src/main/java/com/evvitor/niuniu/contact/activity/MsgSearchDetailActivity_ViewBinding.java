/*
 * Fills each @BindView field of MsgSearchDetailActivity through the Finder and routes clicks on
 * img_add_right to onViewClicked; unbind reverses this. The lookups are required ones, and the
 * quoted descriptions name the field or method in the error raised when a view is missing or has
 * the wrong type. The clickable view is also kept in its own field so its listener can be detached
 * after the target's fields are cleared. unbind works once; a second call throws because target is
 * already null.
 */
package com.evvitor.niuniu.contact.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.niuniu.R;

public class MsgSearchDetailActivity_ViewBinding<T extends MsgSearchDetailActivity>
        implements Unbinder {
    protected T target;

    private View imgAddRightView;

    public MsgSearchDetailActivity_ViewBinding(final T target, Finder finder, final Object source) {
        this.target = target;

        target.editTitleSearch = finder.findRequiredViewAsType(source, R.id.edit_title_search,
                "field 'editTitleSearch'", ClearEditText.class);
        // Fetched as a plain View first because it backs both a field and a click method; castView
        // then checks that it is a TextView.
        View view = finder.findRequiredView(source, R.id.img_add_right,
                "field 'imgAddRight' and method 'onViewClicked'");


        target.imgAddRight = finder.castView(view, R.id.img_add_right,
                "field 'imgAddRight'", TextView.class);
        imgAddRightView= view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tv_rong_detail_name = finder.findRequiredViewAsType(source, R.id.tv_rong_detail_name,
                "field 'tv_rong_detail_name'", TextView.class);
        target.tv_rong_detail = finder.findRequiredViewAsType(source, R.id.tv_rong_detail,
                "field 'tv_rong_detail'", TextView.class);
        target.tv_search_no_results = finder.findRequiredViewAsType(source, R.id.ac_tv_search_no_results,
                "field 'tv_search_no_results'", TextView.class);
        target.ll_rong_detail = finder.findRequiredViewAsType(source, R.id.ll_rong_detail,
                "field 'll_rong_detail'", LinearLayout.class);
        target.lv_chatting_detail_list = finder.findRequiredViewAsType(source, R.id.lv_chatting_detail_list,
                "field 'lv_chatting_detail_list'", ListView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.editTitleSearch = null;
        target.imgAddRight = null;
        target.tv_rong_detail_name = null;
        target.tv_rong_detail = null;
        target.tv_search_no_results = null;
        target.ll_rong_detail = null;
        target.lv_chatting_detail_list = null;

        // Uses the kept view reference, since target.imgAddRight was set to null above.
        imgAddRightView.setOnClickListener(null);
        imgAddRightView= null;
        this.target = null;
    }
}
