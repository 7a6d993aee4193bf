/*
 * Sends a password reset to the user API and, on success, leaves only the login screen open. The
 * constructor builds the API from the injected Retrofit and creates one loading dialog, which
 * verPass shows before the request and dismisses in both callbacks.
 */
package com.evvitor.niuniu.ui.present;

import android.app.Activity;

import com.evvitor.library.ActivityStack;
import com.evvitor.niuniu.api.UserApi;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.ui.contract.CommitPassContract;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class CommitPassPresent extends BasePresenter<CommitPassContract.Model> implements CommitPassContract.Presenter {

    private UserApi api;
    private LoadingDialog dialog;
    @Inject
    public CommitPassPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(UserApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    @Override
    public void verPass(String mobile, String code, String password) {
        dialog.show();
        // The API receives the password before the code, the reverse of this method's parameter
        // order.
        addSubscription(api.forgetPwd(mobile, password, code), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object data) {
                dialog.dismiss();
                // Finishes every stacked activity except the login one before navigating there and
                // finishing this screen, so Back does not return to the reset form.
                ActivityStack.getInstance().finishOthers(LoginActivity.class);
                ActivityNavigator.navigateTo(mActivity, LoginActivity.class);
                mActivity.finish();
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }
}
