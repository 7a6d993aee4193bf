/*
 * Shows the messages of one conversation that match a keyword, and lets the user change the
 * keyword, scroll for more matches or open the chat at a match. initData reads the keyword and a
 * SearchConversationResult from the intent, registers the activity as the search box's TextWatcher
 * and then sets the box's text, which fires onTextChanged and runs the first search. Each search
 * asks RongIMClient for this conversation's match count and for a first page of matching messages;
 * both callbacks drop replies whose query no longer equals mFilterString. Scrolling to the bottom
 * pages further from the sent time of mLastMessage, and mCompleteFlag keeps the scroll listener
 * from starting a second page request while one is pending.
 */
package com.evvitor.niuniu.contact.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.custom.edittext.ClearEditText;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.adapter.MsgSearchDetailAadapter;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.widget.SameDataUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.SearchConversationResult;

import java.util.List;

public class MsgSearchDetailActivity extends BaseActivity<MainPresent> implements TextWatcher{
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

    /**
     * Current trimmed keyword. Every text change overwrites it, and each callback compares its own
     * query against it so that replies for an older keyword are ignored.
     */
    private String mFilterString;

    /**
     * Conversation being searched, taken from the intent extra "searchConversationResult"; its
     * type and target id scope every search and click in this activity.
     */
    private SearchConversationResult mResult;

    /**
     * List handed to the adapter. Each new search replaces it, load-more appends to it and then
     * notifies the adapter, and item clicks index into it by list position.
     */
    private List<Message> messagesList;

    private MsgSearchDetailAadapter mAdapter;

    /**
     * This conversation's match count for the keyword. More pages are loaded only while this is
     * greater than mMessageShowCount.
     */
    private int mMatchCount;

    /**
     * Running total of messages returned: set to the first page's size on each new search and
     * raised by each later page. Example: match count 250 and a first page of 100 allow paging;
     * after a second page of 100 the total is 200, still below 250.
     */
    private int mMessageShowCount;

    /**
     * Paging cursor: the last message of the most recent non-empty page, whose sent time is the
     * start time of the next searchMessages call.
     */
    private Message mLastMessage;

    /**
     * True while no load-more request is pending. initData sets it, the scroll listener clears it
     * before loading, and both load-more callbacks set it again.
     */
    private boolean mCompleteFlag;

    /**
     * Read from the intent extra "flag", -1 when the extra is absent.
     */
    private int mFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        lv_chatting_detail_list.setVisibility(View.VISIBLE);
        tv_rong_detail_name.setVisibility(View.VISIBLE);

        if (getIntent() != null)
        {
            mFilterString = getIntent().getStringExtra("filterString");
            mResult = getIntent().getParcelableExtra("searchConversationResult");
            mFlag = getIntent().getIntExtra("flag", -1);
        }

        mCompleteFlag = true;

        //搜索框
        editTitleSearch.setHint("查找聊天记录");
        //对话名称
        tv_rong_detail_name.setText(mResult.getConversation().getConversationTitle());
        // The listener is added before setText below, so setting the initial keyword fires
        // onTextChanged and runs the first search; with the order swapped, nothing would be
        // searched until the user edited the text.
        editTitleSearch.addTextChangedListener(this);
        //显示输入的关键字
        editTitleSearch.setText(mFilterString);
        //光标移到末尾
        editTitleSearch.setSelection(mFilterString.length());

        //监听器
        addListener();

    }

    /**
     * Bound to img_add_right by the view binding, which wraps it in a debouncing click listener;
     * the keyboard call runs before finish().
     */
    @OnClick({  R.id.img_add_right})
    public void onViewClicked() {
        //关闭软键盘
        KeyboardUtils.toggleSoftInput(mContext);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The field is stored before searching because the search callbacks test their query
        // against it; the most recent keystroke wins.
        mFilterString = s.toString().trim();
        searchConversation(s.toString().trim());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 搜索结果
     *
     * @param query
     */
    private void searchConversation(final String query)
    {
        // An empty keyword hides all three result views and calls no search. The caller trims the
        // text, so whitespace-only input also lands here.
        if (TextUtils.isEmpty(query))
        {
            ll_rong_detail.setVisibility(View.GONE);
            lv_chatting_detail_list.setVisibility(View.GONE);
            tv_search_no_results.setVisibility(View.GONE);
        }
        else
        {
            // Searches every conversation of this one's type, using the object names from
            // SameDataUtils. Only the entry with this target id is used, to get the total match
            // count that gates paging.
            RongIMClient.getInstance().searchConversations(query,  new Conversation.ConversationType[] { mResult.getConversation().getConversationType() },
                    SameDataUtils.getInstance().getObjectName(), new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                        @Override
                        public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                            // Stale reply: a later edit changed mFilterString, so this result
                            // belongs to an old keyword and is dropped.
                            if (!query.equals(mFilterString)) return;
                            for (SearchConversationResult scr : searchConversationResults)
                            {
                                // Only this conversation's result counts; the search covers every
                                // conversation of its type.
                                if (!scr.getConversation().getTargetId().equals(mResult.getConversation().getTargetId())) continue;
                                // A zero count shows the no-result text. Otherwise the count is
                                // kept for paging and the summary line is built.
                                if (scr.getMatchCount() == 0)
                                {
                                    //如果没有查询到
                                   bothData();
                                }
                                else {
                                    mMatchCount = scr.getMatchCount();
                                    ll_rong_detail.setVisibility(View.VISIBLE);
                                    lv_chatting_detail_list.setVisibility(View.VISIBLE);
                                    tv_search_no_results.setVisibility(View.GONE);

                                    SpannableStringBuilder builder = new SpannableStringBuilder();

                                    // Summary is the count-formatted string, then the keyword in
                                    // blue, then a closing string. For keyword "ab" the blue span
                                    // covers characters 0 to 2 of the keyword.
                                    builder.append(getString(R.string.ac_search_chat_detail, scr.getMatchCount()));
                                    SpannableStringBuilder sp = new SpannableStringBuilder(mFilterString);
                                    // INCLUSIVE_EXCLUSIVE does not stretch the span over text
                                    // added at its end, so the suffix appended next keeps the
                                    // default color.
                                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), 0, mFilterString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    builder.append(sp);
                                    builder.append(getString(R.string.ac_search_chat_detail_three));
                                    tv_rong_detail.setText(builder);
                                }
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                        }
                    });

            // First page: up to 100 matching messages from this conversation, with 0 passed as the
            // start time. It is sent right after the conversation search, without waiting for its
            // reply.
            RongIMClient.getInstance().searchMessages(mResult.getConversation().getConversationType(), mResult.getConversation().getTargetId(),  mFilterString,
                    100, 0, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            // Same stale-keyword guard as the conversation search.
                            if (!query.equals(mFilterString)) return;
                            //实际显示的消息数
                            mMessageShowCount = messages.size();
                            // The list is replaced rather than appended to, so a new keyword
                            // starts from an empty result set.
                            messagesList = messages;

                            // An empty page shows the same no-result text as a zero match count.
                            if (messagesList.size() == 0)
                            {
                                //如果没有查询到
                                bothData();
                            }
                            else {

                                ll_rong_detail.setVisibility(View.VISIBLE);
                                lv_chatting_detail_list.setVisibility(View.VISIBLE);
                                tv_search_no_results.setVisibility(View.GONE);

                                // A new adapter is built for each search, receiving the current
                                // keyword and the new list at construction.
                                mAdapter = new MsgSearchDetailAadapter(mContext, mFilterString, messagesList, mResult);

                                lv_chatting_detail_list.setAdapter(mAdapter);

                                // Sets the paging cursor for loadMoreChattingRecords.
                                mLastMessage = messages.get(messages.size() - 1);
                            }



                        }

                        // On failure the views are hidden only when the current keyword is empty;
                        // otherwise the previous results stay on screen.
                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {

                            //关键字为空时关闭布局
                            if (mFilterString.equals(""))
                            {
                                ll_rong_detail.setVisibility(View.GONE);
                                lv_chatting_detail_list.setVisibility(View.GONE);
                                tv_search_no_results.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * 当没有查询到数据
     */
    private void bothData(){
        //如果没有查询到
        ll_rong_detail.setVisibility(View.GONE);
        lv_chatting_detail_list.setVisibility(View.GONE);
        tv_search_no_results.setVisibility(View.VISIBLE);
        // Same pattern as the match summary: a prefix string, the keyword in a blue span, then a
        // suffix string.
        SpannableStringBuilder noResultBuilder = new SpannableStringBuilder();
        noResultBuilder.append(getString(R.string.ac_search_no_result_pre));

        SpannableStringBuilder noResult = new SpannableStringBuilder(mFilterString);
        noResult.setSpan(new ForegroundColorSpan(Color.parseColor("#0099ff")), 0, mFilterString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        noResultBuilder.append(noResult);
        noResultBuilder.append(getString(R.string.ac_search_no_result_suffix));

        tv_search_no_results.setText(noResultBuilder);
    }

    private void addListener()
    {

        // Opens the chat scrolled to the clicked message's sent time. Rows whose item is not a
        // Message are ignored, and the position indexes messagesList directly.
        lv_chatting_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if(parent.getItemAtPosition(position) instanceof Message) {
                    Conversation conversation = mResult.getConversation();
                    RongIM.getInstance().startConversation(mContext, conversation.getConversationType(),
                            conversation.getTargetId(), conversation.getConversationTitle(), messagesList.get(position).getSentTime());

                }
            }
        });

        // 监听器,监听是否滑到底部
        lv_chatting_detail_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Bottom reached when the last visible row is the last item. The non-zero check
                // keeps an empty list from counting. Example: first 90, 10 visible, 100 total
                // passes.
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount != 0)
                {
                    //如果匹配的总数大于展示的,说明有更多消息.
                    if (mMatchCount > mMessageShowCount)
                    {
                        //如果已经滑到底部了,并且已经加载完成

                        if (mCompleteFlag)
                        {
                            //设置为未完成
                            mCompleteFlag = false;
                            // onScroll keeps firing while the list rests at the bottom; the flag
                            // cleared above turns those calls into no-ops until a callback sets it
                            // again.
                            loadMoreChattingRecords();
                        }

                    }
                }
            }
        });
    }

    private void loadMoreChattingRecords(){
        Conversation conversation = mResult.getConversation();
        // The keyword at request time is captured so a reply arriving after further typing can be
        // recognised.
        final String keyword = mFilterString;

        // Next page of up to 100 matches, starting from the sent time of the last message already
        // loaded.
        RongIMClient.getInstance().searchMessages(conversation.getConversationType(), conversation.getTargetId(),
                mFilterString, 100, mLastMessage.getSentTime(), new RongIMClient.ResultCallback<List<Message>>() {

                    @Override
                    public void onSuccess(List<Message> messages) {

                        //设置为结束
                        mCompleteFlag = true;

                        // The flag is reset before this check, so a stale reply still lets paging
                        // resume; it just adds nothing.
                        if (!keyword.equals(mFilterString)) return;

                        //实际显示的消息数
                        mMessageShowCount += messages.size();

                        // The total is raised whatever happens, but the page is added only while
                        // the total stays within the match count. Example: count 250, total 200, a
                        // page of 100 makes it 300, so that page is not added.
                        if (mMatchCount >= mMessageShowCount)
                        {
                            messagesList.addAll(messages);
                            mAdapter.notifyDataSetChanged();
                        }

                        // An empty page leaves the cursor where it was.
                        if (messages.size() > 0) {
                            mLastMessage = messages.get(messages.size() - 1);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Failure only lets paging resume; the next scroll to the bottom retries
                        // from the same cursor.
                        mCompleteFlag = true;
                    }
                });
    }
}
