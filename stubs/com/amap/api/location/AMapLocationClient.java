// Stand-in for the AMap location SDK's AMapLocationClient (a device): the fix comes from the
// settings niuniu.location.lat / niuniu.location.lon / niuniu.location.city (system properties;
// default the centre of Beijing) and is reverse-geocoded against the stand-in place table. It is
// delivered on the main Looper after startLocation, once or every interval as the option says.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

public class AMapLocationClient {
    public static final String DEFAULT_CITY = "北京市";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = locate(option.isNeedAddress());
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    /**
     * The context is ignored; AMap's client needs it to reach the device's positioning, while here
     * the fix comes only from the settings.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Reads the location settings into a fix; a setting that is not a number gives an error fix. */
    static AMapLocation locate(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String lat = System.getProperty("niuniu.location.lat");
        String lon = System.getProperty("niuniu.location.lon");
        String city = System.getProperty("niuniu.location.city");
        LatLonPoint point;
        try {
            if (lat != null && lon != null) {
                point = new LatLonPoint(Double.parseDouble(lat.trim()), Double.parseDouble(lon.trim()));
            } else {
                PoiItem centre = PlaceTable.firstInCity(city != null ? city : DEFAULT_CITY);
                if (centre == null) {
                    throw new IllegalArgumentException("unknown city " + city);
                }
                point = centre.getLatLonPoint();
            }
        } catch (IllegalArgumentException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PARAMETER);
            location.setErrorInfo("location setting: " + e.getMessage());
            return location;
        }
        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        // A fixed 30 metres for every fix; AMap reports the accuracy it measured.
        location.setAccuracy(30f);
        if (needAddress) {
            PoiItem near = PlaceTable.nearest(point);
            location.setCountry("中国");
            location.setProvince(near.getProvinceName());
            location.setCity(city != null && lat != null ? city : near.getCityName());
            location.setDistrict(near.getAdName());
            location.setStreet(near.getSnippet());
            location.setCityCode(near.getCityCode());
            location.setAdCode(near.getAdCode());
            location.setAoiName(near.getTitle());
            location.setAddress(near.getProvinceName() + near.getCityName() + near.getAdName() + near.getSnippet() + "靠近" + near.getTitle());
        }
        return location;
    }
}
