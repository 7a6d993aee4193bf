/*
 * Links the connected-contacts screen to its presenter. ConnectingFragment implements Model to
 * switch load-more on or off. It asks the presenter to bind the list, fetch it by user id and
 * react to index letters.
 */
package com.evvitor.niuniu.contact.contract;

import android.support.v7.widget.RecyclerView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.db.Friends;

import java.util.List;

public class ConnectingContract {
    public interface Model extends MModel {

        void defaultMode();

        void noLoadMode();

    }

    public interface Presenter extends IPresenter<ConnectingContract.Model> {


        void initAdapter(RecyclerView recyclerView, int type);

        void getList(String userId);

        /*获取本地缓存好友列表*/
        void getHaveConnectList(List<Friends> friendsList);

        /**
         * ConnectingFragment calls this with the letter touched on its alphabet index bar.
         */
        void upCurrListIndex(String flage);
    }

}
