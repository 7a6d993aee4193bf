/*
 * Dagger module that hands the screen's own Activity to injections, scoped per activity.
 */
package com.evvitor.niuniu.di.module;

import android.app.Activity;

import com.evvitor.niuniu.di.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @PerActivity
    @Provides
    public Activity provideActivity() {
        return mActivity;
    }
}
