/*
 * Add-friend screen that shows the title and the user's account number from PreferenceHelper, then
 * routes each entry row to another screen. The scan entry needs the camera permission. If it is
 * missing, the screen requests it and continues in onRequestPermissionsResult. That handler either
 * opens the scanner or shows a dialog pointing to settings. The class does not implement MModel,
 * so BaseActivity injects its presenter but does not attach it.
 */
package com.evvitor.niuniu.contact.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvitor.library.utils.DialogManager;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.contact.present.ConnectAddFriendPresent;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.message.activity.ScanningActivity;
import com.evvitor.niuniu.mine.activity.QrCodeActivity;

import com.evvitor.niuniu.util.ActivityNavigator;

/**
 * 添加朋友: 搜索、扫一扫、手机联系人、企业号和我的二维码
 */
public class ConnectAddFriendActivity extends BaseActivity<ConnectAddFriendPresent> {

    /**
     * Request code matched in onRequestPermissionsResult to tell this camera request apart from
     * others.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 0;

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.rel_add_friend_search)
    RelativeLayout relAddFriendSearch;
    @BindView(R.id.text_add_friend_my_qr)
    TextView textAddFriendMyQr;
    @BindView(R.id.img_add_friend_qr)
    ImageView imgAddFriendQr;
    @BindView(R.id.rel_add_friend_qr)
    RelativeLayout relAddFriendQr;
    @BindView(R.id.img_add_friend_contact)
    ImageView imgAddFriendContact;
    @BindView(R.id.rel_add_friend_contact)
    RelativeLayout relAddFriendContact;
    @BindView(R.id.img_add_friend_company)
    ImageView imgAddFriendCompany;
    @BindView(R.id.rel_add_friend_company)
    RelativeLayout relAddFriendCompany;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Builds an ActivityComponent from the app component and this screen's module, then
        // injects mPresenter before BaseActivity checks it.
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_add_friend;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        textTitle.setText("添加朋友");
        textAddFriendMyQr.setText("我的账号：" + PreferenceHelper.getPhoneNumber());
    }

    @OnClick({R.id.rel_add_friend_search, R.id.rel_add_friend_qr, R.id.rel_add_friend_contact, R.id.rel_add_friend_company, R.id.view_add_friend_my_qr})
    public void onViewClicked(View view) {
        // A new bundle per click; only the contact and company entries fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rel_add_friend_search:
                ActivityNavigator.startActivity(mContext, ConnectSearchActivity.class);
                break;
            case R.id.rel_add_friend_qr:
                // If the permission is already granted, the scanner opens directly; otherwise the
                // request result decides.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    ActivityNavigator.startActivity(mContext, ScanningActivity.class);
                } else {
                    // This call is asynchronous; the answer arrives in onRequestPermissionsResult
                    // with this request code.
                    ActivityCompat.requestPermissions(mContext, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CAMERA);
                }
                break;
            case R.id.rel_add_friend_contact:
                // Both this entry and the company entry open UncultivatedActivity and differ only
                // in the "type" value it receives.
                bundle.putInt("type", 4);
                ActivityNavigator.startActivity(mContext, UncultivatedActivity.class, bundle);
                break;
            case R.id.rel_add_friend_company:
                bundle.putInt("type", 2);
                ActivityNavigator.startActivity(mContext, UncultivatedActivity.class, bundle);
                break;
            // The my-QR view has no bound field; it is wired here by id only.
            case R.id.view_add_friend_my_qr:
                ActivityNavigator.startActivity(mContext, QrCodeActivity.class);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA) {
            // An empty grantResults, as when the request is interrupted, is treated like a denial
            // and shows the settings dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ActivityNavigator.startActivity(mContext, ScanningActivity.class);
            } else {
                DialogManager.getInstance().showOpenSettingsDialog(mContext, mContext.getResources().getString(R.string.text_power));
            }
        }
    }
}
