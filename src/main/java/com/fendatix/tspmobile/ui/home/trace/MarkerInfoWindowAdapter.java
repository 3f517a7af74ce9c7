/*
 * Builds an AMap info window that shows a marker's title as a distance, its snippet as an address,
 * and a navigate control. getInfoWindow copies the marker's position, title and snippet into
 * fields, and buildInfoView inflates the layout from those fields. getInfoContents always returns
 * null. A tap on the navigate view is debounced through ClickUtils and hands the stored position
 * to the registered MarkerNavigateListener.
 */
package com.fendatix.tspmobile.ui.home.trace;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;

public class MarkerInfoWindowAdapter implements View.OnClickListener, AMap.InfoWindowAdapter {
    private String title;
    private String snippet;
    /**
     * Set on every getInfoWindow call and read only when the navigate view is tapped.
     */
    private LatLng position;//目的地
    private MarkerNavigateListener listener;

    public MarkerInfoWindowAdapter() {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // 获取marker的标记点
        storeMarker(marker);
        return buildInfoView();
    }

    private void storeMarker(Marker marker) {
        position = marker.getPosition();
        snippet = marker.getSnippet();
        title = marker.getTitle();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    public interface MarkerNavigateListener {
        void onNavigate(LatLng position);
    }

    @Override
    public void onClick(View v) {
    }

    @NonNull
    private View buildInfoView() {
        View infoView = LayoutInflater.from(AppApplication.getInstance()).inflate(R.layout.view_infowindow, null);
        TextView titleView = (TextView) infoView.findViewById(R.id.tv_title);
        TextView addrView = (TextView) infoView.findViewById(R.id.tv_address);
        TextView naviView = (TextView) infoView.findViewById(R.id.tv_navigate);

        // The click handler is attached to each freshly inflated window, because a new view is
        // built on every getInfoWindow call.
        naviView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavigateClick(v);
            }
        });

        titleView.setText(formatDistance(title));
        addrView.setText(snippet);
        return infoView;
    }

    private void onNavigateClick(View v) {
        // Reads the position field at tap time, so it reports the marker most recently passed to
        // getInfoWindow. Nothing happens on a fast repeat tap or when no listener is set.
        if (!ClickUtils.isFastClick(v) && listener != null) {
            listener.onNavigate(position);
        }
    }

    public void setListener(MarkerNavigateListener listener) {
        this.listener = listener;
    }

    /**
     * 格式化距离
     */
    private String formatDistance(String distance) {
        // 公里 is tested before 米, and every occurrence of the matched unit is replaced: 1.5公里
        // becomes 1.5km and 800米 becomes 800m. Text with neither unit is returned unchanged.
        if (distance.contains("公里")) {
            return distance.replaceAll("公里", "km");
        } else if (distance.contains("米")) {
            return distance.replaceAll("米", "m");
        } else {
            return distance;
        }
    }


}
