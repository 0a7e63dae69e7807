// Stand-in for the Baidu map SDK's OverlayOptions (com.baidu.mapapi.map), not served by any registry:
// the description BaiduMap.addOverlay builds an overlay from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
