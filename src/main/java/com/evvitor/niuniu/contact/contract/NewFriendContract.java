/*
 * Contract for the new-friend screen, where the presenter does the work. It binds separate
 * adapters for requests, phone groups and a phone list that also takes a TextView. It loads those
 * lists, acts on a JContactEntity and reports a phone invitation by item and position.
 */
package com.evvitor.niuniu.contact.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.db.JContactEntity;

import java.util.ArrayList;

public class NewFriendContract {
    /**
     * Adds nothing to MModel, so the view needs no callbacks beyond the base ones.
     */
    public interface Model extends MModel {

    }

    public interface Presenter extends IPresenter<NewFriendContract.Model> {

        //初始化适配器
        void initAdapter(RecyclerView recyclerView);

        void initGroupAdapter(RecyclerView recyclerView);

        void getPhoneGroupList();

        void getNewFriendList();


        void agreeOperation(JContactEntity item, int isCanAdd);

        void initPhoneAdapter(RecyclerView mRecyclerView, TextView mTvDialog);

        void findPhone(ArrayList<String>labmer, ArrayList<BaseInfoModel> mBeans);
        /**
         * 通讯录邀请成功反馈给后台
         * */
        void addPhoneFriends(BaseInfoModel item, int position);
    }
}
