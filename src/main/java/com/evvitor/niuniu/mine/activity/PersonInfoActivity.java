/*
 * Shows the user's profile summary. The title is set once in initData, while the nickname, avatar
 * and phone number are reread from PreferenceHelper in every onResume. Values changed while
 * another screen was on top therefore show up when the user comes back. Tapping the avatar, QR
 * code or nickname row opens ChangePhotoActivity, QrCodeActivity or NickNameActivity, while the
 * account and more rows do nothing.
 */
package com.evvitor.niuniu.mine.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.contract.PersonInfoContract;
import com.evvitor.niuniu.mine.present.PersonInfoPresent;

import com.evvitor.niuniu.util.ActivityNavigator;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresent> implements PersonInfoContract.Model {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.img_info_head)
    ImageView imgInfoHead;
    @BindView(R.id.text_info_nick_name)
    TextView textInfoNickName;
    @BindView(R.id.text_info_count)
    TextView textInfoCount;
    @BindView(R.id.img_add_right)
    ImageView imgAddRight;
    @BindView(R.id.view_info_head)
    RelativeLayout viewInfoHead;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent
                .builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("基本信息");
    }

    /**
     * All five row ids share this one handler, which picks a case by the clicked view's id.
     */
    @OnClick({R.id.view_info_head, R.id.view_info_count, R.id.view_info_qr_code, R.id.rl_nickName, R.id.view_info_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_info_head:
                ActivityNavigator.startActivity(mContext, ChangePhotoActivity
                        .class);

                break;
            case R.id.view_info_more:
                // view_info_more and view_info_count get click listeners, but their cases just
                // break.
                break;
            case R.id.view_info_count:

                break;
            case R.id.view_info_qr_code:
                ActivityNavigator.startActivity(mContext, QrCodeActivity.class);
                break;
            case R.id.rl_nickName:
                ActivityNavigator.startActivity(mContext, NickNameActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done on every resume, not only in initData, so the screen picks up a nickname or picture
        // stored while a sub-screen was open.
        textInfoNickName.setText(PreferenceHelper.getNickName());
        ImageLoader.loadImageWithTransform(PreferenceHelper.getHeadPic(), imgInfoHead);
        textInfoCount.setText(PreferenceHelper.getPhoneNumber());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity explicitly, then the event still goes to
        // super.onKeyDown and its result is returned; other keys go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
