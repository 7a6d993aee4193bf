/*
 * Drives a contact picker for private and group chats. It loads friends from the local database,
 * or from the server when that cache is empty or throws, drops anyone already in the current
 * group, sorts the rest by pinyin letter and lists them. Each tap toggles a friend in the shared
 * ContactsPicker and mirrors the choice into the avatar strip (checkList), the friend list
 * (friendsList) and the id list (chatList). Confirming then adds the chosen ids to the existing
 * group, opens a private chat, or creates a new group and opens it in RongIM. initChooseAdapter
 * must run before loadCache or getList, because their results notify the adapter it creates.
 */
package com.evvitor.niuniu.im.present;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.api.ConnectionApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.contact.adapter.ContactAllAdapter;
import com.evvitor.niuniu.eventbus.GetContactEvent;
import com.evvitor.niuniu.im.contract.GroupContract;
import com.evvitor.niuniu.mine.adapter.MineImageAdapter;
import com.evvitor.niuniu.model.GroupChatModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.model.db.GroupMembers;
import com.evvitor.niuniu.widget.ContactsPicker;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.pinyin.PinyinComparator;
import com.lzy.imagepicker.bean.ImageItem;

import com.evvitor.niuniu.widget.pinyin.CharacterParser;

import com.evvitor.niuniu.widget.LoadingDialog;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class GroupChatPresent extends BasePresenter<GroupContract.Model> implements BaseRecyclerAdapter.OnItemClickListener, GroupContract.Presenter {
    private ContactAllAdapter adapter;//显示所有联系人的适配器
    private MineImageAdapter imageAdapter;//已选人员的头像
    private RecyclerView recyclerView;//通讯录
    private ConnectionApi api;
    /**
     * Set on each accepted tap in onItemClick and passed straight to the picker as the new state
     * of that row.
     */
    private boolean isSelect = false; //        当前点击是否为选中
    private List<Friends> list = new ArrayList<>();//所有联系人
    /**
     * friendsList and chatList are updated together at the same index, so entry 0 of one matches
     * entry 0 of the other; neither ever holds the current user.
     */
    private List<Friends> friendsList = new ArrayList<>();//将要聊天列表
    private ArrayList<String> chatList = new ArrayList<>();//将要聊天列表
    private ContactsPicker contactsPicker;//联系人选择器
    private ArrayList<ImageItem> checkList = new ArrayList<>();//被选中的
    private LoadingDialog dialog;
    /**
     * Filled only by loadCache; these members are filtered out of the contact list.
     */
    private ArrayList<GroupMembers> groupList = new ArrayList<>();
    private TextView tv_right;
    private EditText edit_search;
    /**
     * Set only by loadCache, from the first cached member; when non-empty, confirming adds people
     * to this group instead of starting a chat.
     */
    private String groupId;

    @Inject
    public GroupChatPresent(Activity context, OkHttpClient okHttpClient, Retrofit retrofit) {
        super( context, okHttpClient, retrofit );
        // The API proxy is built once and used for the friend fetch, group creation and adding
        // members.
        api = retrofit.create( ConnectionApi.class );
        dialog = new LoadingDialog( mActivity );
        contactsPicker = ContactsPicker.getInstance();
    }

    //    滚动到对应字母的位置
    @Override
    public void upCurrListIndex(String category) {
        // The list is pinyin-sorted, so the first match is the top of that letter's section; the
        // scroll target is one past it, e.g. a first "C" at index 3 scrolls to 4. Nothing moves if
        // no entry has the letter.
        for (int i = 0; i < list.size(); i++) {
            if (category.equals( list.get( i ).getSortLetters() )) {
                ContactAllAdapter.MoveToPosition( (LinearLayoutManager) recyclerView.getLayoutManager(), i + 1 );
                break;
            }
        }
    }


    /**
     * 加载adapter
     */
    @Override
    public void initChooseAdapter(RecyclerView recyclerView, RecyclerView recycler_choose, TextView tv_right, EditText edit_search, int type) {
        this.recyclerView = recyclerView;
        this.tv_right = tv_right;
        this.edit_search = edit_search;
        LinearLayoutManager manager = new LinearLayoutManager( mActivity );
        manager.setOrientation( LinearLayoutManager.HORIZONTAL );
        recycler_choose.setLayoutManager( manager );
        // Both adapters hold the same list objects as this presenter (checkList, list), so later
        // edits plus a notify are enough to refresh them.
        imageAdapter = new MineImageAdapter( mActivity, checkList, true );
        recycler_choose.setAdapter( imageAdapter );
        adapter = new ContactAllAdapter( mActivity, list, true );
        recyclerView.setLayoutManager( new LinearLayoutManager( mActivity ) );
        recyclerView.setAdapter( adapter );
        adapter.setOnItemClickListener( this );
        //        点击确定开始聊天或创建群组
        tv_right.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contactsPicker.getSelectedImages().size() >= 0) {
                    isPrivate();
                }
            }
        } );
    }

    //    获取朋友列表
    @Override
    public void getList(String uid) {
        dialog.show();
        addSubscription( api.getAllFriend( uid ), new RetrofitCallback<List<Friends>>( mActivity ) {
            @Override
            public void onSuccess(List<Friends> weChatFriends) {
                // Cleared first so a repeated fetch doesn't duplicate rows; the loadCache path
                // appends without clearing.
                list.clear();
                setUpData( weChatFriends );
                dialog.dismiss();

            }

            @Override
            public void onThrowable(String t) {
                dialog.dismiss();
            }
        } );
    }

    //    过滤已在群内的成员并刷新列表
    private void getHaveConnectList(List<Friends> wechatFriends) {
        // Removes from the passed list in place; j-- re-checks the slot the next element shifted
        // into, so adjacent matches are not skipped. The match compares the uid as a string with
        // user_id.
        for (GroupMembers groupMembers : groupList) {
            for (int j = 0; j < wechatFriends.size(); j++) {
                if (String.valueOf( wechatFriends.get( j ).getUid() ).equals( groupMembers.getUser_id() )) {
                    wechatFriends.remove( j );
                    j--;
                }
            }
        }
        // New friends are appended, then the whole list is re-sorted so section lookups in
        // upCurrListIndex keep working.
        list.addAll( wechatFriends );
        Collections.sort( list, new PinyinComparator() );
        adapter.notifyDataSetChanged();
    }

    /**
     * 处理返回数据
     */
    private void setUpData(List<Friends> weChatFriends) {
        List<Friends> contactItemList = new ArrayList<>();
        for (Friends friends : weChatFriends) {
            // Only uid, netname, hardpic and the sort letter are copied, so nick stays unset and
            // private chat titles for these rows fall back to netname.
            Friends contactItemBean = new Friends();
            contactItemBean.setUid( friends.getUid() + "" );
            contactItemBean.setNetname( friends.getNetname() );
            contactItemBean.setHardpic( friends.getHardpic() );
            // The section letter comes from the pinyin of the first character of the netname
            // alone.
            String pinyin = CharacterParser.getPinyin( friends.getNetname().charAt( 0 ) );
            contactItemBean.setSortLetters( pinyin );
            contactItemList.add( contactItemBean );
        }
        getHaveConnectList( contactItemList );
    }

    @Override
    public void onItemClick(View view, int position) {
        Friends chatBean = list.get( position );
        ImageItem chatMessage = new ImageItem();
        int selectLimit = contactsPicker.getSelectLimit();
        // Only a new pick past the picker's limit is refused; deselecting is always allowed.
        if (!contactsPicker.getSelectedImages().contains( chatBean ) && contactsPicker.getSelectedImages().size() >= selectLimit) {
            ToastUtils.show( mActivity, "最大选择100个人" );
        } else {
            // A fresh ImageItem is built on every tap; removing it from checkList relies on its
            // equality with the item added earlier.
            chatMessage.path = chatBean.getHardpic();
            if (contactsPicker.getSelectedImages().contains( chatBean )) {
                isSelect = false;
                checkList.remove( chatMessage );
                // The current user can be ticked and shows in the avatar strip and picker, but
                // never enters friendsList or chatList.
                if (!PreferenceHelper.getUserId().equals( String.valueOf( chatBean.getUid() ) )) {
                    friendsList.remove( chatBean );
                    chatList.remove( String.valueOf( chatBean.getUid() ) );
                }
            } else {
                isSelect = true;
                checkList.add( chatMessage );
                if (!PreferenceHelper.getUserId().equals( String.valueOf( chatBean.getUid() ) )) {
                    friendsList.add( chatBean );
                    chatList.add( String.valueOf( chatBean.getUid() ) );
                }
            }
            // The search field is shown once six or more avatars are picked and hidden below that.
            if (checkList.size() >= 6) {
                edit_search.setVisibility( View.VISIBLE );
            } else {
                edit_search.setVisibility( View.GONE );
            }
            // The picker's selection is updated after the local lists; adapter.replace then
            // redraws the tapped row.
            contactsPicker.addSelectedContactModel( position, chatBean, isSelect );
            imageAdapter.notifyDataSetChanged();
            adapter.replace( position, chatBean );
        }
        // The button label is refreshed even when a pick was refused, e.g. three picks show
        // "确定(3)".
        if (contactsPicker.getSelectedImages().size() <= 0) {//如果没选人
            tv_right.setText( "确定" );
        } else {
            tv_right.setText( "确定(" + contactsPicker.getSelectedImages().size() + ")" );
        }
    }

    //    根据选择结果：加入已有群、单聊或创建新群
    private void isPrivate() {
        ArrayList<Friends> selectedMsgs = contactsPicker.getSelectedImages();
        if (selectedMsgs.size() <= 0) {
            mActivity.finish();
        } else {
            // A known groupId always means adding to that group, whatever the count.
            if (!TextUtils.isEmpty( groupId )) {
                getGroupMembers( chatList, groupId );
            } else {
                // With zero or one other person picked, a private chat is opened and the screen
                // closes right away.
                if (chatList.size() <= 1) {
                    // chatList is empty while the picker is not only when just the current user
                    // was picked, so the picker's first entry supplies the id and name.
                    if (selectedMsgs.size() > 0 && chatList.size() <= 0) {
                        RongIM.getInstance().startPrivateChat( mActivity, selectedMsgs.get( 0 ).getUid(), TextUtils.isEmpty( selectedMsgs.get( 0 ).getNick() ) ? selectedMsgs.get( 0 ).getNetname() : selectedMsgs.get( 0 ).getNick() );
                    } else {
                        // Exactly one other friend: chatList and friendsList share index 0, and
                        // the title prefers nick over netname.
                        RongIM.getInstance().startPrivateChat( mActivity, chatList.get( 0 ), TextUtils.isEmpty( friendsList.get( 0 ).getNick() ) ? friendsList.get( 0 ).getNetname() : friendsList.get( 0 ).getNick() );
                    }
                    mActivity.finish();
                } else {
                    dialog.show();
                    // Two or more ids create a group; the current user's id travels as a separate
                    // argument.
                    addSubscription( api.createGroupChat( PreferenceHelper.getUserId(), chatList ), new RetrofitCallback<GroupChatModel>( mActivity ) {
                        @Override
                        public void onSuccess(GroupChatModel groupChatModel) {
                            dialog.dismiss();
                            UpdateDataUtils.getInstance().createGroup( groupChatModel );
                            RongIM.getInstance().startConversation( mActivity, Conversation.ConversationType.GROUP, groupChatModel.getGroup(), groupChatModel.getGroupname() );
                            mActivity.finish();
                            // Sent after the activity finishes; it only needs the new group id.
                            UpdateDataUtils.getInstance().sendCreateGroupMessage( groupChatModel.getGroup() );
                        }

                        @Override
                        public void onThrowable(String t) {
                            dialog.dismiss();
                            ToastUtils.show( mActivity, "创建群组失败，请重新创建" );
                        }
                    } );
                }
            }
        }
    }

    private void getGroupMembers(ArrayList<String> hellIds, String groupId) {
        dialog.show();
        // The literal "1" is sent as given, along with the picked ids, the group and the current
        // user.
        addSubscription( api.getGroupMembers( "1", hellIds, groupId, PreferenceHelper.getUserId() ), new RetrofitCallback<String>( mActivity ) {
            @Override
            public void onSuccess(String s) {
                dialog.dismiss();
                refreshData( contactsPicker.getSelectedImages() );
            }

            @Override
            public void onThrowable(String t) {
                dialog.dismiss();
                ToastUtils.show( mActivity, "添加失败，请重试" );
            }
        } );
    }

    /**
     * Turns the picker's selection into member rows for groupId, refreshes each one in RongIM's
     * user cache, saves the rows, broadcasts the group's stored members and closes the screen.
     */
    public void refreshData(ArrayList<Friends> selectedImages) {
        ArrayList<GroupMembers> groupMembers = new ArrayList<>();
        for (Friends friends : selectedImages) {
            GroupMembers groupMember = new GroupMembers();
            groupMember.setFriend_nick( friends.getNetname() );
            groupMember.setUser_id( friends.getUid() );
            groupMember.setHard_pic( friends.getHardpic() );
            groupMember.setGroupId( groupId );
            groupMembers.add( groupMember );
            // A missing avatar is passed as a null Uri rather than parsed.
            RongIM.getInstance().refreshUserInfoCache( new UserInfo( friends.getUid(), friends.getNetname(), friends.getHardpic() == null ? null : Uri.parse(friends.getHardpic()) ) );
        }
        // The database write comes before the read below, so the posted event already holds the
        // new members.
        DataBaseHelper.getInstance().addGroupMembers( groupMembers, groupId );
        EventBus.getDefault().post( new GetContactEvent( DataBaseHelper.getInstance().getGroupMembers( groupId ) ) );
        mActivity.finish();
    }

    /**
     * The group id is taken from the first cached member, so every entry is expected to belong to
     * that group.
     */
    public void loadCache(List<GroupMembers> groupList) {
        try {
            if (groupList != null && groupList.size() > 0) {
                this.groupList.addAll( groupList );
                groupId = this.groupList.get( 0 ).getGroupId();
            }
            List<Friends> friendsList = DataBaseHelper.getInstance().getFriendsList();
            if (friendsList != null && friendsList.size() > 0) {
                getHaveConnectList( friendsList );
            } else {
                getList( PreferenceHelper.getUserId() );
            }
        } catch (Exception e) {
            getList( PreferenceHelper.getUserId() );
        }
    }
}
