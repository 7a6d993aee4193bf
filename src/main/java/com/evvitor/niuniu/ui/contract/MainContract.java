/*
 * Declares the main screen contract, pairing a model that receives a BaseInfoModel with a
 * presenter that sets up the pager adapter, loads user info, reports the device MAC with a user
 * type, and checks for a newer app version.
 */
package com.evvitor.niuniu.ui.contract;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.BaseInfoModel;

import java.util.List;

public class MainContract {

    public interface Model extends MModel {
        /**
         * Receives the user info the presenter loads from the server.
         */
        void setBaseInfo(BaseInfoModel infoModel);
    }

    public interface Presenter extends IPresenter<Model> {

        void initAdapter(FragmentManager supportFragmentManager, List<Fragment> fragments, List<String> titles, ViewPager viewPager);

        void getUserInfo();

        void setMac(String userType);

        void checkVersion(boolean isSetting);
    }

}
