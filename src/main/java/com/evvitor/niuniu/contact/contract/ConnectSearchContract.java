/*
 * Declares the search contract: searchFriend takes a phone identifier, and onSuccess is the Model
 * callback that receives a BaseInfoModel.
 */
package com.evvitor.niuniu.contact.contract;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.BaseInfoModel;

/**
 * 人脉 搜索好友
 */

public class ConnectSearchContract {
    public interface Model extends MModel {

        //搜索好友成功
        void onSuccess(BaseInfoModel baseInfoModel);
    }

    public interface Presenter extends IPresenter<ConnectSearchContract.Model> {
        //搜索好友
        void searchFriend(String phoneId);
    }
}
