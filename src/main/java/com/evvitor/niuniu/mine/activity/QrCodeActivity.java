/*
 * Shows the signed-in user's QR code page. The nickname and avatar stored in preferences fill the
 * header, and a rounded copy of the avatar fills the logo view. A QrImageTask built from the
 * stored user id draws the code into the image view off the main thread. initData starts the task
 * and onDestroy cancels it, and the task field connects the two.
 */
package com.evvitor.niuniu.mine.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.widget.QrImageTask;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.MainPresent;

/**
 * 个人二维码页面
 */
public class QrCodeActivity extends BaseActivity<MainPresent> {

    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.qrcode_image)
    ImageView imgQr;

    @BindView(R.id.img_friend_info)
    ImageView imgFriendInfo;

    @BindView(R.id.qrcode_logo)
    ImageView qrcode_logo;

    @BindView(R.id.text_info_name)
    TextView textInfoName;
    /**
     * Created in initData and cancelled in onDestroy, so it lives only as long as this screen.
     */
    QrImageTask imageAsyncTask;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("我的二维码");
        textInfoName.setText(PreferenceHelper.getNickName());
        ImageLoader.loadImage(PreferenceHelper.getHeadPic(), imgFriendInfo);
        // The avatar is loaded a second time with corner radius 6 for the logo view.
        ImageLoader.loadRoundedImage(PreferenceHelper.getHeadPic(), qrcode_logo, 6);

        imageAsyncTask = new QrImageTask(imgQr, PreferenceHelper.getUserId(), this);
        // THREAD_POOL_EXECUTOR runs the task in parallel instead of queuing it behind other tasks
        // on the default serial executor.
        imageAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) may interrupt the worker thread, and AsyncTask then calls onCancelled
        // instead of delivering a result to a screen that is gone.
        imageAsyncTask.cancel(true);
    }


}
