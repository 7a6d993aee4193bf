/*
 * Offers the choice between signing in and tourist mode. initData calls setMac("1") on the
 * presenter without any check. It shows an exit dialog when the launching intent carries
 * kickedByOtherClient, and it loads an image into iv_tourist with Glide. onClick records the
 * choice through PreferenceHelper.setTourist, then starts LoginActivity or RedEnvelopesActivity
 * without finishing this activity. onDestroy calls LocationUtils.destory.
 */
package com.evvitor.niuniu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.Constants;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.widget.LocationUtils;

import com.evvitor.niuniu.util.ActivityNavigator;

public class TouristActivity extends BaseActivity<MainPresent> implements View.OnClickListener {
    @BindView(R.id.btn_user)
    Button btn_user;
    @BindView(R.id.btn_tourist)
    Button btn_tourist;
    @BindView(R.id.iv_tourist)
    ImageView iv_tourist;
    /**
     * Remote image that Glide fetches asynchronously into iv_tourist in initData.
     */
    String url = "http://pic.chatapp.example/contact/1.gif";

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tourist;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mPresenter.setMac("1");
        // Both extras default to false, so a plain launch skips the dialog; exitedByOtherClient is
        // read only when kickedByOtherClient is true.
        boolean KickOut = getIntent().getBooleanExtra("kickedByOtherClient", false);
        if (KickOut) {
            boolean Exited = getIntent().getBooleanExtra("exitedByOtherClient", false);
            // true selects R.string.text_exit and false selects R.string.text_toast_content as the
            // dialog text.
            String content = Exited ? mContext.getResources().getString(R.string.text_exit) : mContext.getResources().getString(R.string.text_toast_content);
            DialogManager.getInstance().showExitDialog(mContext, content);
        }
        Glide.with(mContext).load(url).into(iv_tourist);
    }

    @OnClick({R.id.btn_user, R.id.btn_tourist})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_user:
                // The two branches store different tourist values: an empty string here and
                // Constants.TOURIST below, each written before the next screen starts.
                PreferenceHelper.setTourist("");
                ActivityNavigator.start(mContext, LoginActivity.class);
                break;
            case R.id.btn_tourist:
                PreferenceHelper.setTourist(Constants.TOURIST);
                ActivityNavigator.start(mContext, RedEnvelopesActivity.class);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationUtils.destory();
    }
}
