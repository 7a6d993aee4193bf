// Stand-in for the AMap search SDK's PoiSearch (an online place search): searches the stand-in
// place table by keyword, category, city and bound radius, nearest first when bounded, and
// hands one page to the listener on the main Looper with code 1000 (AMap's success code).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    public static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /** query: keyword; category: type names joined by "|"; city: name, city code or district code. */
        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return query; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageSize() { return pageSize; }
        /** Pages count from 1; 0 asks for the first page too. */
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public int getPageNum() { return pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radiusInMeters; }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public void setQuery(Query query) { this.query = query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }

    /**
     * This stub filters a local place table by substring, whereas the real searchPOI sends the
     * query to the AMap web service and throws AMapException when that fails.
     */
    public PoiResult searchPOI() {
        List<PoiItem> found = new ArrayList<>();
        List<String> categories = TextUtils.isEmpty(query.getCategory())
                ? Collections.<String>emptyList() : Arrays.asList(query.getCategory().split("\\|"));
        String keyword = query.getQueryString();
        for (PoiItem place : PlaceTable.all()) {
            // Only the part of a place's type before the first ';' is compared with each name, so
            // category codes, which the real search also accepts, match nothing in this stub.
            if (!categories.isEmpty() && !categories.contains(place.getTypeDes().split(";")[0])) {
                continue;
            }
            if (!TextUtils.isEmpty(keyword) && !place.getTitle().contains(keyword) && !place.getSnippet().contains(keyword)) {
                continue;
            }
            if (bound != null) {
                int distance = bound.getCenter().distanceTo(place.getLatLonPoint());
                if (distance > bound.getRange()) {
                    continue;
                }
                PoiItem copy = new PoiItem(place.getPoiId(), place.getLatLonPoint(), place.getTitle(), place.getSnippet());
                copy.setTypeDes(place.getTypeDes());
                copy.setProvinceName(place.getProvinceName());
                copy.setCityName(place.getCityName());
                copy.setCityCode(place.getCityCode());
                copy.setAdName(place.getAdName());
                copy.setAdCode(place.getAdCode());
                copy.setDistance(distance);
                place = copy;
            } else if (!TextUtils.isEmpty(query.getCity()) && !PlaceTable.inCity(place, query.getCity())) {
                continue;
            }
            found.add(place);
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return a.getDistance() - b.getDistance();
                }
            });
        }
        int size = Math.max(query.getPageSize(), 1);
        int from = (Math.max(query.getPageNum(), 1) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = from; i < found.size() && i < from + size; i++) {
            page.add(found.get(i));
        }
        return new PoiResult(query, bound, page, (found.size() + size - 1) / size);
    }

    public void searchPOIAsyn() {
        // Here the search runs on the calling thread before the post and the code is always 1000,
        // whereas the real searchPOIAsyn searches off the main thread and can report error codes.
        final PoiResult result = searchPOI();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }
}
