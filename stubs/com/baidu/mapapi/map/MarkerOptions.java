// Stand-in for the Baidu map SDK's MarkerOptions (com.baidu.mapapi.map), not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        drop
    }

    private LatLng position;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /** The stand-in draws nothing, so the drawing order has no effect. */
    public MarkerOptions zIndex(int zIndex) {
        return this;
    }

    /** The stand-in draws nothing, so there is nothing to animate. */
    public MarkerOptions animateType(MarkerAnimateType type) {
        return this;
    }

    @Override
    Overlay createOverlay() {
        // A null position is accepted here; the SDK throws.
        return new Marker(position, icon);
    }
}
