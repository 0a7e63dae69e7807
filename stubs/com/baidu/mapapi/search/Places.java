// Part of the Baidu search stand-ins (GeoCoder, RoutePlanSearch), not Baidu's API: the small table of
// places that those stand-ins resolve names against, with each place's real coordinates (its centre or
// seat, to four places). It holds every province, city and district of seed.json's city list, which
// also covers every place that the seeded goods, waybills and stations name.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;

public final class Places {

    /** name, address, latitude, longitude; districts before cities, cities before provinces. */
    private static final String[][] TABLE = {
            {"东城区", "北京市东城区", "39.9288", "116.4160"},
            {"朝阳区", "北京市朝阳区", "39.9215", "116.4435"},
            {"海淀区", "北京市海淀区", "39.9593", "116.2981"},
            {"长安区", "河北省石家庄市长安区", "38.0366", "114.5390"},
            {"桥西区", "河北省石家庄市桥西区", "38.0040", "114.4617"},
            {"竞秀区", "河北省保定市竞秀区", "38.8771", "115.4588"},
            {"莲池区", "河北省保定市莲池区", "38.8832", "115.4976"},
            {"历下区", "山东省济南市历下区", "36.6664", "117.0768"},
            {"槐荫区", "山东省济南市槐荫区", "36.6513", "116.9012"},
            {"市南区", "山东省青岛市市南区", "36.0707", "120.4128"},
            {"黄岛区", "山东省青岛市黄岛区", "35.9606", "120.1982"},
            {"天河区", "广东省广州市天河区", "23.1246", "113.3612"},
            {"白云区", "广东省广州市白云区", "23.1579", "113.2730"},
            {"南山区", "广东省深圳市南山区", "22.5333", "113.9305"},
            {"宝安区", "广东省深圳市宝安区", "22.5554", "113.8838"},
            {"北京市", "北京市", "39.9042", "116.4074"},
            {"石家庄市", "河北省石家庄市", "38.0428", "114.5149"},
            {"保定市", "河北省保定市", "38.8739", "115.4646"},
            {"济南市", "山东省济南市", "36.6512", "117.1201"},
            {"青岛市", "山东省青岛市", "36.0671", "120.3826"},
            {"广州市", "广东省广州市", "23.1291", "113.2644"},
            {"深圳市", "广东省深圳市", "22.5431", "114.0579"},
            {"河北省", "河北省", "38.0428", "114.5149"},
            {"山东省", "山东省", "36.6512", "117.1201"},
            {"广东省", "广东省", "23.1291", "113.2644"},
    };

    private Places() {
    }

    /**
     * The most specific place whose name the city and name together contain (either may be null),
     * or null when they name none.
     */
    public static Place find(String city, String name) {
        String text = (city == null ? "" : city) + (name == null ? "" : name);
        // The first row contained wins, so "北京市朝阳区" gives 朝阳区, not 北京市; names outside the table
        // give null instead of a server lookup.
        for (String[] row : TABLE) {
            if (text.contains(row[0])) {
                return new Place(row[1], new LatLng(Double.parseDouble(row[2]), Double.parseDouble(row[3])));
            }
        }
        return null;
    }

    public static final class Place {

        public final String address;
        public final LatLng location;

        Place(String address, LatLng location) {
            this.address = address;
            this.location = location;
        }
    }
}
