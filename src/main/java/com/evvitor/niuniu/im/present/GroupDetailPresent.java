/*
 * Runs a group's detail screen: one member list feeds either a deletable vertical list or a
 * five-column grid, and user actions become ConnectionApi requests. On success, each request
 * updates the local database, the Rong IM state and the view model. membersList is shared by both
 * adapters, so each load or search clears and refills it in place and then notifies the adapter
 * that initAdapter built. initAdapter must run before getHaveGroupList, searchGroupMember or
 * getGroupDetail, because each of these notifies an adapter that only initAdapter creates. The
 * groupId field is filled by member loads and server responses and is read by the click handlers,
 * the delete button and the name updates.
 */
package com.evvitor.niuniu.im.present;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerDividerDecoration;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.activity.ContactsActivity;
import com.evvitor.niuniu.eventbus.GetContactEvent;
import com.evvitor.niuniu.im.activity.group.AllGroupPersonActivity;
import com.evvitor.niuniu.im.adapter.DeleteGroupPersonAdapter;
import com.evvitor.niuniu.im.contract.GroupDetailContract;
import com.evvitor.niuniu.message.activity.CreateGroupChatActivity;
import com.evvitor.niuniu.mine.adapter.NotFriendsAdapter;
import com.evvitor.niuniu.model.GroupChatModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.model.db.Groups;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;

import javax.inject.Inject;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Handles item clicks for the delete-mode adapter itself; the grid adapter gets its own anonymous
 * listener in initAdapter instead.
 */
public class GroupDetailPresent extends BasePresenter<GroupDetailContract.Model> implements BaseRecyclerAdapter.OnItemClickListener,GroupDetailContract.Presenter {
        /**
         * The one list both adapters read; the code here never reassigns it, only clears and
         * refills it, so a notify on the adapter shows the new contents.
         */
        private List<GroupMembers> membersList = new ArrayList<>();

        /**
         * Delete-mode button; in that mode its click sends the adapter's selected members to the
         * server for removal.
         */
        private TextView text_add_right;

        /**
         * Only one of these two adapters is built per initAdapter call, depending on the mode; the
         * other stays null.
         */
        private DeleteGroupPersonAdapter deleteAdapter;
        private NotFriendsAdapter groupAdapter;
        private RecyclerView rv_group;

        /**
         * Set from the first loaded member or from the server's detail response; read when
         * launching add or remove screens, by the delete button and by the nickname and group-name
         * updates.
         */
        private String groupId;
        /**
         * Loading dialog shown during exit and member removal, and dismissed on success or
         * failure.
         */
        private com.evvitor.niuniu.widget.LoadingDialog dialog = new com.evvitor.niuniu.widget.LoadingDialog(mActivity);
        private ConnectionApi api;

        @Inject
        public GroupDetailPresent(Activity activity, OkHttpClient client, Retrofit retrofit) {
                super(activity, client, retrofit);
                // One ConnectionApi proxy per presenter, used by every server call below.
                api = retrofit.create(ConnectionApi.class);
        }

        /**
         * Sets up the member list: a vertical list in delete mode, otherwise a five-column grid.
         *
         * @param rv_group        RecyclerView
         * @param textView        button that deletes the selected members
         */
        @Override
        public void initAdapter(RecyclerView rv_group, TextView textView, boolean isCurrentPerson, boolean isContainDelete) {
                this.text_add_right = textView;
                this.rv_group = rv_group;

                // Delete mode needs both flags; with either one false the grid is used, and
                // isCurrentPerson is passed on to the grid adapter.
                if (isContainDelete && isCurrentPerson) {
                        deleteAdapter = new DeleteGroupPersonAdapter(mActivity, textView, membersList);
                        this.rv_group.setLayoutManager(new LinearLayoutManager(mActivity));
                        // Draws 1dp divider lines in the background color between rows.
                        this.rv_group.addItemDecoration(new RecyclerDividerDecoration(mActivity, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(1, mActivity),
                            mActivity.getResources().getColor(R.color.background)));
                        this.rv_group.setAdapter(deleteAdapter);
                        deleteAdapter.setOnItemClickListener(this);
                        // Only delete mode has a selection for the "删除" click to read.
                        addListener();
                } else {
                        groupAdapter = new NotFriendsAdapter(mActivity, membersList, isCurrentPerson);
                        // Five columns with 2dp spacing between cells.
                        this.rv_group.setLayoutManager(new GridLayoutManager(mActivity, 5));
                        this.rv_group.addItemDecoration(new GridSpacingItemDecoration(5,

                            com.evvitor.library.utils.ScreenUtils.dpToPx(2, mActivity), false));
                        this.rv_group.setAdapter(groupAdapter);
                        groupAdapter.setOnItemClickListener(new NotFriendsAdapter.onItemClickListener() {
                                @Override
                                public void OnItemClick(int position, int key) {
                                        // 101: remove members, 100: add members, 102/103: open a member's profile
                                        if (position == 101) {
                                                // The request code passed on is the position value
                                                // itself, so the started screen's result comes back
                                                // under 101 for removal and 100 for adding.
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isDeleteGroupMember", true);
                                                bundle.putString("targetId", groupId);
                                                com.evvitor.niuniu.util.ActivityNavigator.startActivityForResult(mActivity, AllGroupPersonActivity.class, position, bundle);
                                        } else if (position == 100) {
                                                Bundle bundle = new Bundle();
                                                bundle.putBoolean("isAddGroupMember", true);
                                                bundle.putString("targetId", groupId);
                                                com.evvitor.niuniu.util.ActivityNavigator.startActivityForResult(mActivity, CreateGroupChatActivity.class, position, bundle);
                                        } else if (position == 102 || position == 103) {
                                                Bundle bundle = new Bundle();
                                                // Here key, not position, is the index into
                                                // membersList of the tapped member.
                                                bundle.putString("friendID", membersList.get(key).getUser_id());
                                                bundle.putString("groupName", membersList.get(key).getFriend_nick());
                                                com.evvitor.niuniu.util.ActivityNavigator.startActivity(mActivity, ContactsActivity.class, bundle);
                                        }
                                }
                        });
                }
        }

        /**
         * Shows the given group members.
         *
         * @param chatGroupLists
         */
        @Override
        public void getHaveGroupList(List<GroupMembers> chatGroupLists, boolean isContainMenu, boolean isDelete) {
                if (membersList != null) {
                        membersList.clear();
                }
                // Needs at least one member, because get(0) on an empty list throws; string
                // concatenation turns the id into a String.
                groupId = chatGroupLists.get(0).getGroupId() + "";
                membersList.addAll(chatGroupLists);
                // isDelete has to match the mode chosen in initAdapter, since only that mode's
                // adapter exists.
                if (isDelete) {
                        deleteAdapter.notifyDataSetChanged();
                } else {
                        groupAdapter.notifyDataSetChanged();
                        // Passes the creator flag to the grid adapter after the refresh.
                        groupAdapter.isCreated(isContainMenu);
                }
        }

        /**
         * Rebuilds membersList from members, keeping only those whose nickname contains the search
         * text; the match is case-sensitive, and members without a nickname are dropped. For
         * example, "an" keeps "Dan" but not "ANNA", and an empty search keeps every member that
         * has a nickname.
         */
        public void searchGroupMember(List<GroupMembers> members, String string, boolean isDelete) {
                membersList.clear();
                for (GroupMembers membersData : members) {
                        if (!TextUtils.isEmpty(membersData.getFriend_nick()) && membersData.getFriend_nick().contains(string)) {
                                membersList.add(membersData);
                        }

                        // As in getHaveGroupList, the flag must match the mode initAdapter built,
                        // or the adapter used here is null.
                        if (isDelete) {
                                deleteAdapter.notifyDataSetChanged();
                        } else {
                                groupAdapter.notifyDataSetChanged();
                        }
                }
        }

        /**
         * Loads the group details from the server and stores the members locally.
         */
        @Override
        public void getGroupDetail(String currentId, String groupId) {
                // The API takes the group id first and then the current user id; the response
                // replaces both the stored members and the shown list.
                addSubscription(api.getSingleGroupDetail(groupId, currentId), new RetrofitCallback<GroupChatModel>(mActivity) {

                        @Override
                        public void onSuccess(GroupChatModel status) {
                                membersList.clear();
                                // The field takes the server's group id, which later calls in this
                                // presenter then use.
                                GroupDetailPresent.this.groupId = status.getGroup();
                                // Stored members of this group are removed before createGroup
                                // builds the new list from the response.
                                DataBaseHelper.getInstance().syncDeleteGroupMembers(GroupDetailPresent.this.groupId);
                                List<GroupMembers> groupMembersList = UpdateDataUtils.getInstance().createGroup(status);
                                membersList.addAll(groupMembersList);
                                // Assumes grid mode, because only groupAdapter is refreshed here.
                                groupAdapter.notifyDataSetChanged();
                                // power "1" marks the group's creator
                                if (status.getPower().equals("1")) {
                                        groupAdapter.isCreated(true);
                                } else {
                                        groupAdapter.isCreated(false);
                                }
                                // Inside this callback groupId is the method argument, which
                                // shadows the field, so the model gets the stored group for the id
                                // the caller asked for.
                                mModel.setGroupDetail(DataBaseHelper.getInstance().getGroupsById(groupId));
                        }

                        @Override
                        public void onThrowable(String throwable) {
                                // On failure, membersList and the model keep their previous
                                // contents.
                                GroupDetailPresent.this.dialog.dismiss();
                        }
                });
        }

        /**
         * Saves the group to the contact list or removes it from there.
         *
         * @param group
         * @param preservation
         */
        @Override
        public void getPreservation(final Groups group, final String preservation) {
                // The preservation value goes unchanged to the server and then to the database;
                // the local copy and the model change only after the server succeeds, and failures
                // are ignored.
                addSubscription(api.getPreservation(group.getGroupId(), PreferenceHelper.getUserId(), preservation), new RetrofitCallback(mActivity) {

                        @Override
                        public void onSuccess(Object status) {
                                DataBaseHelper.getInstance().updateGroupMailList(group, preservation);
                                mModel.setGroupDetail(DataBaseHelper.getInstance().getGroupsById(group.getGroupId()));
                        }

                        @Override
                        public void onThrowable(String throwable) {
                        }
                });
        }

        /**
         * Leaves the group and removes its local data.
         */
        @Override
        public void exitGroup(final Groups group) {
                // Stays up until the server answers; the success path dismisses it before leaving
                // the screen.
                dialog.show();
                addSubscription(api.exitGroups(group.getGroupId(), PreferenceHelper.getUserId()), new RetrofitCallback(mActivity) {

                        @Override
                        public void onSuccess(Object status) {

                                // Once the server confirms the exit, the group's local message
                                // history is cleared, and in that callback the conversation itself
                                // is removed.
                                RongIM.getInstance().clearMessages(Conversation.ConversationType.GROUP, group.getGroupId(), new RongIMClient.ResultCallback<Boolean>() {

                                        @Override
                                        public void onSuccess(Boolean bool) {
                                                RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, group.getGroupId(), null);
                                                GroupDetailPresent.this.dialog.dismiss();
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode errorCode) {
                                                ToastUtils.showToast(GroupDetailPresent.this.mActivity, "\u9000\u51fa\u7fa4\u7ec4\u5931\u8d25");
                                                GroupDetailPresent.this.dialog.dismiss();
                                        }
                                });
                                // These steps run as soon as clearMessages is issued, without
                                // waiting for its callback, so the group row and its members are
                                // deleted and the screen closes whether or not clearing succeeds.
                                GroupDetailPresent.this.dialog.dismiss();
                                // A Groups built from the id alone is enough to identify the row
                                // to delete.
                                DataBaseHelper.getInstance().deleteGroups(new Groups(group.getGroupId()));
                                DataBaseHelper.getInstance().deleteGroupMembers(group.getGroupId());
                                // The caller receives result code 501 with an empty Intent.
                                GroupDetailPresent.this.mActivity.setResult(501, new Intent());
                                GroupDetailPresent.this.mActivity.finish();
                        }

                        @Override
                        public void onThrowable(String throwable) {
                                GroupDetailPresent.this.dialog.dismiss();
                        }
                });
        }

        /**
         * Changes the current user's nickname in the group.
         */
        @Override
        public void changeMyGroupName(final Groups group, final String myname) {
                // On success, the stored group, the user's own member entry, the shown member list
                // and the model all take the new nickname.
                addSubscription(api.changeMyGroupName(group.getGroupId(), PreferenceHelper.getUserId(), myname), new RetrofitCallback(mActivity) {

                        @Override
                        public void onSuccess(Object status) {
                                DataBaseHelper.getInstance().updateMyGroupName(group, myname);
                                DataBaseHelper.getInstance().updateMyGroupMembersName(group.getGroupId(), myname);
                                // Reloads members through the groupId field and refreshes them in
                                // grid mode with the menu shown; the other calls here use
                                // group.getGroupId() instead.
                                getHaveGroupList(DataBaseHelper.getInstance().getGroupMembers(groupId), true, false);
                                mModel.setGroupDetail(DataBaseHelper.getInstance().getGroupsById(group.getGroupId()));
                        }

                        @Override
                        public void onThrowable(String throwable) {
                                GroupDetailPresent.this.dialog.dismiss();
                        }
                });
        }

        /**
         * Changes the group notice or the group name.
         *
         * @param name       notice text
         * @param nickname   group name
         * @param group      the group
         * @param isMailList true sends the notice, false renames the group
         */
        @Override
        public void changeGroupName(final String name, final String nickname, final Groups group, final boolean isMailList) {
                // Both texts go to the server in one request; isMailList only decides what is done
                // locally after success.
                addSubscription(api.changeGroupName(name, nickname, PreferenceHelper.getUserId(), group.getGroupId()), new RetrofitCallback(mActivity) {

                        @Override
                        public void onSuccess(Object status) {
                                if (isMailList) {
                                        showNotice(name, group);
                                } else {
                                        DataBaseHelper.getInstance().updateGroupName(group.getGroupId(), nickname);
                                        // Updates the IM cache so conversation views show the new
                                        // name, using the groupId field and the group's stored
                                        // image URI.
                                        RongIM.getInstance().refreshGroupInfoCache(new Group(groupId, nickname, Uri.parse(group.getGroupImage())));
                                        mModel.setGroupDetail(DataBaseHelper.getInstance().getGroupsById(group.getGroupId()));
                                }
                        }

                        @Override
                        public void onThrowable(String throwable) {
                                GroupDetailPresent.this.dialog.dismiss();
                        }
                });
        }

        /**
         * Removes the given members from the group.
         */
        private void getGroupMembers(final ArrayList<String> list, final String groupId) {
                // Sends the selected user ids with the group id and current user id; the dialog
                // stays up until the server answers.
                dialog.show();
                addSubscription(api.getGroupMembers("0", list, groupId, PreferenceHelper.getUserId()), new RetrofitCallback<String>(mActivity) {

                        @Override
                        public void onSuccess(String status) {
                                GroupDetailPresent.this.dialog.dismiss();
                                // Members are deleted locally only after the server succeeds; the
                                // event then carries the members still stored for the group, and
                                // the screen closes.
                                DataBaseHelper.getInstance().deleteGroupMembers(groupId, list);
                                EventBus.getDefault().post(new GetContactEvent(DataBaseHelper.getInstance().getGroupMembers(groupId)));
                                GroupDetailPresent.this.mActivity.finish();
                        }

                        @Override
                        public void onThrowable(String throwable) {
                                GroupDetailPresent.this.dialog.dismiss();
                                ToastUtils.showToast(GroupDetailPresent.this.mActivity, "\u5220\u9664\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                });
        }

        private void addListener() {
                // Collects the user ids of the members selected in the delete adapter; the request
                // is still sent when nothing is selected, with an empty list.
                text_add_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                ArrayList<String> mList = new ArrayList<>();
                                for (GroupMembers strings : deleteAdapter.getGroupLists()) {
                                        mList.add(strings.getUser_id());
                                }
                                // Uses the groupId field as it stands at click time, so a member
                                // list must already have been loaded.
                                getGroupMembers(mList, groupId);
                        }
                });
        }

        /**
         * Opens the profile of the clicked member.
         */
        @Override
        public void onItemClick(View view, int position) {
                // position indexes membersList directly, since that list backs the delete
                // adapter's rows.
                Bundle bundle = new Bundle();
                bundle.putString("friendID", membersList.get(position).getUser_id());
                bundle.putString("groupName", membersList.get(position).getFriend_nick());
                com.evvitor.niuniu.util.ActivityNavigator.startActivity(mActivity, ContactsActivity.class, bundle);
        }

        /**
         *  Sends the group notice to all members.
         *
         * @param notice
         * @param group
         */
        private void showNotice(String notice, final Groups group) {
                // The notice text follows a prefix taken from a string resource; the ALL mention
                // marks the message for every member of the group.
                TextMessage textMessage = TextMessage.obtain(RongContext.getInstance().getString(R.string.group_notice_prefix) + notice);
                textMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.ALL, null, null));
                // Sent as a group message to the group's id, with no push content or push data.
                RongIM.getInstance().sendMessage(Message.obtain(group.getGroupId(), Conversation.ConversationType.GROUP, textMessage), null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {

                        }

                        @Override
                        public void onSuccess(Message message) {
                                // The event and finish happen only after the message is delivered.
                                // onError stores the notice but keeps the screen open. The stored group
                                // takes the new notice first, so the detail screen shows it.
                                storeNotice(group, notice);
                                mActivity.finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                storeNotice(group, notice);
                                ToastUtils.showToast(mActivity, "群公告发送失败");
                        }
                });
        }

        /** The server holds the notice already: the stored group takes it and listeners are told. */
        private void storeNotice(Groups group, String notice) {
                // Changes the caller's Groups object itself, so that same object is saved and then
                // posted with the event.
                group.setGroupNotice(notice);
                DataBaseHelper.getInstance().addGroup(group);
                EventBus.getDefault().post(new GetContactEvent(group));
        }
}
