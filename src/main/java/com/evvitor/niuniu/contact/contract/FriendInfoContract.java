/*
 * Contract for a friend's detail screen. The Model receives a Friends record through setBaseInfo.
 * The presenter looks a user up by phone number, deletes a friend and binds a ViewPager adapter
 * through a FragmentManager. It also acts on a JContactEntity and sends an add-friend action built
 * from both users' names and data.
 */
package com.evvitor.niuniu.contact.contract;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.JContactEntity;

/**
 * 获取朋友信息
 */

public class FriendInfoContract {
    public interface Model extends MModel {

        void setBaseInfo(Friends baseInfo);
    }

    public interface Presenter extends IPresenter<FriendInfoContract.Model> {
        //获取用户信息
        void searchFriend(String phoneNum);

        //好友列表删除好友
        void deleteFriend(Friends mInfo, String origin, String other, int isJCmessge);

        void initAdapter(FragmentManager supportFragmentManager, ViewPager mViewpager);

        void agreeOperation(String friendNumber, String myInfoDatas, JContactEntity entity);

        /**
         * isAddLocal is passed through unchanged, so what it switches is decided by the
         * implementing presenter.
         */
        void addFriendAction(String myName, String userName, String myInfoDatas, String friendNumber, boolean isAddLocal);

    }
}
