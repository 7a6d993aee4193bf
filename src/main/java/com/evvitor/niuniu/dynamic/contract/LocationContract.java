/*
 * Declares the view and presenter sides of a location picker: the presenter fills a list from a
 * point, city and page or from a search query, and the view handles load-more state, closing and
 * completion.
 */
package com.evvitor.niuniu.dynamic.contract;

import android.support.v7.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.evvitor.niuniu.base.present.IPresenter;
import com.evvitor.niuniu.base.present.MModel;

public class LocationContract {

    public interface Model extends MModel {
        void defaultMode();

        void noLoadMode();

        void close();

        void complete();
    }

    public interface Presenter extends IPresenter<Model> {
        void initAdapter(RecyclerView view);

        void getLocationList(LatLonPoint latLonPoint, String city, int page, String query, boolean isQuery);

        void getSearchList(String query, String city);
    }
}
