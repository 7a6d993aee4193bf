/*
 * A fragment that only inflates its layout and gets a MainPresent injected through the Dagger
 * fragment component; it adds no behaviour of its own.
 */
package com.evvitor.niuniu.weibo.fragment;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseFragment;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerFragmentComponent;
import com.evvitor.niuniu.di.module.FragmentModule;
import com.evvitor.niuniu.ui.present.MainPresent;

public class PersonFirstFragment extends BaseFragment<MainPresent> {
    @Override
    protected void setupActivityComponent(AppComponent appComponent, FragmentModule fragmentModule) {
        // Builds the component from the app-wide component and the fragment module, then injects
        // this fragment.
        DaggerFragmentComponent.builder().appComponent(appComponent).fragmentModule(fragmentModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgment_person_first;
    }
}
