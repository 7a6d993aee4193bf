/*
 * Runs the contacts list: friends come from the server or the local database, are sorted by pinyin
 * letter, and are shown in ContactAllAdapter over the shared list. The type passed to initAdapter
 * picks the mode. With -1, a header with new-friend, group, labor and company entries is attached,
 * and a row tap opens contact details. With any other value, a row tap returns the chosen contact
 * as the activity result and finishes. initAdapter must come before the loaders, upCurrListIndex
 * and addNewFriends, because they use the adapter, the RecyclerView and the header's badge.
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.contact.activity.NewFriendActivity;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity;
import com.evvitor.niuniu.contact.adapter.ContactAllAdapter;
import com.evvitor.niuniu.contact.contract.ConnectingContract;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.JContactEntity;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.pinyin.PinyinComparator;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ConnectingPresent extends BasePresenter<ConnectingContract.Model> implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener, ConnectingContract.Presenter {
    private ContactAllAdapter adapter;
    private View view;
    private TextView tv_unread;
    private List<Friends> list = new ArrayList<>();
    /**
     * -1 selects the browsing mode with a header; any other value selects the pick-and-return
     * mode.
     */
    private int type;
    private LoadingDialog dialog;
    private ConnectionApi api;
    private RecyclerView recyclerView;

    @Inject
    public ConnectingPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        dialog = new LoadingDialog(mActivity);
        api = retrofit.create(ConnectionApi.class);
    }


    /**
     * Scrolls to the first friend whose sort letter equals letter; if none matches, nothing
     * scrolls. For example, if the first B is at index 3, the target is position 4 with the header
     * and 3 without it.
     */
    @Override
    public void upCurrListIndex(String letter) {
        for (int i = 0; i < list.size(); i++) {
            if (letter.equals(list.get(i).getSortLetters())) {
                // the header view occupies position 0 when it is attached (type -1)
                adapter.MoveToPosition((LinearLayoutManager) recyclerView.getLayoutManager(), type == -1 ? i + 1 : i);
                break;
            }
        }
    }

    @Override
    public void initAdapter(RecyclerView recyclerView, int type) {
        this.recyclerView = recyclerView;
        this.type = type;
        adapter = new ContactAllAdapter(mActivity, list, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The header is inflated in every mode, so tv_unread exists even when the header is not
        // attached.
        initHead();
        if (type == -1) {
            adapter.setHeaderView(view);
        }
    }

    private void initHead() {
        view = LayoutInflater.from(mActivity).inflate(R.layout.layout_connect_head, null);
        View layout_connect_new_friend = view.findViewById(R.id.layout_connect_new_friend);
        View layout_connect_group_chat = view.findViewById(R.id.layout_connect_group_chat);
        View layout_connect_labor = view.findViewById(R.id.layout_connect_labor);
        View layout_connect_company = view.findViewById(R.id.layout_connect_company);
        tv_unread = view.findViewById(R.id.tv_unread);
        layout_connect_new_friend.setOnClickListener(this);
        layout_connect_group_chat.setOnClickListener(this);
        layout_connect_labor.setOnClickListener(this);
        layout_connect_company.setOnClickListener(this);
        // The badge shows the stored unread count and is hidden when that count is zero or below.
        if (PreferenceHelper.getUnredCount() > 0) {
            tv_unread.setVisibility(View.VISIBLE);
            tv_unread.setText(String.valueOf(PreferenceHelper.getUnredCount()));
        } else {
            tv_unread.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches all friends of userId; the result replaces the whole list through setUpData.
     */
    @Override
    public void getList(String userId) {
        addSubscription(api.getAllFriend(userId), new RetrofitCallback<List<Friends>>(mActivity) {
            @Override
            public void onSuccess(List<Friends> datas) {
                dialog.dismiss();
                // Clearing this flag makes the next loadCache read the database instead of the
                // server.
                PreferenceHelper.setIsFriends(false);
                // Ten or more friends select defaultMode; fewer select noLoadMode.
                if (datas.size() >= 10) {
                    mModel.defaultMode();
                } else {
                    mModel.noLoadMode();
                }
                setUpData(datas);
            }

            @Override
            public void onThrowable(String err) {
                // On failure only the dialog closes, and the list stays as it was.
                dialog.dismiss();
            }
        });
    }

    /**
     * Replaces the list with the given friends, sorted with PinyinComparator.
     */
    @Override
    public void getHaveConnectList(List<Friends> friends) {
        dialog.dismiss();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.clear();
        list.addAll(friends);
        Collections.sort(list, new PinyinComparator());
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps only entries that have both a uid and a netname. Each kept entry gets the current user
     * ID, sort letters from nick and netname, and the friend flag 1. Only kept entries are stored,
     * and null or empty input leaves an empty list and stores nothing.
     */
    private void setUpData(List<Friends> data) {
        list.clear();
        if (data != null && data.size() > 0) {
            for (Friends friends : data) {
                if (!TextUtils.isEmpty(friends.getUid()) && !TextUtils.isEmpty(friends.getNetname())) {
                    friends.setUser_id(PreferenceHelper.getUserId());
                    friends.setSortLetters(UpdateDataUtils.showSortLetters(friends.getNick(), friends.getNetname()));
                    friends.setIf_my_friend("1");
                    // The cached name is the nick, or the netname when nick is empty; a null
                    // hardpic gives a null portrait URI.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(friends.getUid(), TextUtils.isEmpty(friends.getNick()) ? friends.getNetname() : friends.getNick(), friends.getHardpic() == null ? null : Uri.parse(friends.getHardpic())));
                    list.add(friends);
                }
            }
            DataBaseHelper.getInstance().addFriendsList(list);//添加到数据库
        }
        Collections.sort(list, new PinyinComparator());
        adapter.notifyDataSetChanged();
    }

    /**
     * Refreshes the badge from the stored unread count and makes it visible.
     */
    public void addNewFriends(JContactEntity contact) {
        tv_unread.setText(String.valueOf(PreferenceHelper.getUnredCount()));
        tv_unread.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemClick(View view, int position) {
        // Header mode opens ContactsActivity with the friend's uid, the tapped position and the
        // private conversation type.
        if (type == -1) {
            Bundle bundle = new Bundle();
            bundle.putString("friendID", list.get(position).getUid());
            bundle.putInt("position", position);
            bundle.putSerializable("conversationType", Conversation.ConversationType.PRIVATE);
            ActivityNavigator.navigateTo(mActivity, ContactsActivity.class, bundle);
        } else {
            // Pick mode returns the ID, the display name (nick, else netname) and the picture to
            // the caller, then closes this screen.
            Intent intent = new Intent();
            intent.putExtra("contactID", list.get(position).getUid());
            intent.putExtra("contactName", TextUtils.isEmpty(list.get(position).getNick()) ? list.get(position).getNetname() : list.get(position).getNick());
            intent.putExtra("contactImage", list.get(position).getHardpic());
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // The new-friend entry resets the stored unread count to 0 and hides the badge. The other
        // three entries open UncultivatedActivity with type 0, 1 or 2.
        switch (view.getId()) {
            case R.id.layout_connect_new_friend:
                ActivityNavigator.navigateTo(mActivity, NewFriendActivity.class, bundle);
                PreferenceHelper.setUnredCount(0);
                tv_unread.setVisibility(View.GONE);
                break;
            case R.id.layout_connect_group_chat:
                bundle.putInt("type", 0);
                ActivityNavigator.navigateTo(mActivity, UncultivatedActivity.class, bundle);
                break;
            case R.id.layout_connect_labor:
                bundle.putInt("type", 1);
                ActivityNavigator.navigateTo(mActivity, UncultivatedActivity.class, bundle);
                break;
            case R.id.layout_connect_company:
                bundle.putInt("type", 2);
                ActivityNavigator.navigateTo(mActivity, UncultivatedActivity.class, bundle);
                break;
        }
    }

    /**
     * position indexes list directly; an index outside it throws IndexOutOfBoundsException.
     */
    public void deleteList(int position) {
        list.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * When the IsFriends flag is set, the server is asked directly. Otherwise stored friends are
     * shown if there are any, and an empty store or a read error falls back to the server.
     */
    public void loadCache() {
        if (PreferenceHelper.getIsFriends()) {
            getList(PreferenceHelper.getUserId());
        } else {
            try {
                List<Friends> friends = DataBaseHelper.getInstance().getFriendsList();
                if (friends.size() > 0 && friends != null) {
                    dialog.show();
                    getHaveConnectList(friends);
                } else {
                    getList(PreferenceHelper.getUserId());
                }
            } catch (Exception e) {
                getList(PreferenceHelper.getUserId());
            }

        }
    }

    /**
     * Drops the header view and empties the shared list.
     */
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        if (list != null) {
            list.clear();
        }
    }
}
