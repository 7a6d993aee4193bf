/*
 * Screen for sending money to one chat contact. It reads the recipient's id, name and avatar from
 * the launching Intent. The amount is entered through a custom keypad that writes into the amount
 * field, and the send button stays disabled until that text parses to a positive number. Send
 * passes an order string, the amount and an optional note to the injected WalletPresent. The
 * four-argument onSuccess then either returns the transfer to the caller as the activity result or
 * offers a way to the wallet. The note label doubles as placeholder text, so "添加转账说明" is read as
 * an empty note wherever it appears.
 */
package com.evvitor.niuniu.im.activity.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.keyboard.KeyboardAdapter;
import com.evvitor.library.keyboard.KeyboardMoneyView;
import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.EditTextUtils;
import com.evvitor.library.utils.ImageLoader;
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

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.List;

/**
 * 转账
 */
public class TransferAccountsActivity extends BaseActivity<WalletPresent> implements View.OnClickListener, View.OnTouchListener,WalletContract.Model {


    @BindView(R.id.rll_transferAccounts)
    RelativeLayout rll_transferAccounts;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_trans_tip)
    TextView tv_trans_tip;
    @BindView(R.id.tv_update_tip)
    TextView tv_update_tip;
    @BindView(R.id.btn_trans_account)
    TextView btn_trans_account;
    /**
     * Custom money keypad used in place of the system keyboard for the amount field. Its key
     * labels are read once into moneyList.
     */
    @BindView(R.id.kv_account_content)
    KeyboardMoneyView kv_account_content;
    @BindView(R.id.et_trans_money)
    EditText et_trans_money;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    //键盘数字
    List<String> moneyList;


    /**
     * targetId comes from the "TargetId" extra and is used both as the payee arguments and inside
     * the order string; it stays null when there is no Intent. explain is the note sent with the
     * payment, and it is emptied while the label shows its placeholder.
     */
    private String targetId,explain;//目标用户id
    @Override
    protected void setupActivityComponent(AppComponent appComponent,ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_accounts;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("转账给朋友");
        initView();
        EditTextUtils.disableSoftInput(mContext,et_trans_money,et_trans_money);
    }

    private void initView(){//初始化控件
        //获取用户信息
        Intent intent2 = getIntent();
        if (intent2 != null) {
            targetId = intent2.getStringExtra("TargetId");
            String targetName = intent2.getStringExtra("TargetName");
            String targetIcon = intent2.getStringExtra("TargetIcon");
            tv_name.setText(targetName);
            // An empty or missing icon URL falls back to the bundled default portrait. Both paths
            // load with the same corner value of 2.
            if(TextUtils.isEmpty(targetIcon)){
                ImageLoader.loadRoundedImage(R.drawable.rc_default_portrait,iv_header,2);
            }else {
                ImageLoader.loadRoundedImage(targetIcon,iv_header,2);
            }
        }



        moneyList = kv_account_content.getDatas();
        // The transfer button starts disabled. The TextWatcher below enables it as soon as the
        // amount field holds a number greater than zero.
        checkForButton(false);//初始化完成，默认转账按钮为不许点击状态
        et_trans_money.setFilters(new InputFilter[]{new EditTextUtils.DecimalInputFilter(et_trans_money,8)});//设置输入的位数
        //给输入框设置监听事件
        et_trans_money.setOnTouchListener(this);

        // Key positions are fixed: 9 is the decimal point, 11 deletes the last character, and any
        // other position inserts moneyList at that position. With "12" shown, position 9 gives
        // "12."; a second press at 9 is ignored because the text already holds a dot.
        kv_account_content.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(int position, boolean is_erase) {
                switch (position) {
                    case 9://小数点
                        if(!et_trans_money.getText().toString().contains(".")){
                            EditTextUtils.getInstance().insertText(et_trans_money, moneyList.get(position));
                        }
                        break;
                    case 11://删除键
                        EditTextUtils.getInstance().deleteLastChar(et_trans_money);
                        break;
                    default:
                        EditTextUtils.getInstance().insertText(et_trans_money, moneyList.get(position));
                        break;
                }
            }
        });

        // Runs after every change to the text, whether it came from an insert or a delete, so the
        // button state follows the current text.
        et_trans_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only a number greater than zero enables the button; "." or zero keep it disabled.
                if(isPositiveAmount(editable.toString())){
                    checkForButton(true);
                }else{
                    checkForButton(false);
                }
            }
        });
    }


    @Override
    @OnClick({R.id.tv_update_tip,R.id.btn_trans_account, R.id.tv_trans_tip})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_trans_account://转账
                String money = et_trans_money.getText().toString().trim();
                explain = tv_trans_tip.getText().toString();
                if(explain.equals("添加转账说明")){
                    explain = "";
                }
                // The order id joins "u_id", the target id and the current millisecond clock. With
                // target "42" at 1000 ms it is "u_id421000".
                String order = "u_id"+targetId + System.currentTimeMillis();
                // The expiry argument is one day after now, and targetId fills two slots. The
                // presenter replies through the four-argument onSuccess.
                mPresenter.payRedPacket(order,DateUtils.getDateAfterDays(1),targetId,targetId,"2", DateUtils.getCurrentDateTime(), money,"1",explain,"","",null);
                break;
            // tv_update_tip is visible only after a note has been set, so this dialog opens
            // prefilled with that note.
            case R.id.tv_update_tip://改变转账说明
                String explain = tv_trans_tip.getText().toString().trim();
                onShowDialog(explain);
                break;
            case R.id.tv_trans_tip:
                String trans_tip = tv_trans_tip.getText().toString().trim();
                if(trans_tip.equals("添加转账说明")){
                    onShowDialog("");
                }else {
                    onShowDialog(trans_tip);
                }
                break;
        }
    }

    /**
     * Each touch on the amount field shows the keypad with its decimal key. Returning false leaves
     * the event unconsumed, so the EditText still handles the touch, for example to place the
     * cursor.
     */
    @Override
    public boolean onTouch( View v, MotionEvent event) {
        KeyboardUtils.toggleSoftInput(mContext);
        kv_account_content.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.et_trans_money://转账金额
                kv_account_content.setHidePoint(false);
                break;
        }
        return false;
    }

    /**
     * Measuring with UNSPECIFIED specs gives the keypad's natural height even while it is hidden.
     * A touch above the keypad area closes a showing keypad when isHideCustomKeyboard agrees. For
     * example, a 1800 px root and a 600 px keypad make every y below 1200 a candidate.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int width = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
        );
        int height = View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
        );

        kv_account_content.measure(width, height);
        int screen_height = rll_transferAccounts.getHeight() - kv_account_content.getMeasuredHeight();
        int y = (int) ev.getY();
        // 获取当前获得焦点的view
        View view = getCurrentFocus();
        if (y < screen_height) {
            if (kv_account_content.isShowing()) {
                if (isHideCustomKeyboard(view, ev)) {
                    kv_account_content.hide();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }


    /**
     * 设置转账说明
     */
    private void onShowDialog(String explain){
        // onClick and onSuccess compare against this same placeholder string, so it must match
        // exactly. An empty reply restores the placeholder in the link colour and hides the edit
        // link. Any other reply shows the note in grey with the edit link visible.
        DialogManager.getInstance().showChangeGroupNameDialog(mContext, explain, "添加转账说明", new DialogManager.DialogClickListener() {
            @Override
            public void onDialogClick(String name) {
                if(TextUtils.isEmpty(name)){
                    tv_trans_tip.setText("添加转账说明");
                    tv_trans_tip.setTextColor(getResources().getColor(R.color.color_5784BF));
                    tv_update_tip.setVisibility(View.GONE);
                }else {
                    tv_trans_tip.setText(name);
                    tv_trans_tip.setTextColor(getResources().getColor(R.color.color_999999));
                    tv_update_tip.setVisibility(View.VISIBLE);
                }


            }
        });
    }

    /**
     * Text that is not a number, such as "" or ".", throws NumberFormatException and counts as not
     * positive. "0.00" parses to zero and is rejected, while "0.5" passes.
     */
    private boolean isPositiveAmount(String text) {
        try {
            return Double.parseDouble(text.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 修改转账按钮颜色和是否可点击
     */
    private void checkForButton(boolean enable) {
        //监听转账金额，设置按钮的颜色
        if(enable){
            // mutate gives this button its own drawable state, so the alpha change does not dim
            // other views sharing the background. 255 is fully opaque and 100 dims it.
            btn_trans_account.getBackground().mutate().setAlpha(255);
            btn_trans_account.setEnabled(true);
        }else{
            btn_trans_account.getBackground().mutate().setAlpha(100);
            btn_trans_account.setEnabled(false);
        }
    }

    /**
     * Status strings are matched literally. The insufficient-balance text opens a dialog showing
     * key and the stored balance, and its button leads to the wallet. The success text returns the
     * result and closes the screen. Any other status does nothing.
     */
    @Override
    public void onSuccess(String PayMsg, String status, String key, String type) {
        if(status.equals("余额不足,请充值")){//余额不足
            DialogManager.getInstance().showAlipayDialog(mContext, key, PreferenceHelper.getSummoney(), new DialogManager.DialogClickListener() {
                @Override
                public void onDialogClick(String name) {
                    ActivityNavigator.startActivity(mContext, WalletActivity.class);
                }
            });
        }else if (status.equals("调用成功")){//调用成功
            Intent intent = new Intent();
            intent.putExtra("transferOrder",PayMsg);
            intent.putExtra("transferAmount",key);
            if (tv_trans_tip.getText().toString().equals("添加转账说明")){
                intent.putExtra("transferDesp","");
            }else {
                intent.putExtra("transferDesp",tv_trans_tip.getText().toString());
            }
            // transferTime is recomputed here as one day after now, separately from the expiry
            // sent with the payment.
            intent.putExtra("transferTime", DateUtils.getDateAfterDays(1));
            intent.putExtra("transferCoupon",type);
            // The result is set before finish so the launching screen receives the order, amount,
            // note and coupon.
            setResult(Activity.RESULT_OK,intent);
            mContext.finish();
        }
    }

    /**
     * This screen does not use the remaining WalletContract.Model callbacks, so they are left
     * empty.
     */
    @Override
    public void onSuccess(String PayMsg, String status) {

    }

    @Override
    public void onReceiveSuccess(RedPacketModel redPacket, boolean isFirst) {

    }

    @Override
    public void onDetailsSuccess(RedEnvelopesModel detailsModel) {

    }
}
