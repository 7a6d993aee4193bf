/*
 * Declares the login screen contract: a model with no members of its own and a presenter for
 * password login, code login, code requests that drive a button, Alipay authorization and Alipay
 * one-click login.
 */
package com.evvitor.niuniu.ui.contract;

import android.widget.Button;

import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;

public class LoginContract {

    public interface Model extends MModel {

    }

    public interface Presenter extends IPresenter<Model> {

        void loginAction(String mobile, String account);

        void loginCode(String phone, String code);

        void getLoginCode(String phone, Button button);

        void loginAlipay(AlipayHelper alipayHelper);

        void oneClickLogin(String alipay, String authCode);
    }

}
