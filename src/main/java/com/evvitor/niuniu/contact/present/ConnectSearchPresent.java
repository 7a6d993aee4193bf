/*
 * Sends a friend search to ConnectionApi together with the signed-in user's ID and passes the
 * returned BaseInfoModel to the model's onSuccess. Failures are dropped without telling the model.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;

import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.contract.ConnectSearchContract;
import com.evvitor.niuniu.model.BaseInfoModel;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ConnectSearchPresent extends BasePresenter<ConnectSearchContract.Model> implements ConnectSearchContract.Presenter {
    private ConnectionApi api;

    @Inject
    public ConnectSearchPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        // Retrofit builds the ConnectionApi implementation that searchFriend calls.
        api = retrofit.create(ConnectionApi.class);
    }


    @Override
    public void searchFriend(String search) {
        addSubscription(api.searchFriend(search, PreferenceHelper.getUserId()), new RetrofitCallback<BaseInfoModel>(mActivity) {
            @Override
            public void onSuccess(BaseInfoModel baseInfoModel) {
                mModel.onSuccess(baseInfoModel);
            }

            @Override
            public void onThrowable(String err) {

            }
        });
    }
}
