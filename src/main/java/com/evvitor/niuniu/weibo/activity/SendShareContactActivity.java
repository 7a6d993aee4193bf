/*
 * Sends a shared blog post to one chosen chat target, optionally followed by a typed text message,
 * from a small untitled window. initView must run before initData, which reads the "contactModel"
 * and "blogModel" extras, fills the views and wires the send and cancel buttons. Send posts a
 * ShareMessage, then a TextMessage when the trimmed input is non-empty, both to the same target id
 * and conversation type. It then sets result 16 and finishes. Cancel and back finish without
 * setting a result.
 */
package com.evvitor.niuniu.weibo.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.im.extend.ShareMessage;
import com.evvitor.niuniu.model.ImModel;
import com.evvitor.niuniu.model.db.BlogModel;

import io.rong.imkit.RongBaseNoActionbarActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imkit.widget.NineGridImageView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * 向指定目标发送消息界面
 */
public class SendShareContactActivity extends RongBaseNoActionbarActivity {

    private TextView mCancel;
    private TextView mSend;

    private TextView mContactName;
    private EditText mMessage;

    private AsyncImageView mTargetPortrait;
    private TextView mTargetName;
    private NineGridImageView iv_converge_msg;

    /**
     * Conversation target from the "contactModel" extra; its id and type address both outgoing
     * messages, and its type picks the portrait widget.
     */
    private ImModel contactModel;
    private BlogModel blogModel;
    /**
     * Cover image sent inside the ShareMessage, computed once in initData.
     */
    private String imageUrl;

    /**
     * requestWindowFeature has to come before setContentView, because Android rejects window
     * features once content is set. The zero-colour drawable makes the window background fully
     * transparent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rc_ac_contact_detail);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        mTargetPortrait = (AsyncImageView) findViewById(R.id.target_portrait);
        iv_converge_msg = (NineGridImageView) findViewById(R.id.iv_converge_msg);
        mTargetName = (TextView) findViewById(R.id.target_name);
        mContactName = (TextView) findViewById(R.id.contact_name);
        mMessage = (EditText) findViewById(R.id.message);
        mSend = (TextView) findViewById(R.id.send);
        mCancel = (TextView) findViewById(R.id.cancel);

        mCancel.requestFocus();

        // Touches outside the window do not close it, so only send, cancel or back end this
        // screen.
        setFinishOnTouchOutside(false);
    }

    private void initData() {
        // Both extras are used without null checks, so the caller must supply both.
        contactModel = (ImModel) getIntent().getSerializableExtra("contactModel");
        blogModel = (BlogModel) getIntent().getSerializableExtra("blogModel");
        // When the post's pic field is empty, hardpic is used directly; otherwise the first entry
        // of the list that parsePicUrls returns for pic is used.
        imageUrl = TextUtils.isEmpty(blogModel.getPic()) ? blogModel.getHardpic() : PicUrlUtils.parsePicUrls(blogModel.getPic()).get(0);
        // A group target shows the nine-grid image built from URLs parsed out of its hardpic. Any
        // other type hides the grid and loads hardpic as a single portrait.
        if (contactModel.getType().equals(Conversation.ConversationType.GROUP)) {
            iv_converge_msg.setVisibility(View.VISIBLE);
            mTargetPortrait.setVisibility(View.GONE);
            iv_converge_msg.setImagesData(PicUrlUtils.parsePicUrls(contactModel.getHardpic()));
        } else {
            iv_converge_msg.setVisibility(View.GONE);
            mTargetPortrait.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(contactModel.getHardpic(), mTargetPortrait);
        }

        mTargetName.setText(contactModel.getName());
        // The link label is set only for non-empty post text; otherwise contact_name keeps its
        // layout default.
        if (!TextUtils.isEmpty(blogModel.getTxt())) {
            mContactName.setText("[链接] " + blogModel.getTxt());
        }
        mMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replaces the text with the result of AndroidEmoji.ensure after every edit. The
                // selection is saved first because setText moves the cursor, and it is restored
                // afterwards.
                if (s != null) {
                    int selectionStart = mMessage.getSelectionStart();
                    int selectionEnd = mMessage.getSelectionEnd();
                    // Removing the watcher around setText stops the replacement from firing
                    // afterTextChanged again and recursing.
                    mMessage.removeTextChangedListener(this);
                    mMessage.setText(AndroidEmoji.ensure(s.toString()));
                    mMessage.addTextChangedListener(this);
                    mMessage.setSelection(selectionStart, selectionEnd);
                }
            }
        });

        //发送
        mSend.setOnClickListener(new View.OnClickListener() {//发送界面的点击事件
            @Override
            public void onClick(View v) {
                //发送分享消息
                ShareMessage shareMessage = ShareMessage.obtain(String.valueOf(blogModel.getId()), blogModel.getUid(), imageUrl, blogModel.getTxt());
                // The share message is sent first, with "你有一条新消息" as the push content. All
                // callbacks are empty, so the screen closes whatever the send outcome.
                RongIM.getInstance().sendMessage(Message.obtain(contactModel.getId(), contactModel.getType(), shareMessage),
                        "你有一条新消息", null, new IRongCallback.ISendMessageCallback() {
                            @Override
                            public void onAttached(io.rong.imlib.model.Message message) {

                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {

                            }

                            @Override
                            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                            }

                        });

                //转发文字
                String et_txt = mMessage.getText().toString().trim();
                // Input made only of spaces trims to "", so no text message is sent. Only in that
                // branch is the keyboard hidden here.
                if (!"".equals(et_txt)) {
                    TextMessage content = TextMessage.obtain(et_txt);
                    RongIM.getInstance().sendMessage(Message.obtain(contactModel.getId(), contactModel.getType(), content), null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(io.rong.imlib.model.Message message) {

                        }

                        @Override
                        public void onSuccess(io.rong.imlib.model.Message message) {

                        }

                        @Override
                        public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode e) {

                        }
                    });
                } else {
                    hideInputKeyBoard();
                }
                // ShareBlogActivity finishes itself on result code 16, so a send closes both
                // screens.
                setResult(16, new Intent());
                finish();
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                hideInputKeyBoard();
                finish();
            }
        });
    }

    /**
     * 隐藏输入软键盘
     */
    private void hideInputKeyBoard() {
        InputMethodManager im = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // Uses the message field's window token, so this only works while mMessage is attached.
        im.hideSoftInputFromWindow(mMessage.getWindowToken(), 0);
    }

    @Override
    public void onBackPressed() {
        // No result is set, so the caller does not get code 16 and stays open.
        finish();
    }
}
