/*
 * Fills the activity's @BindView fields by looking up each view ID in source through the Finder,
 * and fails if a view is missing or has the wrong type. It also routes clicks on btn_putin to the
 * activity's onClick through a debouncing listener. unbind reverses this: it nulls every field,
 * detaches the click listener and drops the target. A second call to unbind throws, because the
 * target is already gone.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.evvitor.library.keyboard.KeyboardMoneyView;
import com.evvitor.niuniu.R;

public class RedPacketPublishActivity_ViewBinding<T extends RedPacketPublishActivity>
        implements Unbinder {
    /**
     * Kept so unbind can detach the click listener later.
     */
    private View btnPutinView;
    protected T target;

    public RedPacketPublishActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is absent or the view has a different class;
        // the quoted string names the field in that error.
        target.kv_money_content = finder.findRequiredViewAsType(source,
                R.id.kv_money_content, "field 'kv_money_content'", KeyboardMoneyView.class);
        target.ll_peak_num_layout = finder.findRequiredViewAsType(source,
                R.id.ll_peak_num_layout, "field 'll_peak_num_layout'", LinearLayout.class);
        target.ll_amount_layout = finder.findRequiredViewAsType(source,
                R.id.ll_amount_layout, "field 'll_amount_layout'", LinearLayout.class);
        target.tv_group_member_num = finder.findRequiredViewAsType(source,
                R.id.tv_group_member_num, "field 'tv_group_member_num'", TextView.class);
        target.tv_peak_type = finder.findRequiredViewAsType(source,
                R.id.tv_peak_type, "field 'tv_peak_type'", TextView.class);
        target.text_title = finder.findRequiredViewAsType(source,
                R.id.text_title, "field 'text_title'", TextView.class);
        target.pop_message = finder.findRequiredViewAsType(source,
                R.id.pop_message, "field 'pop_message'", TextView.class);
        target.tv_amount = finder.findRequiredViewAsType(source,
                R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_isPin = finder.findRequiredViewAsType(source,
                R.id.tv_isPin, "field 'tv_isPin'", TextView.class);
        target.et_peak_message = finder.findRequiredViewAsType(source,
                R.id.et_peak_message, "field 'et_peak_message'", EditText.class);
        target.et_amount = finder.findRequiredViewAsType(source,
                R.id.et_amount, "field 'et_amount'", EditText.class);
        target.et_peak_num = finder.findRequiredViewAsType(source,
                R.id.et_peak_num, "field 'et_peak_num'", EditText.class);
        // The button is looked up once and used both for the field and for the click hookup.
        View colorAsView = finder.findRequiredView(source, R.id.btn_putin,
                "field 'btn_putin' and method 'onClick'");
        target.btn_putin = finder.castView(colorAsView,
                R.id.btn_putin, "field 'btn_putin'", Button.class);
        this.btnPutinView = colorAsView;
        // ButterKnife's debouncing listener drops rapid repeated clicks; this is the only path
        // from the button to onClick.
        colorAsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of unbind, so a second call lands here.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.kv_money_content = null;
            target.ll_peak_num_layout = null;
            target.ll_amount_layout = null;
            target.tv_group_member_num = null;
            target.tv_peak_type = null;
            target.text_title = null;
            target.pop_message = null;
            target.tv_amount = null;
            target.tv_isPin = null;
            target.et_peak_message = null;
            target.et_amount = null;
            target.et_peak_num = null;
            target.btn_putin = null;
            // Removing the listener releases the view's reference to the activity.
            this.btnPutinView.setOnClickListener(null);
            this.btnPutinView = null;
            this.target = null;
        }
    }
}
