/*
 * Runs the settings screen. It shows the app version, the image cache size and a notification
 * switch, and handles taps for the version check, clearing the cache, dialing the complaint number
 * and exiting. The switch shows the reverse of a stored do-not-disturb flag. Toggling it asks the
 * RongIM SDK to remove or set all-day quiet hours. The flag is written only after the SDK reports
 * success, and on failure the switch is put back without firing the listener again.
 */
package com.evvitor.niuniu.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.PhoneUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.cache.GlideCacheUtil;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.im.RongImAppContext;
import com.evvitor.niuniu.ui.present.MainPresent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class SettingActivity extends BaseActivity<MainPresent> {


    /**
     * Tapping this row asks the presenter for a version check. The label below shows the current
     * version name.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_check)
    TextView tv_check;
    @BindView(R.id.sw_notfaction)
    Switch sw_notfaction;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rl_clear_cache;
    @BindView(R.id.tv_cache)
    TextView tv_cache;
    @BindView(R.id.tv_compliant)
    TextView tv_compliant;
    @BindView(R.id.btn_exit)
    Button btn_exit;
    @BindView(R.id.text_title)
    TextView textTitle;


    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("设置");
        tv_check.setText(AppUtils.getVersionName());
        // The stored do-not-disturb flag decides the switch state: the switch is on while it is
        // off. The state is set before the listener is attached, so restoring it does not call
        // the messaging SDK.
        if (!PreferenceHelper.getIsOpenDisturb()){
            sw_notfaction.setChecked(true);
        }else {
            sw_notfaction.setChecked(false);
        }

        sw_notfaction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    // Switch on means notifications are allowed, so turning it on removes the
                    // quiet hours. On success the flag becomes false.
                    RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {

                                @Override
                                public void onSuccess() {
                                    PreferenceHelper.setIsOpenDisturb(false);
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // The switch was just turned on, so a failure turns it back
                                    // off.
                                    restore(false);
                                }
                            });
                }else {
                    // Quiet hours start at 00:00:00 and span 24 * 60 - 1 = 1439 minutes, one
                    // minute short of a whole day.
                    RongIM.getInstance().setNotificationQuietHours("00:00:00", 24 * 60 -1, new RongIMClient.OperationCallback() {
                        @Override
                        public void onSuccess() {
                            PreferenceHelper.setIsOpenDisturb(true);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            // The switch was just turned off, so a failure turns it back on.
                            restore(true);
                        }
                    });
                }
            }

            /** Puts the switch back after a failed change, without reporting it again. */
            private void restore(boolean checked) {
                sw_notfaction.setOnCheckedChangeListener(null);
                sw_notfaction.setChecked(checked);
                // Here, this is the anonymous listener itself, so the same instance is attached
                // again.
                sw_notfaction.setOnCheckedChangeListener(this);
            }
        });

        // getCacheSize returns the text shown as is. The label is updated again only after a
        // clear.
        tv_cache.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));
    }

    @OnClick({R.id.btn_exit, R.id.rl_check, R.id.rl_clear_cache, R.id.rl_compliant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_check:
                // The presenter carries out the check. This screen only starts it.
                mPresenter.checkVersion(true);
                break;
            case R.id.rl_clear_cache:
                // clearImageAllCache receives a Runnable to call when it has finished. The label
                // keeps the old size until then.
                GlideCacheUtil.getInstance().clearImageAllCache(mContext, new Runnable() {
                    @Override
                    public void run() {
                        // The size is read again once the clearing is done so the label shows the new value.
                        tv_cache.setText(GlideCacheUtil.getInstance().getCacheSize(mContext));
                    }
                });
                break;
            case R.id.rl_compliant:
                // The number dialed is whatever text the complaint label shows, so changing that
                // label changes the number.
                PhoneUtils.dial((Context) mContext,tv_compliant.getText().toString());
                break;
            case R.id.btn_exit:
                // The screen is finished first, and then the messaging context is told to quit,
                // with both flags false.
                mContext.finish();
                RongImAppContext.getInstance().quit(false,false);
                break;
        }
    }


}
