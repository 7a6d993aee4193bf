/*
 * Dagger module that exposes the Activity hosting a given support Fragment as a binding scoped per
 * fragment.
 */
package com.evvitor.niuniu.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.evvitor.niuniu.di.PerFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    public Activity provideActivity() {
        // getActivity is null while the fragment is detached, so build the component only after
        // attach.
        return fragment.getActivity();
    }
}
