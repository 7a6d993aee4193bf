/*
 * Presenter that saves a new nickname and phone for a friend on the server. setInfoMark shows a
 * loading dialog and sends the update, with the stored user ID, through a ConnectionApi built from
 * Retrofit. It reports the outcome to the view model as 1 for success or -1 for failure and
 * dismisses the dialog in both cases.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;

import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.contract.FriendInfoMarkContract;

import com.evvitor.niuniu.widget.LoadingDialog;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class FriendInfoMarkPresent extends BasePresenter<FriendInfoMarkContract.Model> implements FriendInfoMarkContract.Presenter {
    private ConnectionApi api;
    private LoadingDialog dialog;
    @Inject
    public FriendInfoMarkPresent(Activity mActivity, OkHttpClient client, Retrofit retrofit) {
        super(mActivity, client, retrofit);
        api = retrofit.create(ConnectionApi.class);
        // This line must follow the super call, because super sets mActivity and the dialog is
        // bound to it.
        dialog = new LoadingDialog(this.mActivity);
    }

    @Override
    public void setInfoMark(String friendID, String newName, String phone) {
        dialog.show();
        addSubscription(api.updateFriendNick(friendID, newName, phone, PreferenceHelper.getUserId()), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object object) {
                dialog.dismiss();
                mModel.onSuccess(1);
            }

            @Override
            public void onThrowable(String error) {
                mModel.onSuccess(-1);
                dialog.dismiss();
            }
        });
    }
}
