/*
 * Search-by-phone screen. As the user types, the trimmed text is echoed into a tappable search row
 * that appears only for non-empty input. Tapping that row asks the presenter to search. onSuccess
 * then either opens ContactsActivity for the found uid or replaces the search row with an
 * empty-result row.
 */
package com.evvitor.niuniu.contact.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.contract.ConnectSearchContract;
import com.evvitor.niuniu.contact.present.ConnectSearchPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.BaseInfoModel;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * 按手机号搜索用户, 找到后打开其详情
 */
public class ConnectSearchActivity extends BaseActivity<ConnectSearchPresent> implements ConnectSearchContract.Model {

    @BindView(R.id.edit_title_search)
    ClearEditText editTitleSearch;
    @BindView(R.id.img_add_right)
    TextView imgAddRight;
    @BindView(R.id.text_end_content)
    TextView textEndContent;
    @BindView(R.id.text_connect_empty)
    TextView textConnectEmpty;
    @BindView(R.id.view_search_one)
    LinearLayout viewSearchOne;
    @BindView(R.id.view_search_two)
    LinearLayout viewSearchTwo;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both result rows start hidden until there is input or a result.
        viewSearchOne.setVisibility(View.GONE);
        viewSearchTwo.setVisibility(View.GONE);
        editTitleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  138 " shows as "138", and input of only spaces keeps the row
                // hidden.
                String text = s.toString().trim();
                textEndContent.setText(text);
                viewSearchOne.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                // Each edit hides an earlier not-found row, since it belonged to the old text.
                viewSearchTwo.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 取消
     */
    @OnClick(R.id.img_add_right)
    public void onViewClicked() {
        // Cancel only closes the screen; no result is set.
        finish();
    }

    /**
     * 搜索
     */
    @OnClick(R.id.view_search_one)
    public void onClick() {
        // Sends the trimmed text, matching what the search row displays.
        mPresenter.searchFriend(editTitleSearch.getText().toString().trim());
    }

    @Override
    public void onSuccess(BaseInfoModel baseInfoModel) {
        // A null result, or one with an empty uid, counts as not found.
        if (baseInfoModel == null || TextUtils.isEmpty(baseInfoModel.getUid())) {
            viewSearchOne.setVisibility(View.GONE);
            viewSearchTwo.setVisibility(View.VISIBLE);
            return;
        }
        Bundle bundle = new Bundle();
        // ContactsActivity receives the user's uid under the "friendID" key.
        bundle.putString("friendID", baseInfoModel.getUid());
        ActivityNavigator.startActivity(mContext, ContactsActivity.class, bundle);
    }
}
