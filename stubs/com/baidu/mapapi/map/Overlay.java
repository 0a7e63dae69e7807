// Stand-in for the Baidu map SDK's Overlay (com.baidu.mapapi.map), not served by any registry:
// something put on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
