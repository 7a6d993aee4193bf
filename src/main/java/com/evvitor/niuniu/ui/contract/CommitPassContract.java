/*
 * Declares the contract for resetting a password: a presenter taking mobile, code and new
 * password, and an empty model.
 */
package com.evvitor.niuniu.ui.contract;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

public class CommitPassContract {

    public interface Model extends MModel {

    }

    public interface Presenter extends IPresenter<Model> {
        void verPass(String mobile,String code,String password);
    }
}
