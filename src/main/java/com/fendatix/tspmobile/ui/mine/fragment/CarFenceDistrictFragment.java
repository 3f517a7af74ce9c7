/*
 * Lets the user choose an administrative region on an AMap map as a car geofence, then passes its
 * name and adcode to the next screen. On the first location fix the camera centres on the user, a
 * reverse geocode fills province, city, district and adCode, and a district search with boundary
 * data draws the region's outline through DistrictBoundaryTask. Tapping the title opens
 * DistrictPickerDialog, whose DistrictSelectListener callbacks run district searches without
 * boundary data. Their sub-district lists are cached by adcode and pushed into the picker's
 * province, city or district list, depending on selectedLevel. Confirming a choice sets
 * boundaryPending and searches the chosen adcode again, so the outline is redrawn. The flags
 * boundaryPending and initialized decide whether each onDistrictSearched result draws a boundary
 * or feeds the picker.
 */
package com.fendatix.tspmobile.ui.mine.fragment;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.fendatix.commons.commonutils.ToastUitl;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.bean.CarFenceMessageBean;
import com.fendatix.tspmobile.rxapp.RxBaseFragment;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceActivity;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceUniversalInfoActivity;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;
import com.fendatix.tspmobile.view.district.DistrictPickerDialog;
import com.fendatix.tspmobile.view.district.DistrictSelectListener;
import com.fendatix.tspmobile.view.district.ProvinceNameShortener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能: 行政区模式的电子围栏
 * 类名: CarFenceDistrictFragment
 */
public class CarFenceDistrictFragment extends RxBaseFragment implements AMap.OnMyLocationChangeListener, DistrictSearch.OnDistrictSearchListener, GeocodeSearch.OnGeocodeSearchListener, DistrictSelectListener {
    TextureMapView mapView;
    TextView titleView;
    TextView nextView;
    LinearLayout destinationInfoLayout;
    ImageView myLocationButton;
    /**
     * Taken from mapView in initMap and replaced there when the view returns a different map;
     * DistrictBoundaryTask reads this field directly to add polygons.
     */
    AMap aMap;
    /**
     * Latest fix; every location callback overwrites it, not just the first.
     */
    private LatLng currentLatLng;
    /**
     * False until the first fix after initMap or onDestroyView; that fix sets it, centres the
     * camera and starts the reverse geocode, so later fixes only update currentLatLng.
     */
    private boolean locationCentered;
    private GeocodeSearch geocodeSearch;
    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient;
    private PolygonOptions polygonOptions;
    private Polygon polygon;
    /**
     * Created on the first showRegionPicker call and reused afterwards; it stays null until then.
     */
    private DistrictPickerDialog regionPicker;
    /**
     * Names from the last reverse geocode; showDistricts compares list entries against them to
     * preselect the user's current region.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Adcode of the region shown, from the reverse geocode or from the confirmed picker text;
     * onNextClick saves it along with the title text.
     */
    private String adCode;
    /**
     * Possible values of selectedLevel; showDistricts compares against them ignoring case.
     */
    private final String levelCountry = "country";
    private final String levelProvince = "province";
    private final String levelCity = "city";
    private final String levelDistrict = "district";
    /**
     * onInitDistricts, onProvinceChosen and onCityChosen change this. It decides which picker
     * list showDistricts fills.
     */
    private String selectedLevel = levelCountry;
    /**
     * The item whose sub-districts are read from the cache after a search without boundary data.
     * It is set by the first such result after the picker opens, and again by every province or
     * city choice.
     */
    private DistrictItem selectedItem = null;
    /**
     * Keyed by adcode and filled from every result that feeds the picker; nothing here removes
     * entries, so choosing an already loaded province or city again skips the search.
     */
    private Map<String, List<DistrictItem>> subDistrictsCache = new HashMap<>();
    /**
     * Position in the latest list whose name matches province, city or district, or -1 if none
     * matched; the posted picker callbacks read this field when they run.
     */
    private int selectedIndex;
    /**
     * False until the first result after resetInitFlags or clearMap has set selectedItem; later
     * results leave selectedItem alone so a province or city choice is not overwritten.
     */
    private boolean initialized = false;
    /**
     * Padding in pixels around the boundary points when the camera fits them.
     */
    private int boundsPadding = 100;
    /**
     * Alpha 51 of 255, about 20% opacity; used for both stroke and fill here and by
     * DistrictBoundaryTask.
     */
    int fillColor = Color.argb(51, 65, 222, 154);
    /**
     * While true, the next district result draws a boundary instead of feeding the picker. It
     * starts true so the search started by the reverse geocode draws the user's region.
     */
    private boolean boundaryPending = true;

    @Override
    protected int getLayoutResource() {
        // onCreateView inflates this layout itself and does not rely on the base class to do it.
        return R.layout.fragment_car_fence_district;
    }

    @Override
    protected void immersionInit() {

    }

    @Override
    protected boolean immersionEnabled() {
        return false;
    }

    @Override
    protected void initView() {
        initMap();
        bindClickListeners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mapView.onCreate runs before initView, because initMap reads the map through
        // mapView.getMap().
        View view = inflater.inflate(getLayoutResource(), container, false);
        mapView = (TextureMapView) view.findViewById(R.id.map);                     //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        nextView = (TextView) view.findViewById(R.id.next);
        destinationInfoLayout = (LinearLayout) view.findViewById(R.id.ll_destination_info);
        myLocationButton = (ImageView) view.findViewById(R.id.myLocation);
        initView();
        return view;
    }

    public static CarFenceDistrictFragment newInstance() {

        // The arguments bundle is empty; the fragment reads its region from location and the
        // picker.
        Bundle args = new Bundle();
        CarFenceDistrictFragment fragment = new CarFenceDistrictFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listeners are set again on every call, so the reused dialog always reports back to this
     * fragment.
     */
    private void showRegionPicker() {
        if (regionPicker == null) {
            regionPicker = new DistrictPickerDialog(getActivity());
        }
        regionPicker.setTitleText("选择行政区")
                .setSelectListener(this)
                .setShowSelected(true)
                .setOnConfirmListener(new DistrictPickerDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String showedText, String actualText) {
                        // An empty showedText starts no search, but the dialog is still dismissed.
                        if (!TextUtils.isEmpty(showedText)) {
                            boundaryPending = true;
                            titleView.setText(showedText);
                            // The adcode is the text after the last space, e.g. "A B 123456" gives
                            // "123456"; with no space lastIndexOf returns -1 and the whole text is
                            // used.
                            int start = actualText.lastIndexOf(" ") + 1;
                            adCode = actualText.substring(start);
                            searchDistrict(adCode);
                        }
                        regionPicker.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        regionPicker.dismiss();
                    }
                }).show();
    }

    private void bindClickListeners() {
        // Each listener forwards to a handler below, and each handler drops fast double clicks
        // through ClickUtils.
        titleView.setOnClickListener(RegionPickClickListener.create(this));
        myLocationButton.setOnClickListener(ResetClickListener.create(this));
        nextView.setOnClickListener(NextClickListener2.create(this));
    }

    void onRegionPickClick(View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            // Resetting first makes the next result that feeds the picker become its root list,
            // and no boundary is drawn while browsing.
            resetInitFlags();
            showRegionPicker();
        }
    }

    void onResetClick(View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            // Clearing then re-initialising sets locationCentered back to false, so the next fix
            // recentres, reverse-geocodes and redraws the user's own region.
            clearMap();
            initMap();
        }
    }

    void onNextClick(View view) {
        if (!ClickUtils.isFastDoubleClick(view)) {
            // Requires the host activity to be CarFenceActivity. A geofence from it is edited in
            // place with mode "1"; otherwise a new CarFenceMessageBean of type "1" is built.
            CarFenceListItemBean.GeofencesBean geofencesBean = ((CarFenceActivity) getActivity()).getGeofence();
            if (geofencesBean != null) {
                geofencesBean.geofence_mode = "1";
                // The title holds either "province city district" from the reverse geocode or the
                // picker's shown text.
                geofencesBean.administrative_area = titleView.getText().toString();
                geofencesBean.administrative_code = adCode;
                CarFenceUniversalInfoActivity.start(getActivity(), geofencesBean, "围栏详情", true);
            } else {
                CarFenceMessageBean districtBlank = new CarFenceMessageBean();
                districtBlank.type = "1";
                districtBlank.district = titleView.getText().toString();
                districtBlank.district_code = adCode;
                CarFenceUniversalInfoActivity.start(getActivity(), districtBlank, "围栏基本信息", true);
            }
        }
    }

    private void clearMap() {
        // Removes every overlay, including the outline and the polygon added in initMap, and sets
        // boundaryPending so the next district result draws a boundary again.
        aMap.clear();
        selectedItem = null;
        initialized = false;
        boundaryPending = true;
        locationCentered = false;
    }

    /**
     * Unlike clearMap, this keeps the map and sets boundaryPending to false, so searches made
     * while picking only feed lists.
     */
    private void resetInitFlags() {
        initialized = false;
        boundaryPending = false;
    }

    /**
     * The map, geocoder and listener are created on the first call and again for a new map view.
     * Other calls only re-enable location and allow recentering.
     */
    private void initMap() {
        if (aMap == null || aMap != mapView.getMap()) {
            aMap = mapView.getMap();                                                    //获取地图对象
            geocodeSearch = new GeocodeSearch(getActivity());
            geocodeSearch.setOnGeocodeSearchListener(this);
            polygonOptions = new PolygonOptions();
            // Adds an empty polygon styled with fillColor; the later aMap.clear calls remove it.
            polygon = aMap.addPolygon(polygonOptions.strokeWidth(1.0f).strokeColor(fillColor).fillColor(fillColor));
        }
        enableMyLocation();
        locationCentered = false;
    }

    /**
     * Fills the picker list for selectedLevel with shortened names and then hands the raw items
     * and the preselect index to the dialog. A null or empty list clears that list and the ones
     * below it.
     */
    private void showDistricts(final List<DistrictItem> data) {
        List<String> strDatas = new ArrayList<>();
        selectedIndex = -1;
        Log.e(TAG_LOG, "selectedLevel " + selectedLevel);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Matching uses the full names before shortening; if several entries match, the
                // last one wins.
                if (data.get(i).getName().equals(province)) {
                    selectedIndex = i;
                } else if (data.get(i).getName().equals(city)) {
                    selectedIndex = i;
                } else if (data.get(i).getName().equals(district)) {
                    selectedIndex = i;
                }
                Log.d("test", data.get(i).getName());
                strDatas.add(ProvinceNameShortener.shorten(data.get(i).getName()));
            }

            // selectedLevel holds one value, so at most one of these branches runs.
            if (selectedLevel.equalsIgnoreCase(levelCountry)) {
                regionPicker.getProvinceAdapter().rePlaceAllNONotify(strDatas);
                // The dialog callback is posted to the main handler rather than called directly,
                // so it runs after this method returns.
                AppApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        regionPicker.onInitSearched(data, selectedIndex);
                    }
                });
            }
            if (selectedLevel.equalsIgnoreCase(levelProvince)) {
                // "全部" at position 0 shifts every entry by one: if the match is at 1 the dialog
                // gets 2, and with no match -1 becomes 0, which selects "全部".
                strDatas.add(0, "全部");
                regionPicker.getCityAdapter().rePlaceAllNONotify(strDatas);
                AppApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        regionPicker.onProvinceSearched(data, selectedIndex + 1);
                    }
                });
            }
            if (selectedLevel.equalsIgnoreCase(levelCity)) {
                strDatas.add(0, "全部");
                regionPicker.getDistrictAdapter().rePlaceAllNONotify(strDatas);
                AppApplication.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        regionPicker.onCitySearched(data, selectedIndex + 1);
                    }
                });
            }
        } else {
            Log.e(TAG_LOG, "data is empty");
            // Clearing a higher level also clears the lists below it, e.g. a province with no
            // results empties both the city and district lists.
            if (selectedLevel.equalsIgnoreCase(levelCountry)) {
                regionPicker.getProvinceAdapter().clearAll();
            }
            if (selectedLevel.equalsIgnoreCase(levelProvince)) {
                regionPicker.getCityAdapter().clearAll();
                regionPicker.getDistrictAdapter().clearAll();
            }
            if (selectedLevel.equalsIgnoreCase(levelCity)) {
                regionPicker.getDistrictAdapter().clearAll();
            }
        }
    }

    private void enableMyLocation() {
        // The style is set before location is enabled, and this fragment receives each fix through
        // onMyLocationChange.
        setMyLocationStyle();
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    private void setMyLocationStyle() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_navi_map_gps_locked));
        // Color.alpha(0) returns 0, which as a colour int is fully transparent, so the accuracy
        // circle has no visible outline or fill.
        locationStyle.strokeColor(Color.alpha(0));
        locationStyle.strokeWidth(1);
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // Fixes are requested every 10000 ms.
        locationStyle.interval(10000);
        locationStyle.myLocationType(5);
        aMap.setMyLocationStyle(locationStyle);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (location != null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (!locationCentered) {
                locationCentered = true;
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
                // The reverse geocode answers asynchronously in onRegeocodeSearched.
                reverseGeocode(new LatLng(currentLatLng.latitude, currentLatLng.longitude));
            }
            Log.e("District", "onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
        } else {
            Log.e("District", "定位失败");
        }

    }

    private void reverseGeocode(LatLng latLng) {
        // Searches within 200 metres of the point, with the coordinates given in AMap's own
        // system.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        Log.e("test", "district destory");
        // Cleared so that a recreated view recentres on its first fix.
        locationCentered = false;
        // The map view is destroyed before the base class tears down the view.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A missing address or formatted address shows the no_result toast and starts no
            // district search.
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = result.getRegeocodeAddress();
                province = regeocodeAddress.getProvince();
                city = regeocodeAddress.getCity();
                district = regeocodeAddress.getDistrict();
                adCode = regeocodeAddress.getAdCode();
                // E.g. "P C D" for province P, city C and district D; this also becomes the title
                // sent on by onNextClick.
                String fenceName = province + " " + city + " " + district;
                titleView.setText(fenceName);
                // This draws the boundary only if boundaryPending is set, as it is on first start
                // and after reset.
                searchDistrict(regeocodeAddress.getAdCode());
            } else {
                ToastUitl.showShort(R.string.no_result);
            }
        } else {
            showSearchError(rCode);
        }
    }

    private void showSearchError(int rCode) {
        // Only code 1804 shows a message, the no_net string; any other failure code is silent.
        switch (rCode) {
            case 1804:
                ToastUitl.showShort(getString(R.string.no_net));
                break;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int i) {

    }

    /**
     * Like querySubDistrict but asks for boundary data, which DistrictBoundaryTask later turns
     * into polygons.
     */
    private void searchDistrict(String adCode) {
        DistrictSearch districtSearch = new DistrictSearch(getActivity());
        DistrictSearchQuery mDistrictSearchQuery = new DistrictSearchQuery();
        mDistrictSearchQuery.setKeywords(adCode);
        mDistrictSearchQuery.setShowBoundary(true);
        districtSearch.setQuery(mDistrictSearchQuery);
        districtSearch.setOnDistrictSearchListener(this);
        districtSearch.searchDistrictAsyn();
    }

    @Override
    public void onDistrictSearched(DistrictResult districtResult) {//调用区域查询以后的回调
        // A missing result clears the picker list for the current level.
        if (districtResult == null || districtResult.getDistrict() == null) {
            showDistricts(null);
            return;
        }
        // Success needs a non-null exception object carrying the success code; a null exception
        // object falls to the last branch.
        if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
            List<DistrictItem> districtItemList = districtResult.getDistrict();
            // Only the first item is used for the boundary and, on first initialisation, as
            // selectedItem; an empty list returns without changing the picker.
            DistrictItem districtItem = districtItemList.isEmpty() ? null : districtItemList.get(0);
            if (null == districtItem) {
                return;
            }
            //查询省市点数据
            if (!boundaryPending && !initialized) {
                Log.e("test", "isInit " + initialized);
                initialized = true;
                selectedItem = districtItem;
            }
            List<DistrictItem> subDistricts = null;
            // Every returned item's sub-districts are cached before reading those of selectedItem,
            // which may be the item just chosen rather than the first one.
            if (!boundaryPending) {
                for (int i = 0; i < districtItemList.size(); i++) {
                    DistrictItem item = districtItemList.get(i);
                    subDistrictsCache.put(item.getAdcode(), item.getSubDistrict());
                }
                subDistricts = subDistrictsCache.get(selectedItem.getAdcode());
            }

            if (boundaryPending) {
                Log.e("test", "isQueryBound " + boundaryPending);
                boundaryPending = false;
                // Clears old outlines, moves to the centre at zoom 8, then hands parsing to a
                // worker thread that fits the camera to the outline once done.
                aMap.clear();
                LatLonPoint latLonPoint = districtItem.getCenter();
                if (latLonPoint != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()), 8));
                }
                new DistrictBoundaryTask(this, districtItem).start();
                return;
            }

            showDistricts(subDistricts);
        } else if (districtResult.getAMapException() != null) {
            ToastUitl.showShort(districtResult.getAMapException().getErrorMessage());
            showDistricts(null);
        } else {
            showDistricts(null);
        }
    }

    /**
     * Called on the main thread by DistrictBoundaryTask; a null or empty list, or a null map,
     * leaves the camera where it is.
     */
    public void moveCameraToBounds(List<LatLng> latLngs) {
        //定义包含区域的地理范围
        if (latLngs != null && latLngs.size() > 0 && aMap != null) {
            LatLngBounds latLngBounds = buildBounds(latLngs);
            // Animates for 1000 ms so that the whole outline fits inside boundsPadding pixels.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, boundsPadding), 1000, null);
        }
    }

    private LatLngBounds buildBounds(List<LatLng> bounds) {
        // Each point extends the builder, so the result spans the smallest and largest latitude
        // and longitude of the list.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < bounds.size(); i++) {
            builder.include(new LatLng(bounds.get(i).latitude, bounds.get(i).longitude));
        }
        return builder.build();
    }

    /**
     * Searches by the item's adcode without boundary data, so the answer feeds the picker through
     * the cache instead of being drawn.
     */
    private void querySubDistrict(DistrictItem item) {
        Log.e("querySubDistrict", "selectedLevel " + selectedLevel);
        DistrictSearch districtSearch = new DistrictSearch(getActivity());
        districtSearch.setOnDistrictSearchListener(this);
        DistrictSearchQuery mDistrictSearchQuery = new DistrictSearchQuery();
        mDistrictSearchQuery.setKeywords(item.getAdcode());
        districtSearch.setQuery(mDistrictSearchQuery);
        districtSearch.searchDistrictAsyn();
    }

    @Override
    public void onInitDistricts() {
        //初始化省市县数据
        selectedLevel = levelCountry;
        DistrictSearch districtSearch = new DistrictSearch(getActivity());
        districtSearch.setOnDistrictSearchListener(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords("中国");
        districtSearch.setQuery(query);
        districtSearch.searchDistrictAsyn();
    }

    @Override ///弹出地区选择框后的回调
    public void onProvinceChosen(DistrictItem item) {
        // A cached list is shown at once; otherwise the search result fills the cache and then the
        // city list.
        selectedLevel = levelProvince;
        if (item != null) {
            selectedItem = item;
            List<DistrictItem> districts = subDistrictsCache.get(item.getAdcode());
            if (districts != null) {
                showDistricts(districts);
            } else {
                querySubDistrict(item);
            }
        }
    }

    @Override
    public void onCityChosen(DistrictItem item) {
        // Same as onProvinceChosen, one level down: results fill the district list.
        selectedLevel = levelCity;
        if (item != null) {
            selectedItem = item;
            List<DistrictItem> districts = subDistrictsCache.get(item.getAdcode());
            if (districts != null) {
                showDistricts(districts);
            } else {
                querySubDistrict(item);
            }
        }
    }

    @Override
    public void onDistrictChosen(DistrictItem item) {
        // do nothing
    }

}
