// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), not served by any registry.
// There is no Baidu positioning behind it: a fix comes only when the host's LocationManager gives one
// (its last known location when started, then its updates until stopped); without a fix, or without
// the location permission, listeners hear nothing. Fixes are delivered on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    private final LocationListener hostListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * When this fails, listeners hear nothing; the SDK still calls them with an error location
     * type.
     */
    public void start() {
        if (started) return;
        started = true;
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0, 0, hostListener, Looper.getMainLooper());
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) last = known;
            }
        } catch (SecurityException e) {
            // Without the location permission there is no fix.
        }
        if (last != null) {
            final Location fix = last;
            handler.post(() -> deliver(fix));
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(hostListener);
    }

    private void deliver(Location location) {
        if (!started) return;
        BDLocation bdLocation = new BDLocation();
        // Raw platform coordinates; the SDK converts to its configured coordinate type.
        bdLocation.setLatitude(location.getLatitude());
        bdLocation.setLongitude(location.getLongitude());
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(bdLocation);
        }
    }
}
