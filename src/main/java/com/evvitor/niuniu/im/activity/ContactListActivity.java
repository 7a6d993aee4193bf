/*
 * Shows a searchable contact list with a letter sidebar for choosing a contact, and hands the list
 * work to a ConnectingPresent. setupActivityComponent injects that presenter; the layout's views
 * are bound to the five fields. initData then wires those views to it. The presenter is given the
 * RecyclerView, loads cached data, and receives each letter touched on the sidebar. The two mode
 * callbacks from the presenter's contract do nothing here.
 */
package com.evvitor.niuniu.im.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.contract.ConnectingContract;
import com.evvitor.niuniu.contact.present.ConnectingPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;

import io.rong.imkit.mention.SideBar;

/**
 * @Description: 选择联系人列表
 */
public class ContactListActivity extends BaseActivity<ConnectingPresent> implements ConnectingContract.Model {

    /**搜索框*/
    @BindView(R.id.rc_edit_text)
    EditText rc_edit_text;
    /**联系人列表*/
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    /**PopupWindow 中显示的 TextView：选中好友后相应字母的处理文本*/
    @BindView(R.id.rc_popup_bg)
    TextView rc_popup_bg;
    /**右侧显示的字母控件*/
    @BindView(R.id.rc_sidebar)
    SideBar rc_sidebar;
    /**标题*/
    @BindView(R.id.text_title)
    TextView text_title;
    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Builds the activity component from the app-level component and this activity's module
        // and injects this activity, which is how mPresenter gets the value initData relies on.
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rc_ac_contact_members;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Gives the sidebar the popup TextView from the layout, so the sidebar has a view in which
        // to show the letter being touched.
        rc_sidebar.setTextView(rc_popup_bg);
        text_title.setText("选择联系人");
        //初始化list
        mPresenter.initAdapter(rc_list,2);
        mPresenter.loadCache();
        //右侧字母栏设置
        rc_sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Each letter the touch moves onto is forwarded to the presenter as a string; the
                // activity does no scrolling itself.
                mPresenter.upCurrListIndex(s);
            }
        });

        rc_edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * The presenter reports the list size after a network load (getList); this list has no
     * load-more, so there is nothing to switch.
     */
    @Override
    public void defaultMode() {
    }

    /**
     * Like defaultMode, this is left empty, so the presenter's switch to this mode changes nothing
     * on screen.
     */
    @Override
    public void noLoadMode() {
    }
}
