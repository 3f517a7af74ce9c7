/*
 * Supplies a custom AMap info window that shows a marker's remaining time and approximate distance
 * on one line. When the map asks for a window, the marker's title and snippet are copied into
 * fields, and buildInfoView then reads those fields. getInfoContents always returns null, so only
 * getInfoWindow produces content.
 */
package com.fendatix.tspmobile.ui.home.trace;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;

public class DistanceInfoWindowAdapter implements View.OnClickListener, AMap.InfoWindowAdapter {
    private String title;
    private String snippet;
    private DistanceNavigateListener listener;

    public DistanceInfoWindowAdapter() {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // 获取marker的标记点
        storeMarker(marker);
        // Returns null when either the title or the snippet is empty, so no custom view is
        // inflated for a marker that lacks one of the two texts.
        return TextUtils.isEmpty(marker.getTitle()) || TextUtils.isEmpty(marker.getSnippet())
                ? null : buildInfoView();
    }

    private void storeMarker(Marker marker) {
        snippet = marker.getSnippet();
        title = marker.getTitle();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }


    public interface DistanceNavigateListener {
        void onNavigate(LatLng position);
    }

    @Override
    public void onClick(View v) {
    }

    @NonNull
    private View buildInfoView() {
        // Inflates against the application context with no parent, so the layout root's own layout
        // parameters are not applied.
        View infoView = LayoutInflater.from(AppApplication.getInstance()).inflate(R.layout.view_dis_infowindow, null);
        TextView titleView = (TextView) infoView.findViewById(R.id.tv_title);

        // The title is passed as the distance and the snippet as the time, so a title of 3公里 with
        // a snippet of 10分钟 shows 剩余10分钟,约3公里.
        titleView.setText(formatRemaining(title, snippet));
        return infoView;
    }

    public void setListener(DistanceNavigateListener listener) {
        this.listener = listener;
    }

    private String formatRemaining(String distance, String time) {
        return "剩余" + time + ",约" + distance;
    }
}
