/*
 * Searches friends, groups and chat history as the user types, and shows each kind of result in
 * its own section. initData loads the local conversation list once and registers the activity as
 * the search box's text watcher. afterTextChanged stores the trimmed keyword in filterString and
 * passes it to searchConversation. That method fills the friend and group lists at once through
 * SameDataUtils and fills the chat-record list later through an async RongIMClient callback. The
 * result lists held in fields back the item click listeners set up in addListener, and each
 * section's "more" row opens MoreSearchDetailActivity with the current keyword.
 */
package com.evvitor.niuniu.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.NestedListView;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.present.ConnectSearchPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.ContactModel;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.widget.SameDataUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses ConnectSearchPresent as its presenter type. It watches its own search box and is also the
 * click listener for the three "more" rows.
 */
public class MsgSearchActivity extends BaseActivity<ConnectSearchPresent> implements TextWatcher, View.OnClickListener {

    @BindView(R.id.edit_title_search)
    ClearEditText editTitleSearch;
    @BindView(R.id.img_add_right)
    TextView imgAddRight;
    @BindView(R.id.ac_tv_search_no_results)
    TextView tv_search_no_results;
    @BindView(R.id.ac_iv_search_loading)
    ImageView iv_search_loading;

    @BindView(R.id.ac_ll_friend_list)
    LinearLayout ll_friend_list;
    @BindView(R.id.ac_ll_more_friends)
    LinearLayout ll_more_friends;

    @BindView(R.id.ac_ll_group_list)
    LinearLayout ll_group_list;
    @BindView(R.id.ac_ll_more_groups)
    LinearLayout ll_more_groups;

    @BindView(R.id.ac_ll_chatting_records_list)
    LinearLayout ll_chatting_records_list;
    @BindView(R.id.ac_ll_more_chatting_records)
    LinearLayout ll_more_chatting_records;

    @BindView(R.id.ac_lv_friends_list)
    NestedListView lv_friends_list;
    @BindView(R.id.ac_lv_groups_list)
    NestedListView lv_groups_list;
    @BindView(R.id.ac_lv_chatting_records_list)
    NestedListView lv_chatting_records_list;

    /**
     * Replaced by every non-empty search; the friend item click reads it by list position.
     */
    private List<Friends> friendList;
    /**
     * Replaced by every non-empty search; the group item click reads both the id and the name from
     * it by position.
     */
    List<ContactModel> groupList;
    List<ContactModel> searchModel;
    /**
     * Filled once from the local conversation list and used to match groups. Declared as ArrayList
     * so it can be put whole into the Intent for the groups "more" screen.
     */
    private ArrayList<Conversation> conversationList;
    /**
     * Replaced only by a chat-record callback whose keyword is still current, so item clicks index
     * the results on screen.
     */
    private List<SearchConversationResult> mSearchConversationResultsList; //会话内搜索数据源
    /**
     * Latest trimmed keyword, empty until the first edit. Async callbacks compare their own
     * keyword against it to drop stale results.
     */
    private String filterString = "";//搜索关键字

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Builds the activity component and injects this activity, which sets the presenter
        // through MsgSearchActivity_MembersInjector.
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Lists are created before the load and the listeners below, so later callbacks, clicks
        // and onDestroy find non-null lists.
        friendList = new ArrayList<>();
        groupList = new ArrayList<>();
        searchModel = new ArrayList<>();
        conversationList = new ArrayList<>();
        mSearchConversationResultsList = new ArrayList<>();
        // Asynchronous: group search reads conversationList, so a keyword typed before this load
        // returns is matched only against what has arrived so far.
        getConversationList();//获取本地会话列表
        editTitleSearch.addTextChangedListener(this);
        addListener();//列表点击事件
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, "  ab " becomes "ab". The field is set before the search starts, so the
        // callback's staleness check compares against this same trimmed value.
        filterString = s.toString().trim();
        searchConversation(s.toString().trim());
    }

    // 拿到会话列表数据源
    public void getConversationList() {
        // On success the conversations are appended; a null list is ignored. On failure the error
        // message is shown as a toast.
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations != null) {
                    conversationList.addAll(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.show(mContext, errorCode.getMessage());
            }
        });
    }

    private void searchConversation(String filterString) {
        // An empty keyword hides all three sections but leaves the result lists and list contents
        // as they were.
        if (TextUtils.isEmpty(filterString)) {
            ll_friend_list.setVisibility(View.GONE);
            ll_group_list.setVisibility(View.GONE);
            ll_chatting_records_list.setVisibility(View.GONE);
        } else {
            // Matches are put into lv_friends_list and also returned. The section shows when there
            // is at least one match, and its "more" row only when there are over three: 4 matches
            // show both, 3 show only the section.
            friendList = SameDataUtils.getInstance().getFriendsList(mContext, false, filterString, lv_friends_list);//好友
            if (friendList.size() > 0) {
                ll_friend_list.setVisibility(View.VISIBLE);
                if (friendList.size() > 3) {
                    ll_more_friends.setVisibility(View.VISIBLE);
                } else {
                    ll_more_friends.setVisibility(View.GONE);
                }
            } else {
                ll_friend_list.setVisibility(View.GONE);
            }
            // Groups are matched against the local conversation list rather than a separate
            // source, with the same one-or-more and over-three rule.
            groupList = SameDataUtils.getInstance().convertGroups(mContext, true, filterString, conversationList, lv_groups_list);//群组
            if (groupList.size() > 0) {
                ll_group_list.setVisibility(View.VISIBLE);
                if (groupList.size() > 3) {
                    ll_more_groups.setVisibility(View.VISIBLE);
                } else {
                    ll_more_groups.setVisibility(View.GONE);
                }
            } else {
                ll_group_list.setVisibility(View.GONE);
            }
            //会话内容搜索
            RongIMClient.getInstance().searchConversations(filterString, SameDataUtils.getInstance().getConversationType(), SameDataUtils.getInstance().getObjectName(), new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                @Override
                public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                    // The parameter shadows the field, so the outer field is named explicitly. If
                    // the user typed "a" and then "ab", a late result for "a" returns here and
                    // cannot overwrite the results for "ab".
                    if (!filterString.equals(MsgSearchActivity.this.filterString)) {
                        return;
                    }
                    // Stored before the list is filled so that clicks on the records list index
                    // into this result.
                    mSearchConversationResultsList = searchConversationResults;
                    if (mSearchConversationResultsList.size() > 0) {
                        ll_chatting_records_list.setVisibility(View.VISIBLE);
                        if (mSearchConversationResultsList.size() > 3) {
                            ll_more_chatting_records.setVisibility(View.VISIBLE);
                        } else {
                            ll_more_chatting_records.setVisibility(View.GONE);
                        }
                    } else {
                        ll_chatting_records_list.setVisibility(View.GONE);
                    }
                    //适配聊天记录
                    SameDataUtils.getInstance().convertStations(mContext, true, filterString, searchConversationResults, lv_chatting_records_list);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // A failed search hides the records section only if its keyword is still the
                    // current one. A stale failure leaves newer results on screen.
                    if (filterString.equals(MsgSearchActivity.this.filterString)) {
                        ll_chatting_records_list.setVisibility(View.GONE);
                        ll_more_chatting_records.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @OnClick(R.id.img_add_right)
    public void onViewClicked() {
        // The right-hand title button closes the search screen.
        mContext.finish();
    }

    /**
     * Chat records, friends and groups open the same detail screen, told apart by the "style"
     * extra: "2", "0" and "1". Only groups also get conversationList, for matching there.
     */
    @Override
    @OnClick({R.id.ac_ll_more_chatting_records, R.id.ac_ll_more_friends, R.id.ac_ll_more_groups})
    public void onClick(View v) {
        //更多好友  更多群聊  更多聊天记录
        Intent intent = new Intent(mContext, MoreSearchDetailActivity.class);
        intent.putExtra("filterString", filterString);
        switch (v.getId()) {
            case R.id.ac_ll_more_chatting_records:
                intent.putExtra("style", "2");
                startActivity(intent);
                break;
            case R.id.ac_ll_more_friends:
                intent.putExtra("style", "0");
                startActivity(intent);
                break;
            case R.id.ac_ll_more_groups:
                intent.putExtra("style", "1");
                intent.putExtra("list", conversationList);
                startActivity(intent);
                break;
            default:
                //不做操作
        }
    }

    private void addListener() {
        //聊天记录列表item点击事件
        lv_chatting_records_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the last accepted result list. One matching message opens that
                // conversation directly, passing its title and sent time. Several matches open
                // MsgSearchDetailActivity with the keyword, the result and flag 1.
                SearchConversationResult mData = mSearchConversationResultsList.get(position);
                Conversation mConversation = mData.getConversation();
                if (mData.getMatchCount() == 1) {
                    RongIM.getInstance().startConversation(mContext, mConversation.getConversationType(),
                            mConversation.getTargetId(), mData.getConversation().getConversationTitle(),
                            mData.getConversation().getSentTime());
                } else {
                    Intent detailIntent = new Intent(mContext, MsgSearchDetailActivity.class);
                    detailIntent.putExtra("filterString", filterString);
                    detailIntent.putExtra("searchConversationResult", mData);
                    detailIntent.putExtra("flag", 1);
                    startActivity(detailIntent);
                }
            }
        });
        //好友
        lv_friends_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Friends friends = friendList.get(position);
                // The private chat is titled with the nickname, or with the net name when the
                // nickname is empty.
                RongIM.getInstance().startPrivateChat(mContext, friends.getUid(), TextUtils.isEmpty(friends.getNick()) ? friends.getNetname() : friends.getNick());

            }
        });
        //群聊
        lv_groups_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The group id comes from getUser_id and the title from getFriend_nick of the
                // matched entry.
                RongIM.getInstance().startGroupChat(mContext, groupList.get(position).getUser_id(), groupList.get(position).getFriend_nick());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every result list and the conversation list.
        mSearchConversationResultsList.clear();
        friendList.clear();
        groupList.clear();
        conversationList.clear();
    }

}
