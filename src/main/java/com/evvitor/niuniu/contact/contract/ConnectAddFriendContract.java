/*
 * Declares the friend-circle screen's two sides. The presenter loads dynamic posts for a flag and
 * user id, changes the cover image from a URL, takes a list of BasicDatas and binds a RecyclerView
 * adapter. It is typed to Model, so it can switch load-more modes and update an ImageView on the
 * view.
 */
package com.evvitor.niuniu.contact.contract;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.model.db.BasicDatas;

import java.util.List;

/**
 *
 * Describe     朋友圈
 */

public class ConnectAddFriendContract {
    public interface Model extends MModel {

        void defaultMode();

        void noLoadMode();

        void updateImageView(ImageView imgView);
    }

    public interface Presenter extends IPresenter<ConnectAddFriendContract.Model> {
        void getDynamicPersonList(String flage, int userId);

        void changeDynamicBack(String url);

        void getFriendCircleList(List<BasicDatas> list);

        void initAdapter(RecyclerView recyclerView, String style,String userName);


    }
}
