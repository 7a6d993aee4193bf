/*
 * Screen for composing and sending a red envelope. The user enters ad text, an amount and a count
 * through the custom money keyboard, then picks start and end times, an optional image and an
 * optional jump link, and the values go to the presenter's checkPacket. Each edit to the amount or
 * count runs checkData, which recomputes the total label, toggles the submit button and runs
 * isShow to decide whether the link switch may stay on. ENVELOPES_TYPE picks random mode (0,
 * amount is the total) or ordinary mode (1, amount is per envelope). LINK_TYPE records whether the
 * link fields are shown (0) or hidden (1); the presenter reports picked times through
 * setSelectTime and hands a view to sendSuccess for saving as an image.
 */
package com.evvitor.niuniu.message.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.keyboard.KeyboardAdapter;
import com.evvitor.library.keyboard.KeyboardMoneyView;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.EditTextUtils;
import com.evvitor.library.utils.ImageCompressor;
import com.evvitor.library.utils.SnackbarUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.Constants;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.message.contract.EnvelopesContract;
import com.evvitor.niuniu.message.present.EnvelopesPresent;
import com.evvitor.niuniu.widget.ImagePickerUtil;
import com.lzy.imagepicker.bean.ImageItem;

import app.popup.SuccessPopup;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * 发红包界面Activity
 */
public class EnvelopesActivity extends BaseActivity<EnvelopesPresent>implements TextWatcher,View.OnTouchListener, EnvelopesContract.Model {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.edit_envelopes_content)
    EditText editEnvelopesContent;
    @BindView(R.id.text_envelopes_photo_pic)
    TextView textEnvelopesPhotoPic;
    @BindView(R.id.edit_envelopes_price)
    EditText editEnvelopesPrice;
    @BindView(R.id.edit_envelopes_count)
    EditText editEnvelopesCount;
    @BindView(R.id.text_envelope_total)
    TextView textEnvelopeTotal;
    @BindView(R.id.text_envelope_begin_time)
    TextView textEnvelopeBeginTime;
    @BindView(R.id.text_envelope_end_time)
    TextView textEnvelopeEndTime;
    @BindView(R.id.text_envelope_commit)
    TextView text_envelope_commit;
    @BindView(R.id.tv_app_address)
    TextView tv_app_address;
    @BindView(R.id.edit_address)
    EditText edit_address;
    @BindView(R.id.kv_money_content)
    KeyboardMoneyView kv_money_content;
    @BindView(R.id.ll_app_address)
    LinearLayout ll_app_address;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_random)
    TextView tv_random;
    @BindView(R.id.tv_ordinary)
    TextView tv_ordinary;
    @BindView(R.id.sw_link)
    Switch sw_link;
    @BindView(R.id.tv_money_style)
    TextView tv_money_style;
    @BindView(R.id.container)
    RelativeLayout container;

    /**
     * Key labels of the money keyboard, indexed by key position; onKeyClick inserts
     * moneyList.get(position) into the target field.
     */
    private List<String> moneyList;
    /**
     * Filled only by setSelectTime; commit refuses to proceed while either time is null or empty.
     */
    private String startTime;
    private String endTime;
    /**
     * address and appAddress are read from the form only when LINK_TYPE is 0 at commit; otherwise
     * checkPacket gets whatever they last held, initially empty.
     */
    private String address = "";
    private String appAddress = "";
    /**
     * Local path of the picked image, set in onActivityResult; stays empty when no image is
     * chosen.
     */
    private String path = "";
    /**
     * 0 = random (amount field is the total), 1 = ordinary (amount field is per envelope); also
     * passed to checkPacket.
     */
    private int ENVELOPES_TYPE = 0;
    private int LINK_TYPE = 1;//默认关闭

    SuccessPopup popupWindow;
    /**
     * Kept so onRequestPermissionsResult can save the same view once storage permission arrives.
     */
    View shareView;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Injection sets mPresenter, which every click handler and the time and address pickers
        // depend on.
        DaggerActivityComponent.builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_envelopes;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        textTitle.setText("发红包");
        editEnvelopesPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The system soft keyboard is suppressed for both fields so input comes only from
        // kv_money_content.
        EditTextUtils.disableSoftInput(mContext,editEnvelopesPrice,editEnvelopesCount);
        addListener();
        // Submit starts dimmed and disabled with the total at "0.00" until both amount and count
        // hold text.
        checkForButton(false);
        moneyList = kv_money_content.getDatas();
        // An empty tag lets commit call getTag().toString() without a null tag before any app is
        // chosen.
        tv_app_address.setTag("");
    }

    @OnClick({R.id.text_envelope_begin_time, R.id.text_envelope_end_time, R.id.layout_envelopes_photo_pic, R.id.text_envelope_commit, R.id.tv_random, R.id.tv_ordinary, R.id.ll_app_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_envelope_begin_time:
                // The last argument tells the presenter which time is picked: 1 start, 2 end,
                // matching setSelectTime's type.
                mPresenter.setTime(textEnvelopeBeginTime, textEnvelopeEndTime, 1);

                break;
            case R.id.text_envelope_end_time:
                mPresenter.setTime(textEnvelopeBeginTime, textEnvelopeEndTime, 2);

                break;
            case R.id.layout_envelopes_photo_pic:
                // The picked image comes back through onActivityResult.
                ImagePickerUtil.getInstance().showDialog(mContext, "text_ordinary", false);
                break;
            case R.id.ll_app_address:
                mPresenter.setAddress(tv_app_address);
                break;
            case R.id.text_envelope_commit:
                String arg1 = editEnvelopesContent.getText().toString().trim();
                // The total label is sent, not the amount field, so in ordinary mode the amount
                // times the count is submitted.
                String arg2 = textEnvelopeTotal.getText().toString().trim();
                String arg3 = editEnvelopesCount.getText().toString().trim();

                // Checks run in order: ad text, total, count, start time, end time; the first
                // empty one shows a snackbar and nothing is sent.
                if (TextUtils.isEmpty(arg1)) {
                    SnackbarUtils.make(container, "广告词不能为空！", 5).show();
                } else if (TextUtils.isEmpty(arg2)) {
                    SnackbarUtils.make(container, "金额不能为空！", 5).show();
                } else if (TextUtils.isEmpty(arg3)) {
                    SnackbarUtils.make(container, "红包个数不能为空！", 5).show();
                } else if (TextUtils.isEmpty(startTime)) {
                    SnackbarUtils.make(container, "请选择开始时间！", 5).show();
                } else if (TextUtils.isEmpty(endTime)) {
                    SnackbarUtils.make(container, "请选择结束时间！", 5).show();
                } else {
                    // With the link on, both a web address and an app tag are required; with it
                    // off, the link values are sent unchecked.
                    if (LINK_TYPE == 0) {
                        address = edit_address.getText().toString();
                         appAddress = tv_app_address.getTag().toString();
                        if (TextUtils.isEmpty(address)) {
                            SnackbarUtils.make(container, "跳转地址不能为空！", 5).show();
                        }else if (TextUtils.isEmpty(appAddress)) {
                            SnackbarUtils.make(container, "跳转app不能为空", 5).show();
                        }else{
                            mPresenter.checkPacket(container, arg1, arg3, arg2, startTime, endTime, address,appAddress, path, ENVELOPES_TYPE);
                        }
                    }else{
                        mPresenter.checkPacket(container, arg1, arg3, arg2, startTime, endTime, address,appAddress, path, ENVELOPES_TYPE);
                    }
                }
                break;
            case R.id.tv_ordinary:
                tv_ordinary.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
                tv_random.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                ENVELOPES_TYPE = 1;
                tv_money_style.setText("单个金额");
                // checkType rewrites the amount field to fit the newly chosen mode.
                checkType();
                break;
            case R.id.tv_random:
                tv_ordinary.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_random.setTextColor(mContext.getResources().getColor(R.color.color_f93967));
                ENVELOPES_TYPE = 0;
                tv_money_style.setText("总金额");
                checkType();
                break;
        }
    }

    private void addListener() {
        // Both fields share this activity as TextWatcher and touch listener, so any edit reaches
        // checkData.
        editEnvelopesPrice.setFilters(new InputFilter[]{new EditTextUtils.DecimalInputFilter(editEnvelopesPrice, 4)});
        editEnvelopesPrice.addTextChangedListener(this);
        editEnvelopesCount.addTextChangedListener(this);
        editEnvelopesPrice.setOnTouchListener(this);
        editEnvelopesCount.setOnTouchListener(this);
        kv_money_content.setOnKeyBoardClickListener(new KeyboardAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(int position, boolean hidePoint) {
                // hidePoint is true while the count field is active (set in onTouch). Position 11
                // deletes, position 9 adds a point only to the amount field and only once, and any
                // other key inserts its label.
                switch (position) {
                    case 11://退格
                        EditTextUtils.getInstance().deleteLastChar(hidePoint ? editEnvelopesCount : editEnvelopesPrice);
                        break;
                    case 9://.
                        if (!hidePoint && !editEnvelopesPrice.getText().toString().contains(".")) {
                            EditTextUtils.getInstance().insertText(editEnvelopesPrice, moneyList.get(position));
                        }
                        break;
                    default:
                        EditTextUtils.getInstance().insertText(hidePoint ? editEnvelopesCount : editEnvelopesPrice, moneyList.get(position));
                        break;
                }
            }
        });
        sw_link.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch on runs isShow(false), which turns it back off when inputs
                // are missing or the per-envelope share is under 0.2.
                if (isChecked) {
                    isShow(false);
                } else {
                    LINK_TYPE = 1;
                    ll_app_address.setVisibility(View.GONE);
                    ll_address.setVisibility(View.GONE);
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

    @Override
    public void afterTextChanged(Editable s) {
        checkData();
    }

    /**
     * Converts the amount field when the mode changes; it is skipped when the count is empty or
     * "0" to avoid dividing by zero. Setting the text fires afterTextChanged, so checkData
     * recomputes the total right after.
     */
    private void checkType() {
        String arg = editEnvelopesCount.getText().toString();
        if (ENVELOPES_TYPE == 1) {//单个金额
            String arg1 = textEnvelopeTotal.getText().toString();
            if (!TextUtils.isEmpty(arg1) && !TextUtils.isEmpty(arg) && !arg.equals("0")) {
                Float f1 = Float.parseFloat(arg1);
                Float f2 = Float.parseFloat(arg);
                // The float quotient goes through a string to a double, and "#.##" with US symbols
                // keeps at most two decimals with a '.' separator. For example, total 10.00 with
                // count 4 gives "2.5", and 10 / 3 gives "3.33".
                double d = Double.parseDouble(String.valueOf(f1 / f2));
                DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
                String str = df.format(d);
                editEnvelopesPrice.setText(str);
            }
        } else if (ENVELOPES_TYPE == 0) {//总金额
            String arg1 = textEnvelopeTotal.getText().toString();
            if (!TextUtils.isEmpty(arg1) && !TextUtils.isEmpty(arg) && !arg.equals("0")) {
                // In random mode the amount becomes the total itself, e.g. "10.00".
                editEnvelopesPrice.setText(arg1);
            }
        }
    }

    private void checkData() {
        // Here count holds the amount text and money holds the count text.
        String count = editEnvelopesPrice.getText().toString();
        String money = editEnvelopesCount.getText().toString();
        if (!TextUtils.isEmpty(count) && !TextUtils.isEmpty(money)) {
            float f1 = Float.parseFloat(money);
            if (ENVELOPES_TYPE == 1 && !money.equals("0")) {
                // Ordinary mode: total = per-envelope amount × count, e.g. "2.5" × "4" → "10.00".
                float f2 = Float.parseFloat(count) * f1;
                DecimalFormat df = new DecimalFormat("#.##");//保留两位小数
                textEnvelopeTotal.setText(String.format(Locale.US, "%.2f", f2));
            } else if (!money.equals("0")) {
                float f2 = Float.parseFloat(count);
                textEnvelopeTotal.setText(String.format(Locale.US, "%.2f", f2));
            }
            checkForButton(true);
            isShow(true);

        } else {
            // If either field is empty the total resets to "0.00" and submit is disabled.
            textEnvelopeTotal.setText("0.00");
            checkForButton(false);
        }
    }

    /**
     * 检查按钮状态
     */
    private void checkForButton(boolean b) {
        if (b) {
            // mutate() gives this view its own drawable, so changing the alpha does not tint other
            // views that share the background; 255 is opaque, 100 dimmed.
            Drawable alpha = text_envelope_commit.getBackground().mutate();
            alpha.setAlpha(255);
            text_envelope_commit.setEnabled(true);
        } else {
            Drawable alpha = text_envelope_commit.getBackground().mutate();
            alpha.setAlpha(100);
            text_envelope_commit.setEnabled(false);
            // Disabling also resets the total, so a disabled button never shows a stale amount.
            textEnvelopeTotal.setText("0.00");
        }
    }

    /**
     * 设置选择的开始或结束时间
     */

    @Override
    public void setSelectTime(String time, int type) {
        // Any type other than 1 or 2 is ignored.
        if (type == 1) {
            startTime = time;
        } else if (type == 2) {
            endTime = time;
        }
    }

    /**
     * 判断切换按钮是否显示
     */
    private void isShow(boolean isInput) {
        // isInput is true when called from typing (checkData) and false when the switch was just
        // turned on.
        String total = textEnvelopeTotal.getText().toString();
        String count = editEnvelopesCount.getText().toString();
        String money = editEnvelopesPrice.getText().toString();
        if (!TextUtils.isEmpty(money) && !TextUtils.isEmpty(count)) {
            if (count.equals("0")) {
                ToastUtils.show(mContext, getString(R.string.jrmf_rp_min_num));
                checkForButton(false);
                if (!isInput) {
                    sw_link.setChecked(false);
                }
            } else {
                // Only these literal zero spellings are caught here; other zero-valued text falls
                // through to the share check below.
                if (money.equals("0.") || money.equals("0") || money.equals("0.00") || money.equals("0.0")) {
                    checkForButton(false);
                    if (!isInput) {
                        sw_link.setChecked(false);
                    }
                } else {
                    // The per-envelope share is total ÷ count, rounded to two decimals. For
                    // example, total 1.50 with count 10 gives 0.15.
                    Float f1 = Float.parseFloat(total);
                    Float f2 = Float.parseFloat(count);
                    double d = Double.parseDouble(String.valueOf(f1 / f2));
                    DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
                    String str = df.format(d);
                    if (isInput) {
                        // While typing, a share under 0.1 disables submit. A share under 0.2 with
                        // the switch on turns the link off, e.g. 0.15, while 0.1 still allows
                        // submit without the link.
                        if (Float.parseFloat(str) < 0.1f) {
                            checkForButton(false);
                            ToastUtils.show(mContext, getString(R.string.jrmf_rp_min_amount));
                        }
                        if (sw_link.isChecked() && Float.parseFloat(str) < 0.2f) {
                            //关掉该开关
                            isSinkSwitch();
                        }
                    } else {
                        // From the switch, a share of at least 0.2 shows both link rows and sets
                        // LINK_TYPE to 0, so commit will require them.
                        if (Float.parseFloat(str) < 0.2f) {
                            // 关掉该开关
                            isSinkSwitch();
                        } else {
                            // 显示跳转地址
                            sw_link.setChecked(true);
                            LINK_TYPE = 0;
                            ll_app_address.setVisibility(View.VISIBLE);
                            ll_address.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // With a field missing, the switch is forced off; its listener then hides the link
            // rows and sets LINK_TYPE to 1.
            sw_link.setChecked(false);
            if (TextUtils.isEmpty(money)) {
                ToastUtils.show(mContext, "请输入红包金额");
            }
            if(TextUtils.isEmpty(count)){
                ToastUtils.show(mContext, "请输入红包数量");
            }
        }
    }

    /**
     * Shows the minimum-amount toast, then turns the link off: switch unchecked, LINK_TYPE 1, both
     * link rows hidden.
     */
    private void isSinkSwitch() {
        ToastUtils.show(mContext, getString(R.string.jrmf_envelopes_min_amount));
        // 关掉该开关
        sw_link.setChecked(false);
        LINK_TYPE = 1;
        ll_app_address.setVisibility(View.GONE);
        ll_address.setVisibility(View.GONE);
    }

    @Override
    public void sendSuccess(View view) {
        this.shareView = view;
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Above API 16 the write permission is checked first. If it is missing, saving waits for
        // onRequestPermissionsResult with request code 100; below that API the view is saved at
        // once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED) {
                ImageCompressor.saveViewAsImage(mContext, view, Constants.basePath);
            } else {
                ActivityCompat.requestPermissions(this, permissions, 100);
            }
        } else {
            ImageCompressor.saveViewAsImage(mContext, view, Constants.basePath);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the EditText still handle the touch for focus and cursor; hidePoint
        // true hides the decimal key for the count.
        kv_money_content.setVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.edit_envelopes_price:
                kv_money_content.setHidePoint(false);
                break;
            case R.id.edit_envelopes_count:
                kv_money_content.setHidePoint(true);
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004 and "extra_result_items" are the picker's result code and key; only the first image
        // is used. The label shows the text after the last "/", e.g. "/sdcard/a/b.jpg" → "b.jpg".
        if (requestCode != 0 && resultCode == 1004) {
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            path = images.get(0).path;
            String num = path.substring(path.lastIndexOf("/") + 1,path.length());
            textEnvelopesPhotoPic.setText(num);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Code 100 matches the request in sendSuccess; if the permission is refused, a
                // dialog pointing to settings appears instead of the save.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImageCompressor.saveViewAsImage(mContext, shareView, Constants.basePath);
                } else {
                    DialogManager.getInstance().showOpenSettingsDialog(mContext, mContext.getResources().getString(R.string.text_add));
                }
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();// 表示触摸的时候当前拥有焦点的View
            // Measuring with UNSPECIFIED gives the keyboard's natural height even while it is
            // hidden. Touches above container height minus that height count as outside the
            // keyboard, e.g. 1600 − 600 → y < 1000.
            int with = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            kv_money_content.measure(with, height);
            int h = container.getHeight() - kv_money_content.getMeasuredHeight();
            int dy = (int) ev.getY();
            if (dy < h) {
                // 点击的是键盘以外的区域
                if (kv_money_content.isShowing() && isHideCustomKeyboard(v, ev)){
                    kv_money_content.hide();
                }
            }
        }

        // The event is always passed on, so views still get the touch that closed the keyboard.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open keyboard; only a back press with the keyboard closed
            // finishes the screen.
            if (kv_money_content.isShowing()) {
                kv_money_content.hide();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
