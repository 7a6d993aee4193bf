/*
 * Uploads a profile change, either an avatar or a nickname, as multipart parts. Once the server
 * answers, it writes the change to preferences, the local database and the Rong IM user info, then
 * tells listeners through a broadcast and an EventBus event. The loading dialog is shown before
 * the request and dismissed on both success and failure.
 */
package com.evvitor.niuniu.mine.present;

import android.app.Activity;
import android.net.Uri;

import com.evvitor.niuniu.api.UserApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.eventbus.GetContactEvent;
import com.evvitor.niuniu.mine.contract.PersonInfoContract;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.widget.LoadingDialog;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class PersonInfoPresent extends BasePresenter<PersonInfoContract.Model> implements PersonInfoContract.Presenter {
    private UserApi api;
    private LoadingDialog dialog;

    @Inject
    public PersonInfoPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(UserApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    /**
     * isPhoto decides how the response is read: when true, the returned string is taken as the new
     * avatar URL; when false, only nick is used and the response string is not read.
     */
    @Override
    public void updateContact(List<MultipartBody.Part> list, final String nick, final boolean isPhoto) {
        dialog.show();
        addSubscription(api.updateContact(list), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
                if (isPhoto) {
                    PreferenceHelper.setHeadPic(s);
                    DataBaseHelper.getInstance().updateFriendsPic(s);
                    // The nickname is read back from preferences, so the Rong user info pairs the
                    // new avatar with the name already stored.
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(PreferenceHelper.getUserId(), PreferenceHelper.getNickName(), Uri.parse(s)));
                } else {
                    PreferenceHelper.setNickName(nick);
                    DataBaseHelper.getInstance().updateFriendsName(nick);
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(PreferenceHelper.getUserId(), nick, Uri.parse(PreferenceHelper.getHeadPic())));
                    // Only the nickname branch closes the activity; an avatar change leaves the
                    // screen open.
                    mActivity.finish();
                }
                // Both branches end with the same two notifications, sent only after preferences
                // and the database hold the new value.
                BroadcastManager.getInstance(mActivity).sendBroadcast("update_contact");
                EventBus.getDefault().post(new GetContactEvent(100));
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }
}
