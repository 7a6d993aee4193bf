/*
 * Shows the state of one transfer message and lets the recipient accept it. initData reads the
 * TransferAccountsMessage and its direction from the Intent and asks the presenter for details.
 * onDetailsSuccess parses fstate, and getStatus draws icon, state line, tip and amount for waiting
 * (0), received (1) or returned (2), worded for sender or receiver. Accepting calls the presenter;
 * onReceiveSuccess redraws as received and sends a new transfer message to the sender over RongIM.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.im.extend.CurrentUser;
import com.evvitor.niuniu.im.extend.TransferAccountsMessage;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.mine.contract.WalletContract;
import com.evvitor.niuniu.mine.present.WalletPresent;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongIM;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class TransferAccountsDetailActivity extends BaseActivity<WalletPresent> implements View.OnClickListener,WalletContract.Model {

    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_trans_money)
    TextView tv_trans_money;
    @BindView(R.id.tv_trans_time)
    TextView tv_trans_time;
    @BindView(R.id.tv_collect_money_time)
    TextView tv_collect_money_time;
    @BindView(R.id.iv_trans_state)
    ImageView iv_trans_state;
    @BindView(R.id.tv_trans_state)
    TextView tv_trans_state;
    @BindView(R.id.tv_trans_tip)
    TextView tv_trans_tip;
    @BindView(R.id.tv_trans_reback_tip)
    TextView tv_trans_reback_tip;
    @BindView(R.id.ll_confirm_collect_money)
    LinearLayout ll_confirm_collect_money;
    @BindView(R.id.btn_trans_finish)
    Button btn_trans_finish;

    /**
     * Stays 0 until the detail reply arrives, so a tap on the tip before then is treated as the
     * waiting state and ignored.
     */
    private int status = 0;//转账状态
    /**
     * messageDirection holds a Message.MessageDirection name and is read only in the waiting
     * state. content is the state line built in getStatus.
     */
    private String messageDirection ,content;//消息方向
    //声明实体类
    private TransferAccountsMessage message;
    private RedEnvelopesModel redEnvelopesModel;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_accounts_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("转账详情");
        // The "查看零钱" links are ClickableSpans, which only take taps with a LinkMovementMethod.
        tv_trans_tip.setMovementMethod(LinkMovementMethod.getInstance());
        tv_trans_reback_tip.setMovementMethod(LinkMovementMethod.getInstance());
        // The detail request reads this message's coupon and order, and every later branch reads
        // its user ids and amount.
        message = getIntent().getParcelableExtra("transferAccountsMessage");//实体对象
        messageDirection = getIntent().getStringExtra("messageDirection");//消息方向
        //请求网络
        mPresenter.getRedPacketDetail(message.getTransferCoupon(), message.getTransferOrder());
    }


    @Override
    @OnClick({R.id.tv_trans_tip,R.id.btn_trans_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            // Collects the transfer for the viewer. The presenter answers through
            // onReceiveSuccess, which redraws the screen and notifies the sender.
            case R.id.btn_trans_finish://收钱
                mPresenter.getRedPacket(message.getTransferSourceUserId(), "0",message.getTransferCoupon());
                break;
            case R.id.tv_trans_tip:
                // The tip opens the wallet only after the transfer has left the waiting state, and
                // only for a viewer who is not the sender. This covers the receiver's plain "查看零钱"
                // text in state 1.
                if(status != 0){//待收钱不能跳转
                    if(!CurrentUser.getUserId().equals(message.getTransferSourceUserId())){
                        ActivityNavigator.startActivity(mContext, WalletActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * Link-style span with a colour and no underline. The click receives the host TextView; a span
     * in tv_trans_tip or tv_trans_reback_tip opens the wallet.
     */
    class TransferClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.color_6A7D95));
            ds.setUnderlineText(false);
        }

        /**
         * The view passed in is the TextView holding the span, so its id decides whether the
         * wallet opens.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_trans_tip:
                case R.id.tv_trans_reback_tip:
                    ActivityNavigator.startActivity(mContext, WalletActivity.class);
                    break;
            }
        }
    }

    /**
     * 根据status显示转账状态
     */
    private void getStatus(int status) {
        // Records the drawn state for onClick, then sets icon, state line, tip and accept panel
        // for that state. For any value other than 0, 1 or 2, only the state line and amount are
        // set, and content keeps its earlier value.
        this.status = status;
        switch (status) {
            case 0: // 等待对方收钱
                ImageLoader.loadRoundedImage(R.drawable.jrmf_ic_trans_wait,iv_trans_state,0);
                // The waiting state decides the viewer's side by message direction. States 1 and 2
                // instead compare the current user id with the transfer's source user.
                if(messageDirection.equals(Message.MessageDirection.SEND.name())){//发送消息为发送者
                    content = "待"+ CurrentUser.getNameById(message.getTransferReceiveUserId())+"确认收钱";
                    ll_confirm_collect_money.setVisibility(View.INVISIBLE);
                    tv_trans_tip.setVisibility(View.VISIBLE);
                    tv_trans_tip.setText(mContext.getResources().getString(R.string.jrmf_trans_unconfirm_back));
                }else {//发送者为接收者
                    content = "待确认收钱";
                    ll_confirm_collect_money.setVisibility(View.VISIBLE);
                    tv_trans_tip.setVisibility(View.INVISIBLE);
                    // The clickable span runs from just after the first "。" to the end, so for
                    // "A。B" it covers "B". With no "。", indexOf gives -1 and the span covers the
                    // whole string.
                    String string = mContext.getResources().getString(R.string.jrmf_reback_tip);
                    SpannableString spanStr = new SpannableString(string);
                    spanStr.setSpan(new TransferClickableSpan(),
                            string.indexOf("。") + 1, string.length(),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_trans_reback_tip.setText(spanStr);
                }
                break;
            case 1: // 成功
                tv_trans_tip.setVisibility(View.VISIBLE);
                ll_confirm_collect_money.setVisibility(View.INVISIBLE);
                ImageLoader.loadRoundedImage(R.drawable.jrmf_ic_trans_succ,iv_trans_state,0);
                if(CurrentUser.getUserId().equals(message.getTransferSourceUserId())){//转账发送人
                    // The sender sees the receiver's name from RongIM's user cache. The receiver
                    // gets plain text, which onClick, not a span, turns into a wallet link.
                    content =  RongUserInfoManager.getInstance().getUserInfo(message.getTransferReceiveUserId()).getName() + "已收钱";
                    tv_trans_tip.setText(mContext.getResources().getString(R.string.jrmf_trans_sender_money));
                    tv_trans_tip.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                }else {//转账接收人
                    content = "已收钱";
                    tv_trans_tip.setText("查看零钱");
                    tv_trans_tip.setTextColor(mContext.getResources().getColor(R.color.color_6A7D95));
                }
                break;
            case 2: // 退回
                ll_confirm_collect_money.setVisibility(View.INVISIBLE);
                ImageLoader.loadRoundedImage(R.drawable.jrmf_ic_trans_reback,iv_trans_state,0);
                if(CurrentUser.getUserId().equals(message.getTransferSourceUserId())){//转账发送人
                    content = CurrentUser.getNameById(message.getTransferReceiveUserId())+  "已退还";
                    tv_trans_tip.setVisibility(View.VISIBLE);
                    String string = mContext.getResources().getString(R.string.jrmf_trans_back_to_wallet);
                    SpannableString spannableString = new SpannableString(string);
                    // Same span rule as the waiting state, but split at the first full-width
                    // comma.
                    spannableString.setSpan(new TransferClickableSpan(), string.indexOf("，") + 1, string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_trans_tip.setText(spannableString);
                }else {//转账接收人
                    content = "已退还";
                    // GONE rather than INVISIBLE, so in the receiver's returned view the tip takes
                    // no space.
                    tv_trans_tip.setVisibility(View.GONE);
                }
                break;
        }
        tv_trans_state.setText(content);

        // The amount comes from the message, not from the detail reply, and is prefixed with ¥.
        tv_trans_money.setText("¥"+message.getTransferAmount());

    }

    //获得收款人和发款人的消息交互
    private void sendTransBaceAndReceiveMessage(String state) {
        // The current user, who is accepting, goes in the slot after the original sender's id.
        String TargetId = CurrentUser.getUserId();
        String content;
        // "1" picks the received wording; any other state gets the returned wording.
        if("1".equals(state)){
            content = getString(R.string.jrmf_had_receive_money);
        }else {
            content = getString(R.string.jrmf_had_back_money);
        }

        TransferAccountsMessage transferAccountsMessage = TransferAccountsMessage.obtain(message.getTransferOrder(), message.getTransferAmount(), message.getTransferSourceUserId(), TargetId, content, state, message.getTransferCoupon());
        // The reply is sent only when RongIM and its client both exist; otherwise nothing is sent
        // and nothing is reported.
        if (RongIM.getInstance() != null && RongIM.getInstance().getRongIMClient() != null) {
            // Sent as a private message to the original sender, with the receive tip as push text.
            // A failure is only logged, and success needs no action.
            RongIM.getInstance().getRongIMClient().sendMessage(Conversation.ConversationType.PRIVATE, message.getTransferSourceUserId(), transferAccountsMessage, getString(R.string.jrmf_receive_message_tip), (String) null,
                    new RongIMClient.SendMessageCallback() {
                        @Override
                        public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                            Log.e("", "发送转账消息失败:" + errorCode.toString());
                        }

                        @Override
                        public void onSuccess(Integer integer) {
                        }
                    });
        }
    }

    /**
     * This screen does not use these callbacks, so they are left empty.
     */
    @Override
    public void onSuccess(String PayMsg, String status, String key, String type) {

    }

    @Override
    public void onSuccess(String PayMsg, String status) {

    }

    /**
     * Redraws as received first, then tells the sender. redPacket and isFirst are not read.
     */
    @Override
    public void onReceiveSuccess(RedPacketModel redPacket, boolean isFirst) {
        getStatus(1);
        sendTransBaceAndReceiveMessage("1");
    }

    @Override
    public void onDetailsSuccess(RedEnvelopesModel detailsModel) {
        redEnvelopesModel = detailsModel;
        // fstate arrives as a string and is parsed to choose the state that getStatus draws.
        int fstate = Integer.parseInt(redEnvelopesModel.getFstate());//0待收钱1已收钱2已退还
        getStatus(fstate);
    }
}
