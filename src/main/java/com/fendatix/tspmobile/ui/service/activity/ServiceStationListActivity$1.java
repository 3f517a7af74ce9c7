/*
 * Renders one service-store row per item for the station list and handles taps on the row, its
 * navigate control and its call control. ClickUtils can drop any of these taps as a fast click. A
 * row tap returns the store to the caller only when the activity was opened in select mode.
 * Navigation routes from the activity's storeLatLng to the store's converted position, or shows a
 * no-map-app dialog. The call control shows the hotline in a dialog whose confirm action hands the
 * number to the activity's permission-checked call.
 */
package com.fendatix.tspmobile.ui.service.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.model.LatLng;
import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.bean.StationStoreInfoBean;
import com.fendatix.tspmobile.util.DialogHelper;
import com.fendatix.tspmobile.util.MapNavigator;
import com.fendatix.tspmobile.util.clickguard.ClickUtils;

class ServiceStationListActivity$1 extends BaseRecyclerAdapter<StationStoreInfoBean.FourservsBean> {
    /**
     * Owning activity: read for selectStation and storeLatLng, written for hotLine.
     */
    final ServiceStationListActivity activity;

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, StationStoreInfoBean.FourservsBean bean, int position) {
        bindItem(holder, bean, position);
    }

    protected void bindItem(SmartViewHolder holder, StationStoreInfoBean.FourservsBean bean, int position) {
        holder.setText(R.id.tv_maintain_storeinfo, bean.store_name);
        // The distance text always gets the km suffix, but the next line hides the view when
        // distance is empty, so a blank distance never shows as a bare "km".
        holder.setText(R.id.tv_maintain_distance, bean.distance + "km");
        holder.setVisible(R.id.tv_maintain_distance, !StringUtil.isEmpty(bean.distance));
        holder.setText(R.id.tv_maintain_address, bean.address_detail);
        holder.setText(R.id.tv_runing_time_value, bean.start_time + "-" + bean.end_time);
        // Computed once per bind, before the listeners are set, so the navigate lambda captures
        // this converted store position.
        LatLng lng = MapNavigator.convertLatLng(new LatLng(bean.store_latitude, bean.store_longitude), "BAIDU");
        holder.itemView.setOnClickListener(v -> onItemClick(bean, v));
        //去导航
        holder.getView(R.id.tv_navi).setOnClickListener(v -> {
            if (ClickUtils.isFastClick(v)) {
                return;
            }
            if (MapNavigator.hasMapApp()) {
                // activity.storeLatLng is set in showStationStore before rows are replaced or
                // appended, so it is non-null whenever a row exists to tap.
                MapNavigator.showNavigationDialog(activity, new LatLng(activity.storeLatLng.latitude, activity.storeLatLng.longitude), lng, "2");
            } else {
                DialogHelper.showDialog(activity, "", "您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航", "", "重试", "取消", false, false, 13, 0, "", "#9094A2", true, true, null, null);
            }
        });
        //打电话
        holder.getView(R.id.call).setVisibility(StringUtil.isEmpty(bean.hot_line) ? View.GONE : View.VISIBLE);
        // The call control is hidden when hot_line is empty, so this listener only fires for
        // stores that have a number.
        holder.getView(R.id.call).setOnClickListener(v -> onCallClick(bean, v));
    }

    final void onItemClick(StationStoreInfoBean.FourservsBean bean, View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        // Outside select mode a row tap does nothing.
        if (activity.selectStation) {
            Intent intent;
            (intent = new Intent()).putExtra("store", bean);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    final void onCallClick(StationStoreInfoBean.FourservsBean bean, View v) {
        if (ClickUtils.isFastClick(v)) {
            return;
        }
        DialogHelper.showDialog(activity, "商家联系电话", bean.hot_line, "#4A90E2", "拨打", "取消", false, true, 17, 15, "#9094a2", "", false, true, () -> {
                    // hotLine is set before the permission check because the call may happen later
                    // in onAllPermissionsGranted, which reads this field.
                    activity.hotLine = bean.hot_line;
                    activity.checkPhonePermissionAndCall();

                }
                , null);
    }

    ServiceStationListActivity$1(final ServiceStationListActivity activity, Context context, int res) {
        super(context, res);
        this.activity = activity;
    }

}
