// Stand-in data for the AMap SDKs: a small table of real places that the location stand-in
// reverse-geocodes against and that PoiSearch / Inputtips search (AMap itself asks its servers).
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {
    /** name, type, lat, lon, province, city, city code, district, district code, address */
    private static final String[][] ROWS = {
            {"天安门广场", "风景名胜;风景名胜;国家级景点", "39.903179", "116.397755", "北京市", "北京市", "010", "东城区", "110101", "东长安街"},
            {"故宫博物院", "风景名胜;风景名胜;世界遗产", "39.917839", "116.397029", "北京市", "北京市", "010", "东城区", "110101", "景山前街4号"},
            {"王府井百货大楼", "购物服务;商场;购物中心", "39.914461", "116.410713", "北京市", "北京市", "010", "东城区", "110101", "王府井大街255号"},
            {"北京站", "交通设施服务;火车站;火车站", "39.902474", "116.427162", "北京市", "北京市", "010", "东城区", "110101", "毛家湾胡同甲13号"},
            {"全聚德(前门店)", "餐饮服务;中餐厅;特色/地方风味餐厅", "39.897894", "116.397827", "北京市", "北京市", "010", "东城区", "110101", "前门大街30号"},
            {"西单大悦城", "购物服务;商场;购物中心", "39.910651", "116.373157", "北京市", "北京市", "010", "西城区", "110102", "西单北大街131号"},
            {"北京西站", "交通设施服务;火车站;火车站", "39.894914", "116.321668", "北京市", "北京市", "010", "丰台区", "110106", "莲花池东路118号"},
            {"三里屯太古里", "购物服务;商场;购物中心", "39.933583", "116.454685", "北京市", "北京市", "010", "朝阳区", "110105", "三里屯路19号"},
            {"国家体育场(鸟巢)", "体育休闲服务;运动场馆;综合体育馆", "39.992907", "116.396607", "北京市", "北京市", "010", "朝阳区", "110105", "国家体育场南路1号"},
            {"清华大学", "科教文化服务;学校;高等院校", "40.000218", "116.326836", "北京市", "北京市", "010", "海淀区", "110108", "双清路30号"},
            {"颐和园", "风景名胜;公园广场;公园", "39.999930", "116.275475", "北京市", "北京市", "010", "海淀区", "110108", "新建宫门路19号"},
            {"中关村广场购物中心", "购物服务;商场;购物中心", "39.983210", "116.316183", "北京市", "北京市", "010", "海淀区", "110108", "中关村大街15号"},
            {"东方明珠广播电视塔", "风景名胜;风景名胜;国家级景点", "31.239703", "121.499718", "上海市", "上海市", "021", "浦东新区", "310115", "世纪大道1号"},
            {"外滩", "风景名胜;风景名胜;风景名胜", "31.240246", "121.490577", "上海市", "上海市", "021", "黄浦区", "310101", "中山东一路"},
            {"南京路步行街", "购物服务;特色商业街;步行街", "31.235380", "121.475130", "上海市", "上海市", "021", "黄浦区", "310101", "南京东路"},
            {"豫园", "风景名胜;公园广场;园林", "31.227203", "121.492156", "上海市", "上海市", "021", "黄浦区", "310101", "安仁街218号"},
            {"上海虹桥站", "交通设施服务;火车站;火车站", "31.194062", "121.320205", "上海市", "上海市", "021", "闵行区", "310112", "申贵路1500号"},
            {"广州塔", "风景名胜;风景名胜;城市地标", "23.106414", "113.324553", "广东省", "广州市", "020", "海珠区", "440105", "阅江西路222号"},
            {"天河城", "购物服务;商场;购物中心", "23.132191", "113.326130", "广东省", "广州市", "020", "天河区", "440106", "天河路208号"},
            {"广州南站", "交通设施服务;火车站;火车站", "22.989125", "113.269452", "广东省", "广州市", "020", "番禺区", "440113", "石壁街道南站北路"},
            {"世界之窗", "风景名胜;风景名胜;主题公园", "22.536021", "113.973129", "广东省", "深圳市", "0755", "南山区", "440305", "深南大道9037号"},
            {"华强北商业街", "购物服务;特色商业街;特色商业街", "22.544786", "114.087040", "广东省", "深圳市", "0755", "福田区", "440304", "华强北路"},
            {"深圳北站", "交通设施服务;火车站;火车站", "22.609725", "114.029113", "广东省", "深圳市", "0755", "龙华区", "440309", "致远中路28号"},
            {"西湖", "风景名胜;风景名胜;国家级景点", "30.245853", "120.150041", "浙江省", "杭州市", "0571", "西湖区", "330106", "龙井路1号"},
            {"杭州东站", "交通设施服务;火车站;火车站", "30.290851", "120.212597", "浙江省", "杭州市", "0571", "上城区", "330102", "天城路1号"},
    };

    private static List<PoiItem> places;

    private PlaceTable() {
    }

    /** Every place of the table, in table order. */
    public static synchronized List<PoiItem> all() {
        if (places == null) {
            List<PoiItem> list = new ArrayList<>();
            for (int i = 0; i < ROWS.length; i++) {
                String[] r = ROWS[i];
                // Ids are built as "B0" plus 1000 plus the row index (the first row gives
                // "B01000"), not the ids that AMap's servers issue.
                PoiItem item = new PoiItem("B0" + (1000 + i), new LatLonPoint(Double.parseDouble(r[2]), Double.parseDouble(r[3])), r[0], r[9]);
                item.setTypeDes(r[1]);
                item.setProvinceName(r[4]);
                item.setCityName(r[5]);
                item.setCityCode(r[6]);
                item.setAdName(r[7]);
                item.setAdCode(r[8]);
                list.add(item);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /** The place nearest to the point. */
    public static PoiItem nearest(LatLonPoint point) {
        PoiItem best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (PoiItem item : all()) {
            int d = point.distanceTo(item.getLatLonPoint());
            if (d < bestDistance) {
                bestDistance = d;
                best = item;
            }
        }
        return best;
    }

    /** The first place of a city given by name ("北京" or "北京市"), city code or district code; null if none. */
    public static PoiItem firstInCity(String city) {
        for (PoiItem item : all()) {
            if (inCity(item, city)) {
                return item;
            }
        }
        return null;
    }

    public static boolean inCity(PoiItem item, String city) {
        return item.getCityName().equals(city) || item.getCityName().equals(city + "市")
                || item.getCityCode().equals(city) || item.getAdCode().equals(city);
    }
}
