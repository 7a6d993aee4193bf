/*
 * Shows full search results for one category (contacts, group chats or chat history), chosen by
 * the "style" extra, and reruns the search on each edit of the search box. initData reads the
 * starting query and labels the screen for the style. It then runs a search, attaches the text
 * watcher and attaches the list click handler, in that order. searchConversation hides the result
 * area for an empty query. Otherwise SameDataUtils filters contacts and groups synchronously,
 * while history is searched asynchronously through RongIMClient. The click handler indexes the
 * stored result lists by position to open a private, group or conversation screen, or a
 * per-conversation detail search.
 */
package com.evvitor.niuniu.contact.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.ContactModel;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.widget.SameDataUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

public class MoreSearchDetailActivity extends BaseActivity<MainPresent> implements TextWatcher {
    @BindView(R.id.edit_title_search)
    ClearEditText editTitleSearch;
    @BindView(R.id.img_add_right)
    TextView imgAddRight;
    @BindView(R.id.tv_rong_detail_name)
    TextView tv_rong_detail_name;
    @BindView(R.id.tv_rong_detail)
    TextView tv_rong_detail;
    @BindView(R.id.ac_tv_search_no_results)
    TextView tv_search_no_results;
    @BindView(R.id.ll_rong_detail)
    LinearLayout ll_rong_detail;
    @BindView(R.id.lv_chatting_detail_list)
    ListView lv_chatting_detail_list;
    private String content;
    /**
     * History matches from the last successful search, reset to empty on an error. The click
     * handler indexes this list by row position.
     */
    private List<SearchConversationResult> searchConversationResults;

    /**
     * Contact matches that SameDataUtils returned for the current query. Row positions are mapped
     * back to friends through this list.
     */
    private List<Friends> friendList;
    private List<ContactModel> groupList;
    /**
     * Source group conversations from the "list" extra, which convertGroups filters on each query.
     */
    private ArrayList<Conversation> conversationList;

    /**
     * Category code read from the "style" extra as a string. It is compared with "0", "1" and "2"
     * on every search and click.
     */
    private String style;
//风格，0代表联系人，1代表群聊，2代表聊天记录
    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent).activityModule(activityModule).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        searchConversationResults = new ArrayList<>();
        friendList = new ArrayList<>();
        groupList = new ArrayList<>();
        lv_chatting_detail_list.setVisibility(View.VISIBLE);
        ll_rong_detail.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            content = getIntent().getStringExtra("filterString");
            style = getIntent().getStringExtra("style");
            if (style.equals("0")) {//风格，0代表联系人
                editTitleSearch.setHint("联系人");
                tv_rong_detail.setText("联系人");
            } else if (style.equals("1")) {//风格，1代表群聊
                editTitleSearch.setHint("群聊");
                tv_rong_detail.setText("群聊");
                conversationList = (ArrayList<Conversation>) getIntent().getSerializableExtra("list");
            } else if (style.equals("2")) {//风格，2代表聊天记录
                editTitleSearch.setHint("聊天记录");
                tv_rong_detail.setText("聊天记录");
            }
        }
        // The text is set before the watcher is attached, so this line does not trigger a search;
        // the explicit call below runs the first one.
        editTitleSearch.setText(content);
        searchConversation(content);
        editTitleSearch.addTextChangedListener(this);
        addListener();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each edit updates content, which the click handler later forwards as the filter string
        // for the detail screen.
        content = s.toString().trim();
        searchConversation(content);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void searchConversation(final String content) {
        // An empty query hides the header, the list and the no-results text, so nothing from a
        // previous search stays visible.
        if (TextUtils.isEmpty(content)) {
            ll_rong_detail.setVisibility(View.GONE);
            lv_chatting_detail_list.setVisibility(View.GONE);
            tv_search_no_results.setVisibility(View.GONE);
        } else {
            ll_rong_detail.setVisibility(View.VISIBLE);
            lv_chatting_detail_list.setVisibility(View.VISIBLE);
            // The no-results text is hidden at the start of each search; only the history error
            // path shows it again.
            tv_search_no_results.setVisibility(View.GONE);
            if (style.equals("0")) {//风格，0代表联系人
                // The list view is passed in with the query, and the returned matches are kept so
                // a tapped row position can be mapped to a friend.
                friendList = SameDataUtils.getInstance().getFriendsList(mContext, false, content, lv_chatting_detail_list);
            } else if (style.equals("1")) {//风格，1代表群聊
                groupList = SameDataUtils.getInstance().convertGroups(mContext, false, content, conversationList, lv_chatting_detail_list);
            } else if (style.equals("2")) {//风格，2代表聊天记录
                // History search is asynchronous: results arrive in the callback, and until then
                // clicks still index the previous results.
                RongIMClient.getInstance().searchConversations(content, SameDataUtils.getInstance().getConversationType(), SameDataUtils.getInstance().getObjectName(), new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                    @Override
                    public void onSuccess(List<SearchConversationResult> searchConversationResult) {
                        // The results are kept so the click handler can look up the tapped row by
                        // position.
                        searchConversationResults = searchConversationResult;
                        SameDataUtils.getInstance().convertStations(mContext, false, content, searchConversationResult, lv_chatting_detail_list);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        if (TextUtils.isEmpty(content)) {
                            ll_rong_detail.setVisibility(View.GONE);
                            lv_chatting_detail_list.setVisibility(View.GONE);
                            tv_search_no_results.setVisibility(View.GONE);
                        } else {
                            // On failure the stored results are emptied and the list is replaced
                            // by the no-results text.
                            searchConversationResults = new ArrayList<>();
                            lv_chatting_detail_list.setVisibility(View.GONE);
                            tv_search_no_results.setVisibility(View.VISIBLE);
                        }

                    }
                });
            }
        }
    }

    private void addListener() {
        lv_chatting_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks branch on style again, so each position is read against the list that
                // style last filled.
                if (style.equals("0")) {//风格，0代表联系人
                    // The chat title is the friend's nickname, or the net name when the nickname
                    // is empty.
                    RongIM.getInstance().startPrivateChat(mContext,
                            friendList.get(position).getUid(),
                            TextUtils.isEmpty(friendList.get(position).getNick()) ? friendList.get(position).getNetname() : friendList.get(position).getNick());
                } else if (style.equals("1")) {//风格，1代表群聊
                    RongIM.getInstance().startGroupChat(mContext,
                            groupList.get(position).getUser_id(),
                            groupList.get(position).getFriend_nick());
                } else {//风格，2代表聊天记录
                    SearchConversationResult searchConversationResult = searchConversationResults.get(position);
                    Conversation c = searchConversationResult.getConversation();
                    // A conversation with exactly one matching message opens directly. With more
                    // matches, the detail search opens with the current query, the result and flag
                    // 1.
                    if (searchConversationResult.getMatchCount() == 1) {
                        RongIM.getInstance().startConversation(mContext, c.getConversationType(), c.getTargetId(), searchConversationResult.getConversation().getConversationTitle(), searchConversationResult.getConversation().getSentTime());
                    } else {
                        Intent it = new Intent(mContext, MsgSearchDetailActivity.class);
                        it.putExtra("filterString", content);
                        it.putExtra("searchConversationResult", searchConversationResult);
                        it.putExtra("flag", 1);
                        startActivity(it);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // friendList and groupList start as empty lists in initData and afterwards hold whatever
        // SameDataUtils returned.
        friendList.clear();
        groupList.clear();
        // only set for group chat search
        if (conversationList != null) {
            conversationList.clear();
        }
    }
}
