/*
 * Shows a profile picture at screen width and, in the user's own mode, lets them pick a
 * replacement and upload it. initData chooses the mode from the isDetail extra. The title-bar
 * button opens the image picker, and the result arrives in onActivityResult, which displays the
 * new image and sends it to the presenter as multipart parts. The width measured in initData sizes
 * both the first image and any replacement.
 */
package com.evvitor.niuniu.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.mine.present.PersonInfoPresent;
import com.evvitor.niuniu.widget.ImagePickerUtil;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ImagePicker;

import io.rong.photoview.PhotoView;

import java.util.List;

import okhttp3.MultipartBody;

public class ChangePhotoActivity extends BaseActivity<PersonInfoPresent> {
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.img_add_right)
    ImageView imgAddRight;
    @BindView(R.id.img_change_photo)
    PhotoView imgChangePhoto;
    /**
     * Overwritten in initData from either the intent or saved preferences. The empty default only
     * holds before setup.
     */
    private String headImage = "";
    /**
     * Screen width in pixels, used for both width and height, so images load as squares: 1080x1080
     * on a screen 1080 pixels wide.
     */
    private int width;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_photo;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        boolean isDetail = getIntent().getBooleanExtra("isDetail", false);
        // Detail mode shows the picture passed in the headImage extra and hides the change button.
        // Otherwise the stored head picture is shown and the more icon is enabled.
        if (isDetail) {
            imgAddRight.setVisibility(View.GONE);
            headImage = getIntent().getStringExtra("headImage");
        } else {
            imgAddRight.setVisibility(View.VISIBLE);
            imgAddRight.setImageResource(R.drawable.icon_title_more);
            headImage = PreferenceHelper.getHeadPic();
        }

        textTitle.setText("个人头像");
        DisplayMetrics display = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(display);
        width = display.widthPixels;
        ImageLoader.loadImageSized(headImage, width, width, imgChangePhoto);
    }


    @OnClick(R.id.img_add_right)
    public void onViewClicked() {
        // Opens the shared picker dialog with the tag text_head. The picked image is expected back
        // in onActivityResult.
        ImagePickerUtil.getInstance().showDialog(mContext, "text_head", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with code 1004 and a non-zero request code are handled. Just the first
        // selected image is used, so picking several keeps one.
        if (requestCode != 0 && resultCode == 1004) {
            List<ImageItem> images = (List<ImageItem>) data.getSerializableExtra("extra_result_items");
            String path = images.get(0).path;
            ImageLoader.loadImageSized(path, width, width, imgChangePhoto);
            // Only the image slot of updateContact is filled and the other arguments are empty.
            // The resulting parts go to the presenter along with the local path.
            List<MultipartBody.Part> photos = UpdateDataUtils.getInstance().updateContact(mContext, "", path, "", "");
            mPresenter.updateContact(photos, path, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the picker singleton's shared state on exit, so it does not carry into a later
        // picker session.
        super.onDestroy();
        ImagePicker.getInstance().clear();
    }
}
