/*
 * Declares the fragment-level graph, scoped @PerFragment, built from FragmentModule plus an
 * AppComponent. It exposes the Activity and injects the listed fragment types.
 * DaggerFragmentComponent implements it, and its Builder requires both inputs.
 */
package com.evvitor.niuniu.di.component;

import android.app.Activity;

import com.evvitor.niuniu.contact.fragment.ConnectingFragment;
import com.evvitor.niuniu.contact.fragment.FriendDetailFragment;
import com.evvitor.niuniu.di.PerFragment;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.dynamic.fragment.DynamicFragment;
import com.evvitor.niuniu.message.TalkFragment;
import com.evvitor.niuniu.mine.MineFragment;
import com.evvitor.niuniu.weibo.fragment.PersonFirstFragment;
import com.evvitor.niuniu.weibo.fragment.WeiboSonFragment;

import dagger.Component;

@PerFragment
@Component(modules = FragmentModule.class, dependencies = AppComponent.class)
public interface FragmentComponent {
    Activity getActivity();
    void inject(TalkFragment talkFragment);
    void inject(ConnectingFragment connectingFragment);
    void inject(DynamicFragment dynamicFragment);
    void inject(MineFragment mineFragment);
    /**
     * The parameter name is reused across overloads; only the argument's type selects which one
     * runs.
     */
    void inject(WeiboSonFragment mineFragment);
    void inject(FriendDetailFragment mineFragment);
    void inject(PersonFirstFragment mineFragment);
}
