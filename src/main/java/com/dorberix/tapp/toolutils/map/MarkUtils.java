/*
 * Shared helper that places markers on a BaiduMap with one common icon and shows a popup with a
 * marker's title when that marker is tapped. The constructor loads the default icon, and
 * setMarkIcon swaps it for markers added later. Both initOverlay versions add markers, zoom the
 * map to level 12 and install a click listener, but the list version installs its listener only
 * after setMarkLayout has supplied a layout view.
 */
package com.dorberix.tapp.toolutils.map;

import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;

import java.util.List;

public class MarkUtils {
    private BaiduMap mBaiduMap;
    private View markView;

    private MarkUtils() {
        // -1 selects the default marker_icon drawable, so the icon is set before the first overlay
        // is drawn.
        setMarkIcon(-1);
    }

    private static class MarkHolder {
        private final static MarkUtils markUtils = new MarkUtils();
    }

    public static MarkUtils getMarkInstance() {
        return MarkHolder.markUtils;
    }

    /**
     * 设置mark
     *
     * @param bitmapDecriptor
     */
    public void setMarkIcon( int bitmapDecriptor) {
        // Any other value is taken as a drawable resource id.
        if (bitmapDecriptor == -1) {
            bdA = BitmapDescriptorFactory.fromResource(R.drawable.marker_icon);
        } else
            bdA = BitmapDescriptorFactory.fromResource(bitmapDecriptor);

    }

    /**
     * Holds only the most recently added marker; earlier markers are reachable only through the
     * map.
     */
    private Marker mMarkerA;
    private BitmapDescriptor bdA;

    /**
     * 设置打点覆盖物
     */
    public void initOverlay(List<MarkBean> markBeans, BaiduMap baiduMap) {
        // A null or empty list adds nothing and also skips the zoom and the click listener.
        if (checkNullList(markBeans)) {
            for (int i = 0; i < markBeans.size(); i++) {
                LatLng jiayouzhanLocation = new LatLng(markBeans.get(i).getLatitude(), markBeans.get(i).getLongtitude());
                OverlayOptions ooA = new MarkerOptions().position(jiayouzhanLocation).icon(bdA)
                        .zIndex(9).animateType(MarkerOptions.MarkerAnimateType.drop);
                mMarkerA = (Marker) baiduMap.addOverlay(ooA);
                mMarkerA.setTitle(markBeans.get(i).getAddress());
            }
            MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(12);
            baiduMap.setMapStatus(u);
            // Without a layout from setMarkLayout, the markers stay on the map but this call gives
            // taps no popup.
            if(markView==null) return;
            //标点点击监听
            tvmark = (TextView) markView.findViewById(R.id.tv_mark);
            final BaiduMap finalBaiduMap = baiduMap;

            // Each tap builds a new TextView with the popup background and the marker's title and
            // shows it at the marker's position. Returning true reports the tap as handled.
            baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    TextView textView = new TextView(App.getAppContext());
                    textView.setBackgroundResource(R.drawable.popup);
                    textView.setText(marker.getTitle());
                    LatLng latLng = marker.getPosition();
                    InfoWindow infoWindow = new InfoWindow(textView, latLng, -47);
                    finalBaiduMap.showInfoWindow(infoWindow);
                    return true;
                }
            });
        }
    }
    TextView tvmark = null;
    /**
     * 设置打点覆盖物
     */
    public void initOverlay(final MarkBean markBean, final BaiduMap baiduMap) {
        LatLng jiayouzhanLocation = new LatLng(markBean.getLatitude(), markBean.getLongtitude());
        OverlayOptions ooA = new MarkerOptions().position(jiayouzhanLocation).icon(bdA)
                .zIndex(9).animateType(MarkerOptions.MarkerAnimateType.drop);
        mMarkerA = (Marker) baiduMap.addOverlay(ooA);
        mMarkerA.setTitle(markBean.getAddress());
        MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(12);
        baiduMap.setMapStatus(u);
        //标点点击监听
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Unlike the list version, this popup inflates the mark_title layout on every tap
                // and needs no setMarkLayout call.
                View view = View.inflate(App.getAppContext(), R.layout.mark_title, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_mark);
                textView.setText(marker.getTitle());
                textView.setText(marker.getTitle());
                LatLng latLng = marker.getPosition();
                InfoWindow infoWindow = new InfoWindow(view, latLng, -47);
                baiduMap.showInfoWindow(infoWindow);
                return true;
            }
        });
    }

    /**
     * Returns its argument unchanged so the caller can keep using the view in one expression.
     */
    public View setMarkLayout(View markView) {
        this.markView = markView;
        return markView;
    }
    /**
     * 判断 集合不能为空
     */
    public boolean checkNullList(final List list) {
        // True means the list has at least one item.
        if (list != null && list.size() > 0)
            return true;
        else
            return false;
    }

    /**
     * 清除覆盖物
     */
    private void clearOverlay() {
        // Only drops the reference; markers already added to a map stay there.
        mMarkerA = null;
    }

    /**
     * 重置覆盖物
     */
    private void resetOverlay() {
    }
    public void onDestroy() {

    }
}
