/*
 * Drives a screen where the user types a red-packet amount, a packet count and a message, using
 * the custom money keypad instead of the soft keyboard, then submits through the wallet presenter.
 * Every text change in the amount or count fields first runs checkData, which validates the input
 * and enables or disables the submit button, and then checkForAllAmount, which refreshes the
 * displayed total. Private conversations fix the count at one. Group conversations switch
 * ENVELOPES_TYPE through a clickable span, and that switch restyles the labels and converts the
 * entered amount. On success the packet details go back to the caller through setResult.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.keyboard.KeyboardAdapter;
import com.evvitor.library.keyboard.KeyboardMoneyView;
import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.EditTextUtils;
import com.evvitor.library.utils.KeyboardUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.activity.WalletActivity;
import com.evvitor.niuniu.mine.contract.WalletContract;
import com.evvitor.niuniu.mine.present.WalletPresent;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.model.db.DataBaseHelper;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.text.DecimalFormat;
import java.util.List;

public class RedPacketPublishActivity extends BaseActivity<WalletPresent> implements TextWatcher, View.OnClickListener, View.OnTouchListener, WalletContract.Model {
    @BindView(R.id.btn_putin)
    Button btn_putin;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_peak_message)
    EditText et_peak_message;
    @BindView(R.id.et_peak_num)
    EditText et_peak_num;
    @BindView(R.id.kv_money_content)
    KeyboardMoneyView kv_money_content;
    @BindView(R.id.ll_amount_layout)
    LinearLayout ll_amount_layout;
    @BindView(R.id.ll_peak_num_layout)
    LinearLayout ll_peak_num_layout;
    @BindView(R.id.pop_message)
    TextView pop_message;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_group_member_num)
    TextView tv_group_member_num;
    @BindView(R.id.tv_isPin)
    TextView tv_isPin;
    @BindView(R.id.tv_peak_type)
    TextView tv_peak_type;
    /**
     * Key labels read from kv_money_content; the keypad callback indexes this list by the clicked
     * key's position.
     */
    private List<String> moneyList;
    private String targetId;
    private Conversation.ConversationType conversationType;
    /**
     * Filled in onClick just before payRedPacket, from the conversation type and ENVELOPES_TYPE.
     */
    private String coupon = "", friend_id = "", type = "";
    /**
     * Upper bound for a group total in mode 1, parsed in rightAmount, and also shown in the tip
     * text.
     */
    private String maxLimitMoney = "10000"; //小于这个数
    /**
     * Used only to fill the tip text; the private and per-packet checks compare against the
     * literal 200.
     */
    private String maxPrivateMoney = "200"; //私钱最大不超过200
    /**
     * 1 means et_amount holds the group total; 0 means it holds the amount per packet, and the
     * total is amount × count. Starts at 1 and is flipped only by ClickPacketSpan.
     */
    private int ENVELOPES_TYPE = 1;


    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent
                .builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_redpacket_publish;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("发红包");
        tv_amount.setText("0.00");
        initView();
    }

    public void initView() {
        // Both extras are expected; conversationType is dereferenced with equals in several
        // methods, so a missing extra throws a NullPointerException there.
        targetId = getIntent().getStringExtra("TargetId");
        conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("conversationType");

        pop_message.setVisibility(View.INVISIBLE);
        // The two numeric fields get their input from kv_money_content, not the system keyboard.
        EditTextUtils.disableSoftInput(mContext, et_amount, et_peak_num);
        setPeakTypeStyle();
        addListener();
        moneyList = kv_money_content.getDatas();
        // The button stays disabled until checkData finds valid input.
        checkForButton(false);
    }

    /**
     * 拼手气红包
     */
    private void setPeakTypeStyle() {
        // Private chats get no mode toggle and no count row, and the amount label reads as a
        // single amount.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            tv_isPin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tv_peak_type.setVisibility(View.GONE);
            ll_peak_num_layout.setVisibility(View.GONE);
            tv_group_member_num.setVisibility(View.GONE);
            tv_isPin.setText(getString(R.string.jrmf_rp_single_amount));
        } else {
            try {
                // An empty member list or any exception hides the count label; INVISIBLE keeps its
                // layout space.
                List<?> members = DataBaseHelper.getInstance().getGroupMembers(targetId);
                if (members.size() > 0) {
                    tv_group_member_num.setVisibility(View.VISIBLE);
                    tv_group_member_num.setText("本群共" + members.size() + "个");
                } else {
                    tv_group_member_num.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                tv_group_member_num.setVisibility(View.INVISIBLE);
            }

            // Stays empty if ENVELOPES_TYPE is neither 0 nor 1, and then no span is set.
            String text = "";
            if (ENVELOPES_TYPE == 1) {
                tv_isPin.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable._ic_pin), null);
                tv_isPin.setText(getString(R.string.jrmf_rp_all_amount));
                text = getString(R.string.jrmf_rp_luck_to_normal);

            } else if (ENVELOPES_TYPE == 0) {
                tv_isPin.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv_isPin.setText(getString(R.string.jrmf_rp_single_amount));
                text = getString(R.string.jrmf_rp_normal_to_luck);
            }

            // The clickable part starts after the first full-width comma. For example, a comma at
            // index 5 gives a span from 6 to the end. With no comma, indexOf returns -1, startSpan
            // is 0, and tv_peak_type keeps its previous text.
            int startSpan = text.indexOf("，") + 1;
            if (startSpan >= 1) {
                SpannableString spanString = new SpannableString(text);
                ClickPacketSpan clickValidate = new ClickPacketSpan();
                spanString.setSpan(clickValidate, startSpan, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_peak_type.setText(spanString);
                // Without LinkMovementMethod, taps would not reach ClickPacketSpan.onClick.
                tv_peak_type.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }


    /**
     * 改变红包类型的时候改变红包的数值
     */
    private void checkType() {
        // Reads the displayed total, not the edit field, so the conversion starts from the last
        // computed total.
        String amount = tv_amount.getText().toString();
        String peak = et_peak_num.getText().toString();
        if (ENVELOPES_TYPE == 0) {
            if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(peak) && !peak.equals("0")) {
                // Switching to per-packet mode divides the total by the count: 10.00 / 3 = 3.333…,
                // which "#.##" formats as "3.33". setText fires afterTextChanged, so the total
                // then becomes 3.33 × 3 = 9.99.
                float signAverage = Float.parseFloat(amount) / Float.parseFloat(peak);
                double sign = Double.parseDouble(String.valueOf(signAverage));
                DecimalFormat df = new DecimalFormat("#.##");
                String total = df.format(sign);
                et_amount.setText(total);

            }
        } else if (ENVELOPES_TYPE == 1) {
            // Switching back to total mode copies the total into the field. Both branches do
            // nothing when the count is empty or "0", which avoids a division by zero.
            if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(peak) && !peak.equals("0")) {
                et_amount.setText(amount);
            }
        }
    }

    private void addListener() {
        et_amount.setFilters(new InputFilter[]{new EditTextUtils.DecimalInputFilter(et_amount, 6)}); //小数点位数过滤器
        // Both fields share this activity's TextWatcher, so a change to either one revalidates the
        // whole form.
        et_amount.addTextChangedListener(this);
        et_peak_num.addTextChangedListener(this);
        et_amount.setOnTouchListener(this);
        et_peak_num.setOnTouchListener(this);
        kv_money_content.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(int position, boolean isKeyboard) {
                // isKeyboard selects the target field: false writes to et_amount, true writes to
                // et_peak_num.
                switch (position) {
                    case 11: //删除
                        if (!isKeyboard) {
                            EditTextUtils.getInstance().deleteLastChar(et_amount);
                        } else {
                            EditTextUtils.getInstance().deleteLastChar(et_peak_num);
                        }
                        break;
                    case 9://点
                        // A point goes only into the amount, and only once; for the count field,
                        // key 9 is ignored.
                        if (!isKeyboard && !et_amount.getText().toString().contains(".")) {
                            EditTextUtils.getInstance().insertText(et_amount, moneyList.get(position));
                        }
                        break;
                    default:
                        if (!isKeyboard) {
                            EditTextUtils.getInstance().insertText(et_amount, moneyList.get(position));
                        } else {
                            EditTextUtils.getInstance().insertText(et_peak_num, moneyList.get(position));
                        }
                        break;
                }
            }
        });

        et_peak_message.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Hiding the keypad lets the message field use the system keyboard.
                    kv_money_content.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * 文字改变后监听改变状态
     */
    @Override
    public void afterTextChanged(Editable s) {
        // checkData must run first, because it resets the button and tips before the total is
        // refreshed.
        checkData();
        checkForAllAmount();
    }

    @OnClick({R.id.btn_putin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_putin:
                // The amount is sent exactly as typed, after trimming.
                String amount = et_amount.getText().toString().trim();
                String peak = et_peak_num.getText().toString().trim();
                String message = et_peak_message.getText().toString();
                if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                    // Private packets always send count "1" and the target as recipient. The
                    // coupon is "u_id" + targetId + current milliseconds.
                    peak = "1";
                    coupon = "u_id" + targetId + System.currentTimeMillis();
                    friend_id = targetId;
                    type = "3";// 个人红包
                } else {
                    // Group packets use the "g_id" prefix and friend_id "1", and the type code
                    // follows ENVELOPES_TYPE.
                    coupon = "g_id" + targetId + System.currentTimeMillis();
                    friend_id = "1";
                    if (ENVELOPES_TYPE == 1) { //动态改变红包
                        type = "4";// 手气红包
                    } else {
                        type = "5";// 普通红包
                    }
                }
                ((WalletPresent) mPresenter).payRedPacket(coupon, DateUtils.getDateAfterDays(1), friend_id, targetId, type, DateUtils.getCurrentDateTime(), amount, peak, message, "", "", null);
                break;
        }
    }

    /**
     * 软键盘状态监听
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Swaps the system keyboard for the money keypad; the point key is hidden for the count so
        // only integers can be typed.
        KeyboardUtils.hideSoftInput(mContext);
        kv_money_content.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.et_amount:
                kv_money_content.setHidePoint(false);
                break;
            case R.id.et_peak_num:
                kv_money_content.setHidePoint(true);
                break;
        }
        // Returning false lets the EditText still handle the touch for focus and cursor.
        return false;
    }


    /**
     * 更改对应的总额
     */
    private void checkForAllAmount() {
        if (!conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            String amount = et_amount.getText().toString();
            // An empty amount or a lone "." resets the total to "0.00".
            if (!TextUtils.isEmpty(amount) && !amount.equals(".")) {
                float floatVal = Float.parseFloat(amount);
                String peak = et_peak_num.getText().toString();
                // In total mode the total is the amount itself, e.g. "12.5" shows "12.50". When
                // the count is "0", neither branch runs and the old total stays.
                if (ENVELOPES_TYPE == 1 && !peak.equals("0")) {
                    tv_amount.setText(String.format("%.2f", floatVal));
                } else if (ENVELOPES_TYPE == 0 && !peak.equals("0")) {
                    // In per-packet mode the total is count × amount, with an empty count treated
                    // as 0. For example, 2.5 × 4 shows "10", because "#.##" drops trailing zeros.
                    float signAverage = Float.parseFloat(TextUtils.isEmpty(peak) ? String.valueOf(0) : peak) * floatVal;
                    double sign = Double.parseDouble(String.valueOf(signAverage));
                    DecimalFormat df = new DecimalFormat("#.##");
                    String total = df.format(sign);
                    tv_amount.setText(total);
                }
            } else {
                tv_amount.setText("0.00");
            }
        } else {
            // In private chats the total mirrors the amount. A parse failure such as "." is
            // swallowed, and an empty amount leaves the old total.
            String amount = et_amount.getText().toString();
            if (!TextUtils.isEmpty(amount)) {
                try {
                    float floatVal = Float.parseFloat(amount);
                    tv_amount.setText(String.format("%.2f", floatVal));
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * 检查金额状态 ------>
     */
    private void checkData() {
        String amount = et_amount.getText().toString();
        // A lone point is treated like an empty amount.
        if (amount.equals(".")) amount = "";
        String peak = et_peak_num.getText().toString();
        // Disables the button first; only fully valid paths below enable it again.
        checkForButton(false);
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            if (TextUtils.isEmpty(amount)) {
                closeTips();
                ll_amount_layout.setBackgroundResource(R.drawable.shape_edit_title);
            } else {
                float am = Float.parseFloat(amount);
                // Private amounts are accepted from 0.1 to 200 inclusive, e.g. 0.05 shows the
                // minimum tip and 250 shows the maximum tip.
                if (am > 200) {
                    showTips(String.format(getString(R.string.jrmf_rp_single_max_amount), maxPrivateMoney));
                    ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                } else if (am < 0.1) {
                    showTips(getString(R.string.jrmf_rp_min_amount));
                    ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                } else {
                    closeTips();
                    checkForButton(true);
                    ll_amount_layout.setBackgroundResource(R.drawable.shape_edit_title);
                }
            }
        } else {
            if (!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(peak)) {
                float am = Float.parseFloat(amount);
                float pk = Float.parseFloat(peak);
                // A zero amount clears the tips but leaves the button disabled.
                if (am == 0) {
                    closeTips();
                    ll_peak_num_layout.setBackgroundResource(R.drawable.shape_edit_title); //normal shape_edit_title
                    ll_amount_layout.setBackgroundResource(R.drawable.shape_edit_title);
                } else if ((am < 0.1f && ENVELOPES_TYPE == 0) || ((am / pk < 0.1) && ENVELOPES_TYPE == 1)) {
                    showTips(getString(R.string.jrmf_rp_min_amount));
                    ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
                    ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);

                } else if (rightNumber(pk) && rightAmount(am))
                    checkForButton(true);

            } else {
                // With only one field filled, the borders are reset and that field alone is
                // checked so its tip shows early; the button stays disabled.
                ll_peak_num_layout.setBackgroundResource(R.drawable.shape_edit_title);
                ll_amount_layout.setBackgroundResource(R.drawable.shape_edit_title);
                if (TextUtils.isEmpty(amount) && TextUtils.isEmpty(peak))
                    closeTips();
                else if (TextUtils.isEmpty(amount)) {
                    float pk = Float.parseFloat(peak);
                    rightNumber(pk);
                } else if (TextUtils.isEmpty(peak)) {
                    float am = Float.parseFloat(amount);
                    rightAmount(am);
                }
            }
        }
    } // <-----

    /**
     * The tip stays until closeTips clears it or another showTips replaces it; the posted Runnable
     * has no body.
     */
    private void showTips(String text) {
        pop_message.setText(text);
        pop_message.setVisibility(View.VISIBLE);
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {

                    }
                }, 2000);

    }

    private void closeTips() {
        pop_message.setText("");
        pop_message.setVisibility(View.INVISIBLE);
    }

    private void checkForButton(boolean enabled) {
        if (enabled) {
            // mutate() keeps the alpha change from affecting other views that share the same
            // drawable state. 255 is opaque and 100 is dimmed.
            btn_putin.getBackground().mutate().setAlpha(255);
            btn_putin.setEnabled(true);
        } else {
            btn_putin.getBackground().mutate().setAlpha(100);
            btn_putin.setEnabled(false);

        }
    }


    /**
     * Returns true and clears the tip only when the amount is within the limit for the current
     * mode: maxLimitMoney for a total in mode 1, or 200 per packet in mode 0. It also sets the
     * amount border.
     */
    private boolean rightAmount(float am) {
        boolean b = false;
        if (am > (EditTextUtils.parseDouble(maxLimitMoney)) && ENVELOPES_TYPE == 1) {
            showTips(String.format(getString(R.string.jrmf_rp_max_amount), maxLimitMoney));
            ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
        } else if (am > 200 && ENVELOPES_TYPE == 0) {
            showTips(String.format(getString(R.string.jrmf_rp_single_max_amount), maxPrivateMoney));
            ll_amount_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
        } else {
            closeTips();
            ll_amount_layout.setBackgroundResource(R.drawable.shape_edit_title);
            b = true;
        }
        return b;
    }


    /**
     * Accepts counts from 1 to 100 inclusive; 0 or less shows the minimum tip and above 100 shows
     * the maximum tip.
     */
    private boolean rightNumber(float pk) {
        boolean b = false;
        if (pk > 100) {
            showTips(String.format(getString(R.string.jrmf_rp_max_num), 100));
            ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
        } else if (pk <= 0) {
            showTips(getString(R.string.jrmf_rp_min_num));
            ll_peak_num_layout.setBackgroundResource(R.drawable._bg_white_round_stroke);
        } else {
            closeTips();
            ll_peak_num_layout.setBackgroundResource(R.drawable.shape_edit_title);
            b = true;
        }
        return b;
    }

    /**
     * 提交红包接口
     */
    @Override
    public void onSuccess(String envelopes_id, String msg, String sum, String couponCode) {
        // The result is chosen by comparing msg with string resources. Insufficient balance opens
        // a dialog whose click leads to WalletActivity. Any other message is ignored and the
        // screen stays open.
        if (msg.equals(mContext.getString(R.string.text_no_balance))) {
            DialogManager.getInstance().showAlipayDialog(mContext, sum, PreferenceHelper.getSummoney(), new DialogManager.DialogClickListener() {
                @Override
                public void onDialogClick(String v) {
                    ActivityNavigator.start(mContext, WalletActivity.class);
                }
            });
        } else if (msg.equals(mContext.getString(R.string.text_call_success))) {
            // Subtracts the sum from the locally stored balance, e.g. "50" − "12.5" stores "37.5",
            // formatted by String.valueOf(float).
            float surplus = Float.parseFloat(PreferenceHelper.getSummoney()) - Float.parseFloat(sum);
            PreferenceHelper.setSummoney(String.valueOf(surplus));
            String message = et_peak_message.getText().toString().trim();

            Intent intent = new Intent();
            intent.putExtra("envelopesID", envelopes_id);
            // An empty message is replaced with a default resource text.
            intent.putExtra("envelopeMessage", TextUtils.isEmpty(message) ? mContext.getString(R.string._bribery_message) : message);
            intent.putExtra("envelopesMoney", sum);
            intent.putExtra("envelopesTime", DateUtils.getDateAfterDays(1));
            intent.putExtra("envelopesCoupon", couponCode);
            intent.putExtra("envelopesCount", et_peak_num.getText().toString().trim());
            setResult(RESULT_OK, intent);
            mContext.finish();
        }
    }


    /**
     * 接收红包接口
     */
    @Override
    public void onReceiveSuccess(RedPacketModel info, boolean b) {

    }

    /**
     * 红包详情接口
     */
    @Override
    public void onDetailsSuccess(RedEnvelopesModel redPacketInfo) {

    }

    @Override
    public void onSuccess(String couponNumber, String returnMessage) {

    }

    /**
     * 点击屏幕事件：点击屏幕空白区域，软件盘消失
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is inspected, once per gesture.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前焦点view
            View v = getCurrentFocus();
            if (EditTextUtils.isTouchOutsideEditText(v, ev)) {
                KeyboardUtils.hideSoftInputFromToken(mContext, v.getWindowToken());
            }
            //点击到键盘区域，不隐藏键盘
            if (EditTextUtils.isTouchOutsideEditText(et_peak_num, ev) && EditTextUtils.isTouchOutsideEditText(et_amount, ev) && kv_money_content.getVisibility() == View.VISIBLE && !EditTextUtils.isTouchInsideView(kv_money_content, ev)) {
                kv_money_content.setVisibility(View.GONE);
            }
        }
        // Always forwards the event, so normal touch handling continues.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 监听Back键按下事件
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open keypad; only a second press finishes the screen. Returning
            // true consumes the key.
            if (kv_money_content.isKeyboardShown()) {
                kv_money_content.hide();
            } else {
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Draws the toggle text in a fixed color without an underline. A click flips ENVELOPES_TYPE,
     * rebuilds the labels, then runs checkType, which reads the new mode, so this order matters.
     */
    class ClickPacketSpan extends android.text.style.ClickableSpan {
        public ClickPacketSpan() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(RongContext.getInstance().getResources().getColor(R.color.color_5784BF));
            ds.setUnderlineText(false);//去掉下划线
        }

        @Override
        public void onClick(View widget) {
            if (ENVELOPES_TYPE == 1) {
                ENVELOPES_TYPE = 0;
            } else {
                ENVELOPES_TYPE = 1;
            }
            setPeakTypeStyle();
            checkType();
        }
    }

}
