/*
 * Presenter for a friend's profile screen. It sets up a two-page pager of FriendDetailFragment
 * views and fills those pages later through initBlogDetail and initDynamicDetail. It also runs the
 * friend actions (add, look up details, delete, accept a request) against ConnectionApi. On
 * success it updates the local friend store through UpdateDataUtils, the RongIM user cache or
 * conversations, and the contact list through broadcasts, and on some paths it sets an activity
 * result and finishes the activity. A single LoadingDialog is shown and dismissed around these
 * calls.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.adapter.BaseFragmentAdapter;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.contract.FriendInfoContract;
import com.evvitor.niuniu.contact.fragment.FriendDetailFragment;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.JContactEntity;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.widget.LoadingDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class FriendInfoPresent extends BasePresenter<FriendInfoContract.Model> implements FriendInfoContract.Presenter {
    private final ConnectionApi api;
    private final LoadingDialog dialog;

    @Inject
    public FriendInfoPresent(Activity mActivity, OkHttpClient client, Retrofit retrofit) {
        super(mActivity, client, retrofit);
        api = retrofit.create(ConnectionApi.class);
        // The dialog is created after super() because it needs the mActivity that super assigns.
        dialog = new LoadingDialog(this.mActivity);
    }

    /**
     * Index 0 holds the blog page and index 1 the dynamic page, and the two fill methods below
     * reach them by those indexes. That means initAdapter must run first. Each call to initAdapter
     * appends two more fragments rather than replacing them.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void initAdapter(FragmentManager supportFragmentManager, ViewPager viewPager) {
        fragmentList.add(FriendDetailFragment.getInstance(0));
        fragmentList.add(FriendDetailFragment.getInstance(1));

        // The title argument is null, so the adapter gets only the fragment list.
        PagerAdapter adapter = new BaseFragmentAdapter(supportFragmentManager, null, fragmentList);
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so data pushed into the page that is not on screen
        // is not lost.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void addFriendAction(String friend_id, String phone, String reason, String inviteType, boolean isModify) {
        dialog.show();
        // The request includes the fixed platform string "android" and the caller's inviteType. A
        // reply of "1" sets result code 9 for the caller. Any other non-null reply records a
        // pending outgoing request for friend_id. The activity finishes only when the reply is
        // non-null.
        addSubscription(api.addFriend(friend_id, reason, phone, "android", inviteType, PreferenceHelper.getUserId()), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
                if (result != null) {
                    if (result.equals("1")) {
                        mActivity.setResult(9, new Intent());
                    } else {
                        UpdateDataUtils.getInstance().sendFriendRequest(friend_id, true);
                    }
                    mActivity.finish();
                }
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void searchFriend(String friendID) {
        // No dialog is shown before this request, although the callbacks dismiss it.
        addSubscription(api.findFriendDetails(friendID,PreferenceHelper.getUserId()), new RetrofitCallback<Friends>(mActivity) {
            @Override
            public void onSuccess(Friends model) {
                dialog.dismiss();
                if (model != null) {
                    // The displayed name falls back to netname when nick is empty. For example,
                    // nick "" with netname "Tom" gives "Tom". The local store still receives both
                    // raw values.
                    String nick = TextUtils.isEmpty(model.getNick()) ? model.getNetname() : model.getNick();
                    UpdateDataUtils.getInstance().setFriends(model, friendID,model.getNick(), model.getNetname());
                    // A null hardpic becomes a null avatar Uri, which avoids parsing null.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendID, nick, model.getHardpic() == null ? null : Uri.parse(model.getHardpic())));
                    mModel.setBaseInfo(model);
                    BroadcastManager.getInstance(mActivity).sendBroadcast("update_contact");
                }
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void deleteFriend(Friends friends, String userId, String friend_id, final int position) {
        dialog.show();
        // Steps run in order: server delete, then local IM messages. The conversation and the
        // local friend row are removed only after the messages clear. The broadcast then has the
        // contact list reload, and the activity closes only when every step succeeds.
        addSubscription(api.deleteFriend(friend_id, userId), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object object) {
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, friend_id, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // A null callback means the outcome of removing the conversation is not
                        // observed.
                        RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, friend_id, null);
                        DataBaseHelper.getInstance().deleteFriends(friend_id);
                        BroadcastManager.getInstance(mActivity).sendBroadcast("update_friend", String.valueOf(position));
                        mActivity.finish();
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtils.show(mActivity, "删除好友失败");
                        dialog.dismiss();
                    }
                });
            }
            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
                ToastUtils.show(mActivity, "删除失败");
            }
        });
    }

    @Override
    public void agreeOperation(String friendId, String nickName, JContactEntity model) {
        dialog.show();
        // On success the pending request for this friend is cleared, the friend is stored locally,
        // the contact list reloads, and result code 35 tells the caller.
        addSubscription(api.agreeOperation(PreferenceHelper.getUserId(), friendId,nickName), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object object) {
                dialog.dismiss();
                UpdateDataUtils.getInstance().sendFriendRequest(model.getFid(), false);
                UpdateDataUtils.getInstance().addFriends(model.getFid(), model.getNick(), model.getHardpic());
                BroadcastManager.getInstance(mActivity).sendBroadcast("update_contact");
                Intent intent = new Intent();
                mActivity.setResult(35, intent);
                mActivity.finish();
            }
            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }

    /**
     * There is no null check here, unlike initBlogDetail, and the cast assumes initAdapter already
     * filled index 1.
     */
    public void initDynamicDetail(List<BasicDatas> list) {
        FriendDetailFragment fragment = (FriendDetailFragment) fragmentList.get(1);
        fragment.setConactList(list);
    }

    public void initBlogDetail(List<BlogModel> list) {
        // A null list is skipped, so the blog page keeps whatever it showed before.
        if(list!=null) {
            FriendDetailFragment fragment = (FriendDetailFragment) fragmentList.get(0);
            fragment.setBlogList(list);
        }
    }
}
