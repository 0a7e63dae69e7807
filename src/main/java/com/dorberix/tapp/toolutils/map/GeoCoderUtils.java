/*
 * Wraps one shared geocoder for address-to-coordinate and coordinate-to-address lookups, created
 * lazily as a singleton through a holder class. Results arrive in MyOnGetGeoCoderResultListene. On
 * failure it shows a toast. Otherwise it forwards the result to whichever listener was last
 * registered through setListener or setMyGetReverseGeoCodeResultListener. Listeners are read when
 * a result arrives, so register them before starting a search. onDestry releases the shared coder,
 * and the next search call builds a fresh one.
 */
package com.dorberix.tapp.toolutils.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.dorberix.tapp.App;
import com.dorberix.tapp.toolutils.ToastUtils;

public class GeoCoderUtils {

    /**
     * Used by startGeoCoder(String) and startReverseGeoCode; null after onDestry until one of them
     * runs again.
     */
    private GeoCoder mSearch;
    /**
     * Holds a single listener; a later setListener call replaces it for results still in flight.
     */
    private GeoCodeResultSucceInfo succeslistener;
    MyGetReverseGeoCodeResultListener myGetReverseGeoCodeResultListener;

    private GeoCoderUtils() {
        initGeoCoder();
    }

    public static GeoCoderUtils getInstaceHolder() {
        return GeoCoderHolder.instance;
    }

    private static class GeoCoderHolder {
        /**
         * The holder class is initialised on the first getInstaceHolder call, so the instance and
         * its GeoCoder are built then and only once.
         */
        private static GeoCoderUtils instance = new GeoCoderUtils();
    }


    /**
     * 初始化GeoCoder
     */
    private void initGeoCoder() {
        mSearch = GeoCoder.newInstance();
        // Uses the no-argument listener, so every forward result from the shared coder is reported
        // with position 0.
        mSearch.setOnGetGeoCodeResultListener(new MyOnGetGeoCoderResultListene());
    }

    /**
     * 开始地理编码服务
     *
     * @param address
     */
    public void startGeoCoder(String address) {
        // Rebuilds the coder after onDestry so the call does not dereference null.
        if (mSearch == null) {
            initGeoCoder();
        }
        // 设置地理编码检索监听者
        mSearch.geocode(new GeoCodeOption()
                .city("")
                .address(address));
    }

    /**
     * 开始地理编码服务
     *
     * @param address
     */
    public void startGeoCoder(String address, int position) {
        // 设置地理编码检索监听者
        // Each request uses its own GeoCoder and listener, so a late answer keeps its own position.
        final GeoCoder search = GeoCoder.newInstance();
        // Subclasses the listener to destroy this private coder once its forward result has been
        // handled; the shared mSearch is untouched.
        search.setOnGetGeoCodeResultListener(new MyOnGetGeoCoderResultListene(position) {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                super.onGetGeoCodeResult(result);
                search.destroy();
            }
        });
        search.geocode(new GeoCodeOption()
                .city("")
                .address(address));
    }

    /**
     * 开始逆编码服务
     *
     * @param latitude
     * @param longitude
     */
    public void startReverseGeoCode(double latitude, double longitude) {
        if (mSearch == null) {
            initGeoCoder();
        }
        LatLng ptCenter = new LatLng(latitude, longitude);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                .location(ptCenter));

    }

    /**
     * 地理编码成功后的监听
     */
    interface GeoCodeResultSucceInfo {
        void onGetGeoCodeResult(GeoCodeResult result, int position);
    }

    /**
     * 地理编码成功以及失败的回调
     */
    class MyOnGetGeoCoderResultListene implements OnGetGeoCoderResultListener {

        /**
         * Stays 0 when built with the no-argument constructor.
         */
        private int postion;

        public MyOnGetGeoCoderResultListene() {
        }

        public MyOnGetGeoCoderResultListene(int postion) {
            this.postion = postion;
        }

        public int getPostion() {
            return postion;
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            // A null or errored result stops here, so the success listener only ever sees NO_ERROR
            // results.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showShortToast(App.getAppContext(), "很抱歉没有搜索到结果");
                return;
            }
            //地理编码查询成功获取经纬度参数
            if (succeslistener != null) {
                // Passes back the position given to startGeoCoder(String, int), letting the caller
                // match answers that arrive out of order.
                succeslistener.onGetGeoCodeResult(result, getPostion());
            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // There is no early return here, so the reverse listener below also runs for null or
            // errored results and must handle them.
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                ToastUtils.showShortToast(App.getAppContext(), "很抱歉没有搜索到结果");
            }

            if (myGetReverseGeoCodeResultListener != null) {
                myGetReverseGeoCodeResultListener.onGetReverseGeoCodeResult(result);
            }
        }
    }

    public void setListener(GeoCodeResultSucceInfo succeslistener) {
        this.succeslistener = succeslistener;
    }

    public void setMyGetReverseGeoCodeResultListener(MyGetReverseGeoCodeResultListener myGetReverseGeoCodeResultListener) {
        this.myGetReverseGeoCodeResultListener = myGetReverseGeoCodeResultListener;
    }

    interface MyGetReverseGeoCodeResultListener {
        void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
    }

    /**
     * 回收内存
     */
    public void onDestry() {
        // Destroys the single shared GeoCoder; the next search creates a new one.
        if (mSearch != null) {
            // Nulling after destroy is what makes the start methods recreate the coder.
            mSearch.destroy();
            mSearch = null;
        }
    }


}
