/*
 * Lets the user pick a location from nearby places or from a typed search. initData sets up the
 * list through the presenter and then asks LocationUtils for the device location. On success it
 * stores the city name and asks the presenter for places around that point in that city. Each
 * non-empty edit of the search box asks the presenter to search within the stored city. onDestroy
 * calls LocationUtils.destory.
 */
package com.evvitor.niuniu.dynamic;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.dynamic.present.LocationPresent;
import com.evvitor.niuniu.widget.LocationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationActivity extends BaseActivity<LocationPresent> {
    @BindView(R.id.rc_list)
    RecyclerView rv_list;
    @BindView(R.id.ptr_refresh)
    SmartRefreshLayout ptr_refresh;
    @BindView(R.id.ll_search_location)
    LinearLayout ll_search_location;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.et_location_search)
    EditText et_location_search;

    /**
     * Page index sent with the nearby request; nothing here changes it from 0.
     */
    private int page=0;
    /**
     * Empty until the first location fix, so a search typed before then is sent with an empty
     * city.
     */
    private String cityName = "";

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        DaggerActivityComponent.builder().activityModule(activityModule).appComponent(appComponent).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friend_circle;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("位置");
        // Pull-to-refresh and load-more are both turned off, so the list changes only through the
        // location and search requests.
        ptr_refresh.setEnableLoadMore(false);
        ptr_refresh.setEnableRefresh(false);
        ll_search_location.setVisibility(View.VISIBLE);
        mPresenter.initAdapter(rv_list);
        // Only a success callback is given, so a failed fix leaves the list empty and cityName
        // unset.
        LocationUtils.getLocation(mContext, new LocationUtils.OnLocationListener() {
            @Override
            public void onSuccess(AMapLocation location) {
                cityName = location.getCity();
                LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
                // Nearby query: the point, an empty keyword, page 0, the city code and a final
                // true flag.
                mPresenter.getLocationList(point, "", page, location.getCityCode(), true);
            }
        });
        addListener();
    }

    private void addListener(){
        et_location_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box sends no request, so the last results stay on screen.
                if (!TextUtils.isEmpty(s.toString())) {
                    mPresenter.getSearchList(s.toString(),cityName);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy so the location helper is released when the screen goes
        // away.
        LocationUtils.destory();
    }
}
