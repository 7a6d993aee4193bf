/*
 * Shows a full-screen advertisement described by a serialized RedPacketModel from the launching
 * intent. An m3u8 address plays in a PLVideoView with a media controller, and any other address
 * loads as an image through Glide. A five-second CountDownTimer relabels the skip button every
 * second and, when it runs out, calls publicData. publicData either closes the activity or passes
 * the model's links and the intent's webUrl to SameDataUtils.onSkip, and the skip button cancels
 * the timer and takes the same path early. Playback follows onResume and onPause, and onDestroy
 * stops the video, dismisses the controller window and cancels the timer.
 */
package com.evvitor.niuniu.message.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.ui.present.MainPresent;
import com.evvitor.niuniu.widget.MediaController;
import com.evvitor.niuniu.widget.SameDataUtils;
import com.pili.pldroid.player.widget.PLVideoView;

public class AdvertisementActivity extends BaseActivity<MainPresent> {
    @BindView(R.id.iv_Advertisement)
    ImageView iv_Advertisement;
    @BindView(R.id.pv_video)
    PLVideoView pv_video;
    @BindView(R.id.btn_skip)
    TextView btn_skip;
    /**
     * Null when the intent has no "model" extra; in that case initData sets up no content, timer
     * or skip listener.
     */
    RedPacketModel model;
    CountDownTimer countDownTimer;
    MediaController mediaController;
    /**
     * Replaced in initData by the intent's "webUrl" extra, which is null when that extra is
     * absent.
     */
    String webUrl = "";

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule module) {
        DaggerActivityComponent.builder().
                activityModule(module)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advertisement;
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // 获取广告数据
        model = (RedPacketModel) this.getIntent().getSerializableExtra("model");
        webUrl = this.getIntent().getStringExtra("webUrl");
        if (model != null) {
            // 弹出已抢的红包框
            if (!TextUtils.isEmpty(model.getMoney())) {
                // The red-packet notice appears only when a money amount is present; a null or
                // empty amount skips it.
                DialogManager.getInstance().showRedPacketNotify(mContext, model.getMoney());
            }
            // The media type is chosen only by suffix: ".../ad.m3u8" goes to the video player,
            // while ".../ad.jpg" goes to the image view.
            if (model.getPic().endsWith("m3u8")) {
                pv_video.setVisibility(View.VISIBLE);
                iv_Advertisement.setVisibility(View.GONE);
                pv_video.setVideoPath(model.getPic());
                // The controller exists only in video mode, which is why onDestroy checks it for
                // null before touching its window.
                mediaController = new MediaController(this, false, true);
                mediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
                pv_video.setMediaController(mediaController);
            } else {
                pv_video.setVisibility(View.GONE);
                iv_Advertisement.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(model.getPic()).asBitmap().into(iv_Advertisement);
            }
            // The countdown starts before initView attaches the skip listener; both paths end in
            // publicData.
            onCountDown();
            initView();
        }
    }

    /**
     * 视频生命周期管理
     */
    @Override
    protected void onResume() {
        super.onResume();
        pv_video.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pv_video.pause();
    }

    private void initView() {
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops onFinish from calling publicData a second time after a
                // manual skip.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                publicData();
            }
        });
    }

    /**
     * 启动定时器执行跳转操作
     */
    private void onCountDown() {
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4300 ms remaining shows as 4.
                int second = (int) (millisUntilFinished / 1000);
                // 字体显示方式 跟publicData方法内逻辑相关
                if (TextUtils.isEmpty(model.getUrl()) && TextUtils.isEmpty(model.getUrlapp()))
                    btn_skip.setText(second + "返回");
                else
                    btn_skip.setText(second + "跳过");
            }

            @Override
            public void onFinish() {
                // 秒数执行完毕
                publicData();
                countDownTimer.cancel();
            }

        };
        countDownTimer.start();
    }

    private void publicData() {
        // With neither url nor urlapp the ad has nowhere to lead, so it just closes. This is the
        // same test onTick uses to choose the button's label.
        if (TextUtils.isEmpty(model.getUrl()) && TextUtils.isEmpty(model.getUrlapp()))
            mContext.finish();
        else
            SameDataUtils.getInstance().onSkip(mContext, model.getUrl(), model.getUrlapp(), webUrl, true);
    }


    /**
     * Maps the controller's normal, faster and slower buttons to setPlaySpeed on the video view,
     * with one fixed value per button.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            // 正常速率
            pv_video.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            // 变速2x
            pv_video.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            // 变速0.5x
            pv_video.setPlaySpeed(65538);
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped before the controller's window is dismissed, and the window is
        // touched only when a controller was built.
        if (pv_video != null) {
            // 释放视频
            pv_video.stopPlayback();
            if (mediaController != null)
                mediaController.getWindow().dismiss();
        }
        // Cancelling here keeps a pending onFinish from calling publicData after the activity is
        // gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
