/*
 * Backs the main screen: it attaches a BaseFragmentAdapter to the pager, loads user info into the
 * model, reports city, MAC address and user type to the server, and checks for app updates. The
 * update check compares the server's version string with AppUtils.getVersionName() and, when they
 * differ, shows a download dialog whose confirm button starts DownloadService. Each network call
 * goes through addSubscription with a RetrofitCallback, and every failure callback is left empty.
 */
package com.evvitor.niuniu.ui.present;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.amap.api.location.AMapLocation;
import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.MacAddressUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.MineApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.adapter.BaseFragmentAdapter;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.ui.contract.MainContract;
import com.evvitor.niuniu.widget.LocationUtils;
import com.evvitor.niuniu.widget.receiver.DownloadService;

import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class MainPresent extends BasePresenter<MainContract.Model> implements MainContract.Presenter {

    private MineApi api;

    @Inject
    public MainPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(MineApi.class);
    }

    @Override
    public void initAdapter(FragmentManager manager, List<Fragment> fragments, List<String> titles, ViewPager viewPager) {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(manager, titles, fragments);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void getUserInfo() {
        // Requests info for the user id stored in PreferenceHelper and hands the result to the
        // model through setBaseInfo.
        addSubscription(api.getUserInfo(PreferenceHelper.getUserId()), new RetrofitCallback<BaseInfoModel>(mActivity) {
            @Override
            public void onSuccess(BaseInfoModel infoModel) {
                mModel.setBaseInfo(infoModel);
            }

            @Override
            public void onThrowable(String error) {

            }
        });
    }

    @Override
    public void setMac(final String userType) {
        // The location is fetched first and the MAC request is sent from inside its callback, so
        // the report waits for a location result.
        LocationUtils.getLocation(mActivity, new LocationUtils.OnLocationListener() {
            @Override
            public void onSuccess(AMapLocation aMapLocation) {
                // A null location sends an empty city rather than failing.
                String city = "";
                if (aMapLocation!=null){
                    city = aMapLocation.getCity();
                }
                String mac = MacAddressUtils.getMacAddress(mActivity);
                addSubscription(api.setMac(city, mac, userType), new RetrofitCallback<String>(mActivity) {
                    @Override
                    public void onSuccess(String mac) {
                        // This mac parameter hides the locally read one, so the string the server
                        // returns is what gets stored.
                        PreferenceHelper.setMacAddress(mac);
                    }

                    @Override
                    public void onThrowable(String error) {

                    }
                });
            }
        });

    }

    @Override
    public void checkVersion(final boolean isSetting) {
        // isSetting only changes how showDialog treats an equal version and the cancel button.
        addSubscription(api.upgradeVersion(), new RetrofitCallback<BaseInfoModel>(mActivity) {
            @Override
            public void onSuccess(BaseInfoModel model) {
                //显示弹出框
                showDialog(model, isSetting);
            }

            @Override
            public void onThrowable(String error) {
            }
        });
    }

    /**
     * 下载更新弹出框
     *
     * @param infoModel
     */
    public void showDialog(final BaseInfoModel infoModel, final boolean isSetting) {
        // Exact string comparison picks the case: an equal version with isSetting shows a
        // latest-version toast, an equal version without it does nothing, and any different string
        // opens the download dialog.
        if (isSetting && infoModel.getVersion().equals(AppUtils.getVersionName())) {
            ToastUtils.showToast(mActivity, "当前是最新版本");
        } else if (!infoModel.getVersion().equals(AppUtils.getVersionName())) {
            DialogManager.getInstance().showDownloadApkDialog(mActivity, infoModel.getText(), infoModel.getVersion(), new DialogManager.DialogClickListener() {
                @Override
                public void onDialogClick(String button) {
                    // The 取消 button outside the settings path stores a date three days ahead
                    // through setVersionTime; from settings it stores nothing, and any other
                    // button starts the download.
                    if (button.equals("取消")) {
                        if (!isSetting) {
                            PreferenceHelper.setVersionTime(DateUtils.getDateAfterDays(3));
                        }
                    } else {
                        goToDownload(infoModel.getUrl());
                    }
                }
            });
        }
    }

    /**
     * 跳转到下载服务执行下载
     *
     * @param url
     */
    private void goToDownload(String url) {
        // A URL must begin with http, which https also does; anything else shows a toast and no
        // service is started.
        if (!url.startsWith("http")) {
            ToastUtils.showToast(mActivity, "apk下载路径不正确，请重新升级更新");
            return;
        }
        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("apkUrl", url);
        // The file name is the app_name string plus .apk, sent to DownloadService with the URL as
        // intent extras.
        intent.putExtra("apkName", mActivity.getResources().getString(R.string.app_name) + ".apk");
        mActivity.startService(intent);//如果是service还有bindService的情况
    }
}
