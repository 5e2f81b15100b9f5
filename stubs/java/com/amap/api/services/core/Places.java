// Part of the AMap stand-in: the small place table that geocoding, reverse geocoding and the
// location client's address fields are worked out from (no map service is asked). Each row is a
// district with its city, province, area code and centre point (AMap coordinates).
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** Reverse geocoding finds no place farther than this from the nearest row. */
    public static final double MAX_DISTANCE_M = 150000;

    public static final class Place {
        public final String province;
        public final String city;
        public final String district;
        public final String adCode;
        public final double latitude;
        public final double longitude;

        Place(String province, String city, String district, String adCode, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.adCode = adCode;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public String formatAddress() {
            return province.equals(city) ? city + district : province + city + district;
        }
    }

    private static final Place[] TABLE = {
            new Place("北京市", "北京市", "东城区", "110101", 39.9288, 116.4163),
            new Place("北京市", "北京市", "西城区", "110102", 39.9123, 116.3661),
            new Place("北京市", "北京市", "朝阳区", "110105", 39.9215, 116.4431),
            new Place("北京市", "北京市", "海淀区", "110108", 39.9593, 116.2980),
            new Place("上海市", "上海市", "黄浦区", "310101", 31.2317, 121.4846),
            new Place("上海市", "上海市", "浦东新区", "310115", 31.2215, 121.5447),
            new Place("天津市", "天津市", "和平区", "120101", 39.1172, 117.1951),
            new Place("重庆市", "重庆市", "渝中区", "500103", 29.5565, 106.5684),
            new Place("广东省", "广州市", "越秀区", "440104", 23.1290, 113.2668),
            new Place("广东省", "广州市", "天河区", "440106", 23.1247, 113.3612),
            new Place("广东省", "深圳市", "福田区", "440304", 22.5410, 114.0550),
            new Place("浙江省", "杭州市", "上城区", "330102", 30.2425, 120.1692),
            new Place("江苏省", "南京市", "玄武区", "320102", 32.0486, 118.7978),
            new Place("江苏省", "苏州市", "姑苏区", "320508", 31.3116, 120.6176),
            new Place("四川省", "成都市", "锦江区", "510104", 30.6574, 104.0833),
            new Place("湖北省", "武汉市", "江岸区", "420102", 30.6000, 114.3094),
            new Place("陕西省", "西安市", "新城区", "610102", 34.2670, 108.9600),
            new Place("河南省", "郑州市", "金水区", "410105", 34.8003, 113.6607),
            new Place("山东省", "济南市", "历下区", "370102", 36.6663, 117.0767),
            new Place("山东省", "青岛市", "市南区", "370202", 36.0669, 120.3826),
            new Place("湖南省", "长沙市", "芙蓉区", "430102", 28.1934, 112.9880),
            new Place("福建省", "福州市", "鼓楼区", "350102", 26.0823, 119.2984),
            new Place("福建省", "厦门市", "思明区", "350203", 24.4455, 118.0824),
            new Place("辽宁省", "沈阳市", "和平区", "210102", 41.7897, 123.4059),
            new Place("黑龙江省", "哈尔滨市", "南岗区", "230103", 45.7599, 126.6691),
            new Place("云南省", "昆明市", "五华区", "530102", 25.0434, 102.7065),
    };

    private Places() {
    }

    /** The table row nearest to the point, or null when none is within MAX_DISTANCE_M. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : TABLE) {
            double d = distanceMetres(latitude, longitude, p.latitude, p.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return bestDistance <= MAX_DISTANCE_M ? best : null;
    }

    /**
     * Rows matching a place name: a district name gives that district, a city or province name
     * gives the city's or province's first row. "市", "省" and "区"/"县" endings may be left out.
     * A city, if given, narrows district matches to that city.
     */
    public static List<Place> find(String name, String city) {
        List<Place> found = new ArrayList<>();
        if (name == null || name.trim().isEmpty()) {
            return found;
        }
        String key = bare(name.trim());
        String cityKey = city == null ? "" : bare(city.trim());
        for (Place p : TABLE) {
            boolean inCity = cityKey.isEmpty() || bare(p.city).equals(cityKey) || bare(p.province).equals(cityKey)
                    || bare(p.district).equals(cityKey);
            if (bare(p.district).equals(key) && inCity) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            for (Place p : TABLE) {
                if (bare(p.city).equals(key) || bare(p.province).equals(key)) {
                    found.add(p);
                    break;
                }
            }
        }
        return found;
    }

    private static String bare(String name) {
        String n = name;
        for (String end : new String[]{"特别行政区", "自治区", "新区", "省", "市", "区", "县"}) {
            if (n.length() > end.length() && n.endsWith(end)) {
                return n.substring(0, n.length() - end.length());
            }
        }
        return n;
    }

    public static double distanceMetres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
