/*
 * Declares the registration contract: the presenter requests a code for a phone, given a TextView,
 * and submits the sign-up fields, while the model is told of success.
 */
package com.evvitor.niuniu.ui.contract;

import android.widget.TextView;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

public class RegisterContract {

    public interface Model extends MModel {

        void onSuccess();
    }

    public interface Presenter extends IPresenter<Model> {

        void getCode(String phone, TextView textView);

        void registerCou(String phone, String code, String password, String passwordAff,String name, String userCou);
    }

}
