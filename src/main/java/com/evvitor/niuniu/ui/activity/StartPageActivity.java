/*
 * Runs a timed hand-off at launch. Dagger injects the MainPresent presenter in
 * setupActivityComponent. initData calls setMac("1") on the presenter when no MAC address is
 * stored, then schedules a single Runnable on the handler. The Runnable reads the stored token
 * when it fires, not when it is scheduled.
 */
package com.evvitor.niuniu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.MainPresent;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * Splash screen. After 1500 ms it opens the entry choice (TouristActivity: log in or go on as a
 * tourist) if no token is stored, or MainActivity otherwise, then closes itself.
 */
public class StartPageActivity extends BaseActivity<MainPresent> {
    /**
     * Created with the activity on its thread, so the delayed Runnable runs there; onDestroy uses
     * the same handler to cancel it.
     */
    Handler handler = new Handler();

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_pager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (TextUtils.isEmpty(PreferenceHelper.getMacAddress())) {
            mPresenter.setMac("1");
        }

        IsFirstLogin();
    }

    private void IsFirstLogin() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(PreferenceHelper.getTokenKey())) {
                    ActivityNavigator.start(StartPageActivity.this, TouristActivity.class);
                } else {
                    ActivityNavigator.start(StartPageActivity.this, MainActivity.class);
                }
                // finish takes the splash out of the back stack, so Back from the next screen does
                // not return here.
                finish();
            }
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes all pending callbacks and messages, so a splash destroyed
            // within 1500 ms never starts the next activity.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
