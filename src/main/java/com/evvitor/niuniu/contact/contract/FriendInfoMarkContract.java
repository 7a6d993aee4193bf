/*
 * Contract pairing setInfoMark, which takes a friend ID, nickname and phone, with the Model
 * callback onSuccess, which carries an int flag.
 */
package com.evvitor.niuniu.contact.contract;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

public class FriendInfoMarkContract {
public interface Model extends MModel {

    void onSuccess(int flages);

}
public interface Presenter extends IPresenter<FriendInfoMarkContract.Model> {

    void setInfoMark(String friendID,  String nickname,String phone);

    }
}
