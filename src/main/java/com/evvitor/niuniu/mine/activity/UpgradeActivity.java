/*
 * Shows a full-screen notice image with no back arrow and turns the back key into an exit prompt.
 * initData hides the back icon, sets the title and loads a remote image sized to the screen.
 * onKeyDown intercepts only the back key and leaves all other keys to the base class.
 */
package com.evvitor.niuniu.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.ExitDialogHelper;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.MainPresent;

/**
 * @describe: 升级页面
 */

public class UpgradeActivity extends BaseActivity<MainPresent> {

    /**
     * Hidden in initData so the title bar offers no back navigation.
     */
    @BindView(R.id.iv_main_back)
    ImageView iv_main_back;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.iv_upgrade)
    ImageView iv_upgrade;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_upgrade;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        iv_main_back.setVisibility(View.GONE);
        text_title.setText("通知");
        // Width and height are the screen's pixel size, so the image is requested at full-screen
        // size.
        ImageLoader.loadImageSized("http://contact.example/contact/404.jpg"
                ,ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext)
                ,iv_upgrade);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            // Back shows the exit dialog instead of closing the page; returning false reports the
            // event as not consumed, and the base onKeyDown is skipped for it.
            ExitDialogHelper.getInstance().showExitDialog((Context) mContext);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
