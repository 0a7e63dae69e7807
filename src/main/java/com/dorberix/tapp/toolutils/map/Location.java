/*
 * Starts a LocationClient in the constructor and forwards each fix it delivers to the current
 * listener, tagged with the mode given at creation. stop halts the client. The listener may be set
 * after construction, and fixes that arrive before then are dropped.
 */
package com.dorberix.tapp.toolutils.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Starts locating on creation and hands every fix to its listener with the mode it was created
 * for, until stopped.
 */
public class Location {

    private final String mode;
    private final LocationClient mLocationClient;
    /**
     * May stay null; the callback checks it on every fix.
     */
    private LocationListener locationListener;

    public Location(Context mContext, String mode) {
        this.mode = mode;
        mLocationClient = new LocationClient(mContext);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (locationListener != null) {
                    // The mode is fixed per instance, so callers running several instances can
                    // tell their fixes apart.
                    locationListener.onMyReceiveLocation(bdLocation, Location.this.mode);
                }
            }
        });
        // Locating begins here, possibly before setLocationListener is called.
        mLocationClient.start();
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void stop() {
        mLocationClient.stop();
    }

    public interface LocationListener {
        void onMyReceiveLocation(BDLocation location, String mode);

        /**
         * Nothing in this class calls onMyReceivePoi.
         */
        void onMyReceivePoi(BDLocation location, String mode);
    }
}
