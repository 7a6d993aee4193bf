// Stand-in for the AMap search SDK's Inputtips (online input suggestions): matches the keyword
// against the names, addresses and districts of the stand-in place table, within the city when
// the query is city-limited, and hands the tips to the listener on the main Looper (code 1000).
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) { this.query = query; }
    public void setInputtipsListener(InputtipsListener listener) { this.listener = listener; }

    public List<Tip> requestInputtips() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        if (keyword.isEmpty()) {
            return tips;
        }
        for (PoiItem place : PlaceTable.all()) {
            if (query.getCityLimit() && !TextUtils.isEmpty(query.getCity()) && !PlaceTable.inCity(place, query.getCity())) {
                continue;
            }
            if (place.getTitle().contains(keyword) || place.getSnippet().contains(keyword) || place.getAdName().contains(keyword)) {
                tips.add(new Tip(place));
            }
        }
        return tips;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = requestInputtips();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
