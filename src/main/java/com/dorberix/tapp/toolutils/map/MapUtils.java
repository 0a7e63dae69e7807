/*
 * Single shared entry point for map work: it starts location tracking, keeps the latest fix and
 * hands map display, markers, geocoding, route navigation and distance work to other helpers.
 * setInitLocation stores the context and opens a Location for a mode, and fixes come back through
 * onMyReceiveLocation, which saves them in bdLocation. The geocoding and reverse-geocoding methods
 * use that fix as the start point, then either launch navigation or drop a marker for the target,
 * and can also compute the distance. Screen lifecycle calls are passed on to ShowMap, and
 * onDestroy also stops every Location opened here.
 */
package com.dorberix.tapp.toolutils.map;

import android.app.Activity;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:地图管理类
 */

public class MapUtils implements Location.LocationListener {
    /**
     * These mode strings are both the switch labels in onMyReceiveLocation and the keys of
     * mapLocation, so a mode passed in must match one of them exactly to get mode-specific
     * handling.
     */
    public final String MODE_SHOWMAP = "SHOWMAP";
    public final String MODE_NAVGATION = "NAVGATION";
    public final String MODE_DISTANC = "CACULATERDISTANCE";
    public final String MODE_SHOWLOCATION = "showlocation";
    public Context getmContext() {
        return mContext;
    }
    private Map<String,Location> mapLocation = new HashMap<>();
    /**
     * The holder class gives a lazily built singleton: the instance is created when getMapHolder
     * first loads MapHolder, and class loading handles concurrent first calls.
     */
    private static class MapHolder{
        private static final MapUtils mapUtils = new MapUtils();
    }
    /**
     * Set only by setInitLocation. The navigation paths cast it to Activity, so it must be an
     * Activity whenever isNavgation or isNavigation is true.
     */
    private Context mContext;
    private Location location;
    LocationInfoListner locationInfoListner;
    private MapUtils() {

    }

    public static MapUtils getMapHolder(){
        return MapHolder.mapUtils;
    }

    /**
     * Latest fix from any mode. It is null until the first onMyReceiveLocation and serves as the
     * start point for navigation and for the single-point distance method.
     */
    private BDLocation bdLocation;
    /**
     * Uses the context stored by setInitLocation, so setInitLocation must have run at least once
     * before setMode is called directly.
     */
    public void setMode(String mode) {
        initLocation(mContext,mode);
    }

    public void joinMap(MapView mapView, Context mContext,boolean isShowMapView) {
        ShowMap.getShowMapHolder().joinMap(mapView,mContext,isShowMapView);
    }

    private BitmapDescriptor bitmapDescriptor;
    public void setInitLocation(Context mContext, String mode) {
    this.mContext = mContext;
        setMode(mode);
    }
    private void initLocation(Context mContext, String mode) {
        // Each mode keeps one Location: a new one stops the mode's previous one, and onDestroy
        // stops them all.
        Location previous = mapLocation.get(mode);
        if (previous != null) previous.stop();
        location = new Location(mContext, mode);
        // Registering this object routes each fix, tagged with its mode, to onMyReceiveLocation.
        location.setLocationListener(this);
        mapLocation.put(mode, location);
    }

    /**
     * @param addr        地址
     * @param isNavgation 是否导航
     * @param isCaculate  是否计算距离
     */
    public void startGeoCoder(String addr, final boolean isNavgation, final boolean isCaculate) {
  // Starts the lookup on the shared GeoCoderUtils instance, then installs this call's callback on
  // that same instance.
  GeoCoderUtils.getInstaceHolder().startGeoCoder(addr);
        GeoCoderUtils.getInstaceHolder().setListener(new GeoCoderUtils.GeoCodeResultSucceInfo() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result, int state) {
                // A null result ends the callback after the toast, so navigation, the marker and
                // the distance step are all skipped.
                if (result == null) {
                    ToastUtils.showShortToast(mContext,"算路失败");
                    return;
                } else {
                    if(isNavgation){
                        // Navigation starts from bdLocation, the last saved fix, and ends at the
                        // geocoded point.
                        new Navigation((Activity) mContext).routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL,bdLocation,result);
                    }else{
                        MarkBean markBean = new MarkBean(result.getLocation().latitude, result.getLocation().longitude, result.getAddress());
                        initOverlay(markBean, ShowMap.getShowMapHolder().getMapView());
                    }
                }
                if (isCaculate) {
                    setDistanceDistanceCcalculate(result.getLocation().latitude,result.getLocation().longitude,state);
                }
            }
        });

    }
    /**
     *
     * @param addr  地址
     * @param isNavgation  是否导航
     * @param isCaculate 是否计算
     * @param range 查找范围
     */
    public void startGeoCoder(String addr, final boolean isNavgation, final boolean isCaculate, final int range){
        GeoCoderUtils.getInstaceHolder().startGeoCoder(addr,range);
        GeoCoderUtils.getInstaceHolder().setListener(new GeoCoderUtils.GeoCodeResultSucceInfo() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result, int state) {
                if (result == null) {
                    ToastUtils.showShortToast(mContext,"算路失败");
                    return;
                } else {
                    if(isNavgation){
                        new Navigation((Activity) mContext).routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL,bdLocation,result);
                    }else{
                        MarkBean markBean = new MarkBean(result.getLocation().latitude, result.getLocation().longitude, result.getAddress());
                        initOverlay(markBean, ShowMap.getShowMapHolder().getMapView());
                    }
                }
                if (isCaculate) {
                       setDistanceDistanceCcalculate(result.getLocation().latitude,result.getLocation().longitude,state);
                }
            }
        });
    }
    /**
     *
     * @param endlat
     * @param endlong
     * @param clat  待计算点的纬度
     * @param clong 待计算点的精度
     * @param range
     */
    public void startGeoCoder(String endlat,String endlong ,String clat,String clong,int range){
       // No geocoding happens here: the coordinate strings and the range go straight to
       // DistanceUtils.
       setDistanceDistanceCcalculate(endlat,endlong,clat,clong,range);
    }
    /**
     * Uses the supplied bdl instead of the saved bdLocation as the start for both navigation and
     * distance, so it works before any fix has arrived through onMyReceiveLocation.
     */
    public void startGeoCoder(String addr, final boolean isNavgation, final boolean isCaculate, final int range, BDLocation bdl){
        GeoCoderUtils.getInstaceHolder().startGeoCoder(addr,range);
        GeoCoderUtils.getInstaceHolder().setListener(new GeoCoderUtils.GeoCodeResultSucceInfo() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result, int state) {
                if (result == null) {
                    ToastUtils.showShortToast(mContext,"算路失败");
                    return;
                } else {
                    if(isNavgation){
                        new Navigation((Activity) mContext).routeplanToNavi(BNRoutePlanNode.CoordinateType.BD09LL,bdl,result);
                    }else{
                        MarkBean markBean = new MarkBean(result.getLocation().latitude, result.getLocation().longitude, result.getAddress());
                        initOverlay(markBean, ShowMap.getShowMapHolder().getMapView());
                    }
                }
                if (isCaculate) {
                    //目的地
                    setDistanceDistanceCcalculate(bdl,result.getLocation().latitude,result.getLocation().longitude, state);
                }
            }
        });
    }

    /**
     * @param lat            加油站纬度
     * @param lon            加油站精度
     * @param isNavigation 是否需要导航
     * @param isCalculate 是否需要算路
     */
    public void startReverseGeoCode(double lat, double lon, boolean isNavigation, boolean isCalculate, int range, String address) {
           // No geocoding is done: the given coordinates are used directly, and navigation is
           // chosen over the marker. The navigation call takes longitude before latitude.
           if (isNavigation) {
               new Navigation((Activity) mContext).setNaviGationMethod(BNRoutePlanNode.CoordinateType.BD09LL, bdLocation, lon, lat);
           }else
                initOverlay(new MarkBean(lat, lon,address), ShowMap.getShowMapHolder().getMapView());
          if(isCalculate) {
              // Distance is measured from bdLocation, so a fix must have been received first.
              setDistanceDistanceCcalculate(lat, lon, range);
          }
    }
    public void startReverseGeoCode(Navigation mNavi,double lat, double lon) {
        // A null navigator only shows a toast; otherwise navigation starts from the saved fix.
        if(mNavi==null){
            ToastUtils.showShortToast(mContext,"导航类不能为空");
            return;
        }
        mNavi.setNaviGationMethod(BNRoutePlanNode.CoordinateType.BD09LL, bdLocation, lon, lat);
    }

    @Override
    public void onMyReceiveLocation(BDLocation location, String mode) {
       // Only MODE_SHOWMAP keeps receiving updates and forwards each one to ShowMap. The other
       // three modes stop this.location, the Location created by the latest initLocation call,
       // after the first fix.
       switch (mode){
           case MODE_SHOWMAP:
               ShowMap.getShowMapHolder().setBDLocation(location);
               break;
           case MODE_NAVGATION:
               if (this.location != null) this.location.stop();
               break;
           case MODE_DISTANC:
               if (this.location != null) this.location.stop();
               break;
           case MODE_SHOWLOCATION:
               if (this.location != null) this.location.stop();
               // The show-location mode also hands the fix to the registered listener, if there is
               // one.
               if(locationInfoListner!=null){
                   locationInfoListner.getLocation(location);
               }
              break;
       }
        // Every mode, including strings that match no case, updates the saved fix.
        bdLocation = location;
    }

    @Override
    public void onMyReceivePoi(BDLocation BDLocation, String mode) {

    }

    /**
     * 分享地图相关生命周期
     */
    public void onPause() {
        ShowMap.getShowMapHolder().onPause();
    }

    public void onResume() {
        ShowMap.getShowMapHolder().onResume();
    }

    public void onStop() {
        ShowMap.getShowMapHolder().onStop();
    }

    public void onDestroy() {
        ShowMap.getShowMapHolder().onDestroy();
        MarkUtils.getMarkInstance().onDestroy();
        // Stopping and clearing all Locations means a later setMode starts from an empty map.
        for (Location each : mapLocation.values()) each.stop();
        mapLocation.clear();
    }


    /**
     * 设置mark点
     *
     * @param bitmapDecriptor
     */
    public void setBitmapDecriptor(int bitmapDecriptor) {
    ShowMap.getShowMapHolder().setBitmapDecriptor(bitmapDecriptor);
    }

    /**
     * 设置打点覆盖物
     */
    public void initOverlay(List<MarkBean> markBeans, BaiduMap baiduMap) {
        MarkUtils.getMarkInstance().initOverlay(markBeans,baiduMap);
    }

    /**
     * 设置打点覆盖物
     */
    public void initOverlay(MarkBean markBean, BaiduMap baiduMap) {
        MarkUtils.getMarkInstance().initOverlay(markBean,baiduMap);
    }

    /**
     * 计算距离
     *
     * @param latlonEnd
     */
    public void setDistanceDistanceCcalculate(double latlonEnd, double lonlonEnd,int range) {
        // Requires bdLocation to be set. For example, after a fix at (39.9, 116.4), a call with
        // (40.0, 116.5, 5000) gives DistanceUtils those two points and the range 5000.
        LatLng l1 = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng l2 = new LatLng(latlonEnd, lonlonEnd);
        DistanceUtils.getInstance().setDistanceCcalculate(l1,l2,range);
    }
    /**
     * 计算距离
     *
     * @param latlonEnd
     */
    public void setDistanceDistanceCcalculate(String endLat,String endlon, String latlonEnd, String lonlonEnd,int range) {
        DistanceUtils.getInstance().setDistanceCcalculate(endLat,endlon,latlonEnd,lonlonEnd,range);
    }
    public void setDistanceDistanceCcalculate(BDLocation bdl,double latlonEnd, double lonlonEnd,int range) {
        LatLng l1 = new LatLng(bdl.getLatitude(), bdl.getLongitude());
        LatLng l2 = new LatLng(latlonEnd, lonlonEnd);
        DistanceUtils.getInstance().setDistanceCcalculate(l1,l2,range);
    }


    /**
     * Only consulted for MODE_SHOWLOCATION fixes; when it is null, those fixes are only saved.
     */
    public void setLocationInfoListner(LocationInfoListner locationInfoListner) {
        this.locationInfoListner = locationInfoListner;
    }

    public interface LocationInfoListner{
        void getLocation(BDLocation location);
    }
}
