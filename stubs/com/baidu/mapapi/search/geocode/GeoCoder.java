// Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode), not served by any
// registry. Baidu's geocoding is a server; this answers from the small table in Places: an address (city
// plus address) resolves to the most specific place in the table that it names, with that place's
// coordinates and address; one that names no place there answers "not found" (RESULT_NOT_FOUND, no
// location). Reverse geocoding answers with the coordinates it was given. Answers come on the main
// thread after the call returns, to the listener set at that time.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.Places;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean geocode(GeoCodeOption option) {
        if (destroyed) return false;
        Places.Place place = Places.find(option.city, option.address);
        final GeoCodeResult result = place == null
                ? new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null)
                : new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, place.location, place.address);
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetGeoCodeResult(result);
        });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed) return false;
        // Always NO_ERROR with the given coordinates and no address, where Baidu answers with the
        // address found there.
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location);
        handler.post(() -> {
            if (!destroyed && listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
