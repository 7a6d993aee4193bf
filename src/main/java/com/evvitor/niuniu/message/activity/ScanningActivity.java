/*
 * Runs a ZXingView scanner with this activity as its delegate. The camera and recognition start in
 * onStart and the camera stops in onStop, so scanning resumes whenever the screen comes back. A
 * decoded result opens UncultivatedActivity with type 3 and the text as scanUrl, and this screen
 * then closes.
 */
package com.evvitor.niuniu.message.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.message.present.EnvelopesPresent;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * 扫一扫: 识别出的内容交给UncultivatedActivity(type 3)显示
 */
public class ScanningActivity extends BaseActivity<EnvelopesPresent> implements ZXingView.Delegate {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.zv_scan)
    ZXingView zv_scan;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scanning;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("扫一扫");
        zv_scan.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        zv_scan.startCamera();
        // Recognition is started only after the camera has been opened.
        zv_scan.startSpot();
    }

    @Override
    protected void onStop() {
        // Stopped before super.onStop, while the view is still intact.
        zv_scan.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("scanUrl", result);
        ActivityNavigator.startActivity(mContext, UncultivatedActivity.class, bundle);
        // Finishing takes the scanner off the back stack, so going back from the result does not
        // reopen it.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show(mContext, "打开相机出错");
    }

    @Override
    protected void onDestroy() {
        // The scanner view is released before the base class tears down.
        zv_scan.onDestroy();
        super.onDestroy();
    }
}
