/*
 * Ties the personal-info presenter, whose one action uploads a profile change, to an empty Model
 * that it is typed against through IPresenter.
 */
package com.evvitor.niuniu.mine.contract;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

import java.util.List;

import okhttp3.MultipartBody;

public class PersonInfoContract {

    public interface Presenter extends IPresenter<Model> {
        void updateContact(List<MultipartBody.Part> list, String nick, boolean isPhoto);
    }

    public interface Model extends MModel {
    }

}
