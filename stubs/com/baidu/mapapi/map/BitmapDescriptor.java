// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map), not served by any registry:
// names the drawable resource a marker shows.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    private final int resourceId;

    /**
     * Keeps only the id; the SDK decodes the bitmap.
     */
    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
