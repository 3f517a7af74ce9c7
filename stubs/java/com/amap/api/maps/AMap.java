/* Stand-in for AMap's map controller (com.amap.api.maps): keeps the camera, the overlays, the
   listeners and the settings the code gives it and hands them back; nothing is rendered. See the
   stubs README. */
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.StandIn;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    /** Markers, circles, polygons and polylines, in the order they were added. */
    private final List<Object> overlays = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(StandIn.CENTRE_LAT, StandIn.CENTRE_LNG), 10, 0, 0);
    private boolean destroyed;

    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnPOIClickListener poiClickListener;

    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    private Location myLocation;
    private LocationSource locationSource;
    private boolean sourceActive;
    /** The map's own locating, used while no LocationSource is set. */
    private AMapLocationClient locationClient;

    private Marker infoMarker;
    private View infoView;

    AMap(MapView view) {
        this.view = view;
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        overlays.add(marker);
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        overlays.add(circle);
        return circle;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        overlays.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        overlays.add(polyline);
        return polyline;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Lists every marker, including ones off screen, unlike the AMap SDK, which returns only
        // the markers in the visible area.
        List<Marker> markers = new ArrayList<>();
        for (Object overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    /** The camera and what the code put on the map, for the start command's dump. */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("camera " + camera.target + " zoom " + camera.zoom);
        for (Object overlay : overlays) {
            sb.append("; ").append(overlay);
        }
        return sb.toString();
    }

    /** Takes every overlay off the map. */
    public void clear() {
        hideInfoWindow(infoMarker);
        overlays.clear();
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback callback) {
        // durationMs is ignored here, unlike the AMap SDK, which animates over that many
        // milliseconds and reports onCameraChange while the camera moves.
        changeCamera(update, callback);
    }

    /**
     * The camera changes at once; the camera listener and the callback hear of it on the main
     * looper, as after the map's own drawing.
     */
    private void changeCamera(CameraUpdate update, final CancelableCallback callback) {
        camera = update.apply(camera, width(), height());
        placeInfoWindow();
        final CameraPosition position = camera;
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(position);
                    cameraChangeListener.onCameraChangeFinish(position);
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    /** Kept; the stand-in map shows no base-map places, so it is never called. */
    public void setOnPOIClickListener(OnPOIClickListener listener) {
        poiClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        // The style is stored only and changes nothing here, while the AMap SDK draws and locates
        // according to it.
        myLocationStyle = style;
    }

    public void setLocationSource(LocationSource source) {
        stopLocating();
        locationSource = source;
        if (myLocationEnabled) {
            setMyLocationEnabled(true);
        }
    }

    /**
     * Enabling activates the LocationSource if one is set, else starts the map's own locating on
     * the position the run sets; each fix then goes to the OnMyLocationChangeListener. Enabling
     * again asks for the current fix again.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            stopLocating();
        } else if (locationSource != null) {
            if (!sourceActive) {
                sourceActive = true;
                locationSource.activate(new LocationSource.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        onMyLocation(location);
                    }
                });
            }
        } else {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(view.getContext());
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (location.getErrorCode() == 0) {
                            onMyLocation(location);
                        }
                    }
                });
            }
            locationClient.startLocation();
        }
    }

    private void onMyLocation(Location location) {
        if (destroyed || !myLocationEnabled) {
            return;
        }
        myLocation = location;
        if (myLocationChangeListener != null) {
            myLocationChangeListener.onMyLocationChange(location);
        }
    }

    private void stopLocating() {
        if (sourceActive) {
            sourceActive = false;
            locationSource.deactivate();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /** Called by Marker.showInfoWindow: shows the adapter's window as a child view above the marker. */
    public void showInfoWindow(Marker marker) {
        hideInfoWindow(infoMarker);
        if (infoWindowAdapter == null) {
            return;
        }
        View window = infoWindowAdapter.getInfoWindow(marker);
        if (window == null) {
            window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null) {
            return;
        }
        infoMarker = marker;
        infoView = window;
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        placeInfoWindow();
    }

    /** Called by Marker.hideInfoWindow. */
    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == infoMarker) {
            view.removeView(infoView);
            infoMarker = null;
            infoView = null;
        }
    }

    /** Called by Marker.remove and Polyline.remove. */
    public void removeOverlay(Object overlay) {
        overlays.remove(overlay);
        if (overlay instanceof Marker) {
            hideInfoWindow((Marker) overlay);
        }
    }

    /** Puts the info window's bottom centre on its marker's screen point. */
    private void placeInfoWindow() {
        if (infoView == null) {
            return;
        }
        Point point = projection.toScreenLocation(infoMarker.getPosition());
        infoView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) infoView.getLayoutParams();
        params.leftMargin = point.x - infoView.getMeasuredWidth() / 2;
        params.topMargin = point.y - infoView.getMeasuredHeight();
        infoView.setLayoutParams(params);
    }

    /** A tap at (x, y): the topmost marker within radius pixels, else the map click listener. */
    void tap(float x, float y, float radius) {
        Marker hit = null;
        for (Object overlay : overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
                Point p = projection.toScreenLocation(((Marker) overlay).getPosition());
                if (Math.hypot(p.x - x, p.y - y) <= radius) {
                    hit = (Marker) overlay;
                }
            }
        }
        if (hit != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(hit)) {
                hit.showInfoWindow();
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    void destroy() {
        stopLocating();
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        clear();
        destroyed = true;
    }
}
