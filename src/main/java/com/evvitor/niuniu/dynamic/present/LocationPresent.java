/*
 * Lets the user pick a place with the AMap search SDK. Either a category POI search or input-tip
 * suggestions fill one list of LocationModel rows drawn by LocationAdapter. Tapping a row returns
 * its title to the calling activity as a result and finishes it. Both searches are asynchronous,
 * and each successful result replaces the whole list instead of appending to it. initAdapter must
 * run first, because both callbacks write into the list and adapter it creates.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.library.widget.recyclerview.DividerDecoration;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.dynamic.adapter.LocationAdapter;
import com.evvitor.niuniu.dynamic.contract.LocationContract;
import com.evvitor.niuniu.model.LocationModel;

import com.evvitor.niuniu.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Des: 位置选择Present
 */

public class LocationPresent extends BasePresenter<LocationContract.Model> implements LocationAdapter.OnItemClickListener, LocationContract.Presenter {


    /**
     * Rows shared with the adapter; they are cleared and refilled in place by both search
     * callbacks.
     */
    private List<LocationModel> poiItems;
    private LocationAdapter adapter;
    private LoadingDialog dialog = new LoadingDialog(mActivity);

    @Inject
    public LocationPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
    }

    @Override
    public void initAdapter(RecyclerView recyclerView) {
        poiItems = new ArrayList<>();
        adapter = new LocationAdapter(mActivity, poiItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerDecoration(mActivity, LinearLayoutManager.VERTICAL, ScreenUtils.dpToPx(1, mActivity), mActivity.getResources().getColor(R.color.background)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void getLocationList(LatLonPoint searchLatlonPoint, String city, int page, String cityCode, boolean isNoDisplay) {
        dialog.show();
        // The city argument is passed as the search keyword, the "|"-separated categories as the
        // type filter, and cityCode as the city limit.
        PoiSearch.Query query = new PoiSearch.Query(city, "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务" +
                "|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", cityCode);
        // A page holds at most 50 items. Because the callback clears the list, asking for page 2
        // shows only page 2's results.
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(page);
        PoiSearch poiSearch = new PoiSearch(mActivity, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                dialog.dismiss();
                // Only code 1000 fills the list. Any other code is shown as a toast of its number,
                // and the old rows stay.
                if (rCode == 1000) {
                    poiItems.clear();
                    for (PoiItem poiItem : poiResult.getPois()) {
                        LocationModel m = new LocationModel();
                        m.setTitle(poiItem.getTitle());
                        // City name, district and snippet are joined with no separator.
                        m.setLocation(poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                        poiItems.add(m);
                    }
                    adapter.isNoDisplay(isNoDisplay);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(mActivity, rCode + "");
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        // Only in isNoDisplay mode is the search bounded, to a radius of 6000 around
        // searchLatlonPoint; otherwise it covers the whole city. The bound must be set before
        // searchPOIAsyn starts.
        if (isNoDisplay)
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, 6000));
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void getSearchList(String searchText, String cityCode) {
        InputtipsQuery inputquery = new InputtipsQuery(searchText, cityCode);
        // Suggestions are limited to the city given by cityCode.
        inputquery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(mActivity, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> list, int i) {
                if (i != 1000) {
                    ToastUtils.showToast(mActivity, i + "");
                    return;
                }
                poiItems.clear();
                for (Tip s : list) {
                    LocationModel m = new LocationModel();
                    m.setTitle(s.getName());
                    // The address and adcode are joined directly.
                    m.setLocation(s.getAddress() + s.getAdcode());
                    poiItems.add(m);
                }
                // Tip results always clear isNoDisplay, so row 0 is handled like any other row.
                adapter.isNoDisplay(false);
                adapter.notifyDataSetChanged();
            }
        });
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onItemClick(View view, boolean isNoDisplay, int position, LocationModel mode) {
        Intent intent = new Intent();
        // In isNoDisplay mode, tapping the first row returns an empty "item". Every other tap
        // returns the row's title. Both cases return result code 33.
        if (isNoDisplay&&position == 0) {
            intent.putExtra("item", "");
        } else {
            intent.putExtra("item", mode.getTitle());
        }
        mActivity.setResult(33, intent);
        mActivity.finish();
    }


}
