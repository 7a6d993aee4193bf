/*
 * Requests one high-accuracy position fix from the AMap location client and hands the result to
 * the caller's listener, or null on failure. getLocation first calls destory to release any client
 * left from an earlier request. It then builds a new client and option set, registers the callback
 * and starts locating. Client and options are static, so only one request is active at a time and
 * starting a new one ends the previous one.
 */
package com.evvitor.niuniu.widget;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationUtils {
    public static void getLocation(Context context, OnLocationListener locationListener) {
        destory();
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // If the listener is null, the result is dropped. A null location and a nonzero
                // error code both reach the listener as onSuccess(null), so callers must treat
                // null as failure.
                if (null != locationListener) {
                    if (null == aMapLocation) {
                        locationListener.onSuccess(null);
                        return;
                    }
                    if (aMapLocation.getErrorCode() == 0) {
                        aMapLocation.getLocationType();// 获取当前定位结果来源
                        aMapLocation.getLatitude();// 获取纬度
                        aMapLocation.getLongitude();// 获取经度
                        aMapLocation.getAccuracy();// 获取精度信息
                        aMapLocation.getAddress();// 地址
                        aMapLocation.getCountry();// 国家信息
                        aMapLocation.getProvince();// 省信息
                        aMapLocation.getCity();// 城市信息
                        aMapLocation.getDistrict();// 城区信息
                        aMapLocation.getStreet();// 街道信息
                        aMapLocation.getStreetNum();// 街道门牌号信息
                        aMapLocation.getCityCode();// 城市编码
                        aMapLocation.getAdCode();// 地区编码
                        aMapLocation.getAoiName();// 获取当前定位点的AOI信息
                        aMapLocation.getBuildingId();// 获取当前室内定位的建筑物Id
                        aMapLocation.getFloor();// 获取当前室内定位的楼层
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date(aMapLocation.getTime());
                        df.format(date);//定位时间
                        // Only a result whose error code is 0 is passed on unchanged.
                        locationListener.onSuccess(aMapLocation);

                    } else {
                        //错误
                        locationListener.onSuccess(null);
                    }
                }

            }

        });
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mLocationOption.setInterval(2000);//设置定位间隔
        mLocationOption.setHttpTimeOut(20000);//设置网络请求超时时间
        mLocationOption.setNeedAddress(true);//设置是否返回逆地理地址信息

        //获取一次定位结果
        mLocationOption.setOnceLocation(true);

        //获取最近精度最高的一次定位结果
        mLocationOption.setOnceLocationLatest(true);

        // The options are applied to the client before startLocation, so the single-fix and
        // address settings take effect for this request.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();//启动定位

    }

    public static void destory() {
        if (null != mlocationClient) {
            // The client is set to null after onDestroy, so a second destory call, or the one at
            // the start of getLocation, does nothing.
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    public interface OnLocationListener {
        public void onSuccess(AMapLocation aMapLocation);
    }

    private static AMapLocationClient mlocationClient;


    private static AMapLocationClientOption mLocationOption = null;
}
