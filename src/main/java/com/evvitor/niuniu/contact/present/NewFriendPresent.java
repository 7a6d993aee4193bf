/*
 * Presenter for the new-friends screen. It drives three lists: pending friend requests, device
 * contacts matched to users on the server, and suggested groups. Each list is a field that its
 * RecyclerView adapter also holds, so the server callbacks change the field and then notify the
 * adapter. The matching path runs getMoblieData, then getContact, then findPhone. It checks the
 * contacts permission, reads phone numbers from the device, and sends them to the server.
 * Accepting a request or adding a phone contact updates local friend data and broadcasts
 * "update_contact".
 */
package com.evvitor.niuniu.contact.present;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.contact.adapter.NewFriendAdapter;
import com.evvitor.niuniu.contact.adapter.PhoneListAdapter;
import com.evvitor.niuniu.contact.adapter.UncultivatedAdapter;
import com.evvitor.niuniu.contact.contract.NewFriendContract;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.GroupChatModel;
import com.evvitor.niuniu.model.db.JContactEntity;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;

import com.evvitor.niuniu.widget.LoadingDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * The presenter registers itself as the request list's click, long-click and accept listener, so
 * those events return here with adapter positions.
 */
public class NewFriendPresent extends BasePresenter<NewFriendContract.Model> implements
        BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemLongClickListener, NewFriendAdapter.operationLister, NewFriendContract.Presenter {
    private ConnectionApi api;
    private LoadingDialog dialog;

    @Inject
    public NewFriendPresent(Activity mActivity, OkHttpClient client, Retrofit retrofit) {
        super(mActivity, client, retrofit);
        api = retrofit.create(ConnectionApi.class);
        // The dialog is created after super() so that it can use the mActivity assigned there.
        dialog = new LoadingDialog(this.mActivity);
    }

    private NewFriendAdapter adapter;

    /**
     * This list is shared by reference with NewFriendAdapter. Updates must change it in place and
     * then call notifyDataSetChanged.
     */
    private List<JContactEntity> list = new ArrayList<>();

    @Override
    public void initAdapter(RecyclerView recyclerView) {
        adapter = new NewFriendAdapter(mActivity, list);
        AppUtils.getInstance().setupRecyclerView(recyclerView, 0, 1);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLongListener(this);
        adapter.setLister(this);
    }

    /**
     * from phone
     */
    private PhoneListAdapter phoneListAdapter;
    /**
     * findPhone appends to this list and nothing clears it, so a second lookup adds its matches
     * after the first.
     */
    private List<BaseInfoModel> phoneList = new ArrayList<>();
    /**
     * This view is set only by initPhoneAdapter, and getContact writes to it when no contacts are
     * found. initPhoneAdapter must therefore run before getContact.
     */
    TextView tv_no_mobile_empty;

    @Override
    public void initPhoneAdapter(RecyclerView recyclerView, TextView tv_no_mobile_empty) {
        this.tv_no_mobile_empty = tv_no_mobile_empty;
        // The adapter receives this presenter along with the list it displays.
        phoneListAdapter = new PhoneListAdapter(mActivity, phoneList, this);
        AppUtils.getInstance().setupRecyclerView(recyclerView, 0, 1);
        recyclerView.setAdapter(phoneListAdapter);
    }

    /**
     * group chat
     */
    UncultivatedAdapter groupAdapter;
    private List<GroupChatModel> groupsList = new ArrayList<>();

    @Override
    public void initGroupAdapter(RecyclerView recyclerView) {
        // groupsList is also shared with this adapter and only ever grows.
        groupAdapter = new UncultivatedAdapter(mActivity, groupsList);
        AppUtils.getInstance().setupRecyclerView(recyclerView, 0, 1);
        recyclerView.setAdapter(groupAdapter);
    }

    @Override
    public void getNewFriendList() {
        // Each returned entry is marked as a pending request before it replaces the whole list.
        // Failures are ignored, so the old list stays on screen.
        addSubscription(api.getNewFriendList(PreferenceHelper.getUserId()), new RetrofitCallback<List<JContactEntity>>(mActivity) {
            @Override
            public void onSuccess(List<JContactEntity> models) {
                for (JContactEntity entity : models) {
                    entity.setRequest(true);
                }
                list.clear();
                list.addAll(models);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    @Override
    public void getPhoneGroupList() {
        addSubscription(api.getPhoneGroupList(PreferenceHelper.getUserId()), new RetrofitCallback<List<GroupChatModel>>(mActivity) {
            @Override
            public void onSuccess(List<GroupChatModel> models) {
                // An empty reply leaves the group list as it was. A non-empty one is appended
                // without clearing.
                if (models.size() > 0) {
                    groupsList.addAll(models);
                    groupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onThrowable(String error) {
            }
        });
    }



    @Override
    public void agreeOperation(JContactEntity model, int position) {
        dialog.show();
        // The position argument is not used inside this method. On success, updateItem changes the
        // entity in place, so its row redraws.
        addSubscription(api.agreeOperation(PreferenceHelper.getUserId(), model.getFid(),model.getNick()), new RetrofitCallback(mActivity) {
            @Override
            public void onSuccess(Object object) {
                updateItem(model);
                dialog.dismiss();
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void findPhone(ArrayList<String> phone, final ArrayList<BaseInfoModel> baseInfoModels) {
        // For each local contact, in order, every server entry with the same phone is given the
        // local display name and appended. For example, local "A" with 123 and a server entry for
        // 123 yield one row named A. If two local contacts share a number, the same server object
        // is added twice and ends up with the later name.
        addSubscription(api.findPhone(phone , PreferenceHelper.getUserId()), new RetrofitCallback<List<BaseInfoModel>>(mActivity) {
            @Override
            public void onSuccess(List<BaseInfoModel> models) {
                if (models.size() > 0) {
                    for (BaseInfoModel baseInfo : baseInfoModels) {
                        for (BaseInfoModel model : models) {
                            if (baseInfo.getPhone().equals(model.getPhone())) {
                                model.setNetname(baseInfo.getNetname());
                                phoneList.add(model);
                            }
                        }
                    }
                    phoneListAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onThrowable(String error) {
            }
        });
    }

    @Override
    public void addPhoneFriends(final BaseInfoModel model, final int position) {
        // The reason and inviteType are empty. Only a reply of "1" marks the row as a friend. That
        // row is found by the position captured at click time, so the list must not have shifted
        // since.
        addSubscription(api.addFriend(model.getFid(), "", model.getPhone(), "android", "", PreferenceHelper.getUserId()), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String s) {
                if (s.equals("1")) {
                    BroadcastManager.getInstance(mActivity).sendBroadcast("update_contact");
                    UpdateDataUtils.getInstance().addFriends(model.getFid(), model.getName(), model.getPic());
                    phoneList.get(position).setIf_my_friend("1");
                    phoneListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    /**
     * Clearing the request flag makes a later onItemClick pass friendType 2 instead of 3. The
     * entity is also stored as a friend, and its RongIM name and avatar are refreshed.
     */
    public void updateItem(JContactEntity entity) {
        entity.setRequest(false);
        UpdateDataUtils.getInstance().sendFriendRequest(entity.getFid(), false);
        UpdateDataUtils.getInstance().addFriends(entity.getFid(), entity.getNick(), entity.getHardpic());
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(entity.getFid(), entity.getNick(), Uri.parse(entity.getHardpic())));
        BroadcastManager.getInstance(mActivity).sendBroadcast("update_contact");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void agree(int position) {
        // The position must still index list, because the adapter reports it against the shared
        // list.
        JContactEntity contacts = list.get(position);
        agreeOperation(contacts, position);
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("contacts", list.get(position));
        bundle.putString("friendID", list.get(position).getFid());
        // A pending request opens the contact screen with type 3, and any other entry with type 2.
        // The request code is 1.
        bundle.putInt("friendType", list.get(position).isRequest() ? 3 : 2);
        ActivityNavigator.navigate(mActivity, ContactsActivity.class, 1, bundle);
    }

    @Override
    public void onLongListener(View view, final int position) {
        DialogManager.getInstance().showJumpDialog(mActivity, "删除", "确认", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String type) {
                // The entry is removed only from the local list, and no server call is made.
                list.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Column 0 (data1) holds the number for phone rows and column 1 holds the display name.
     * getContact reads them by those indexes.
     */
    private static final String[] PHONES_PROJECTION = new String[]{"data1", "display_name"};
    public void getMoblieData() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // A value other than 0 means the permission is not granted. The request uses code
                // 123 and returns without reading, so contacts are loaded only if this method or
                // getContact is called again later.
                if (PermissionChecker.checkSelfPermission(mActivity, "android.permission.READ_CONTACTS") != 0) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{"android.permission.READ_CONTACTS"}, 123);
                } else {
                    getContact();
                }
            } else {
                getContact();
            }
        } catch (Exception e) {
            ToastUtils.show(mActivity, "错误:" + e.getMessage());
        }
    }

    public void getContact() {
        // These two lists stay parallel: the same number is added to both in each loop step.
        ArrayList<BaseInfoModel> phoneModels = new ArrayList<>();
        ArrayList<String> phoneNumbers = new ArrayList<>();
        ContentResolver resolver = mActivity.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
            if (cursor != null && cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    BaseInfoModel infoModel = new BaseInfoModel();
                    // Spaces are stripped before matching, so "12 34" becomes "1234". A null
                    // number throws here and is reported by the catch below.
                    String phone = cursor.getString(0).replace(" ", "");
                    infoModel.setNetname(cursor.getString(1));
                    infoModel.setPhone(phone);
                    phoneNumbers.add(phone);
                    phoneModels.add(infoModel);
                }
            }
            // No contacts means no server call, and the empty label is shown instead.
            if (phoneModels.size() <= 0) {
                tv_no_mobile_empty.setVisibility(View.VISIBLE);
            } else {
                findPhone(phoneNumbers, phoneModels);
            }
        } catch (Exception e) {
            ToastUtils.show(mActivity, "错误:" + e.getMessage());
        }

        // The cursor is closed after the try/catch, so it is closed both when the read succeeds
        // and when an exception is caught.
        if (cursor != null) {
            cursor.close();
        }
    }

}
