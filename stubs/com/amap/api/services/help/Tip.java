// Stand-in for the AMap search SDK's Tip: one input suggestion (a place of the stand-in table).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class Tip {
    private final PoiItem place;

    Tip(PoiItem place) {
        this.place = place;
    }

    public String getPoiID() { return place.getPoiId(); }
    public String getName() { return place.getTitle(); }
    public String getAddress() { return place.getSnippet(); }
    public String getDistrict() { return place.getProvinceName() + place.getCityName() + place.getAdName(); }
    public String getAdcode() { return place.getAdCode(); }
    public LatLonPoint getPoint() { return place.getLatLonPoint(); }

    @Override
    public String toString() {
        return getName();
    }
}
