/*
 * Shows AMap PoiItem results as rows with a name, an address, a brand label from
 * CommonUtils.getGasBrandName and a formatted distance. Each row also has call and navigate
 * buttons. The buttons do no work themselves: they pass the phone number, or the point converted
 * to LatLng by CoordinateUtil, to the OnPoiActionListener that the owner sets. With no listener
 * set, taps on either button do nothing.
 */
package com.fendatix.tspmobile.ui.service.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.fendatix.commons.baseadapter.BaseRecyclerAdapter;
import com.fendatix.commons.baseadapter.SmartViewHolder;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.util.CommonUtils;
import com.fendatix.tspmobile.view.overlay.CoordinateUtil;

import java.util.Collection;

public class PoiAdapter extends BaseRecyclerAdapter {

	/**
	 * Null until setOnPoiActionListener is called; both click handlers check for null before use.
	 */
	private OnPoiActionListener listener;

	@Override
	protected void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
		// Every model is cast to PoiItem, so the adapter's data must hold only PoiItem objects.
		bindPoiItem(holder, ((PoiItem) model), position);
	}

	public PoiAdapter(Context mContext, @LayoutRes int mLayoutId) {
		super(mContext, mLayoutId);
	}

	public PoiAdapter(Collection mData, @LayoutRes int mLayoutId, Context mContext) {
		super(mData, mLayoutId, mContext);
	}

	protected void bindPoiItem(SmartViewHolder holder, final PoiItem poiItem, int position) {

		holder.setText(R.id.poi_name, poiItem.getTitle());
		holder.setText(R.id.poi_address, poiItem.getSnippet());

		holder.setText(R.id.poi_label, CommonUtils.getGasBrandName(poiItem.getTypeDes(), mContext));
		holder.setText(R.id.poi_distance, CommonUtils.formatDistance(poiItem.getDistance()));

		ImageView call = holder.getView(R.id.call);
		// The call icon is hidden when the POI has no phone number, so onCall is normally reached
		// only with a non-empty tel.
		call.setVisibility(TextUtils.isEmpty(poiItem.getTel()) ? View.GONE : View.VISIBLE);
		call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onCallClick(poiItem, view);
			}
		});

		ImageView navigate = holder.getView(R.id.navigation);
		// The navigate button is always shown and always forwards the POI's location.
		navigate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onNavigateClick(poiItem, view);
			}
		});
	}

	final void onCallClick(PoiItem poiItem, View view) {
		if (listener != null) {
			listener.onCall(poiItem.getTel());
		}
	}

	final void onNavigateClick(PoiItem poiItem, View view) {
		if (listener != null) {
			// Converts AMap's LatLonPoint into the maps LatLng type that onNavigate expects.
			listener.onNavigate(CoordinateUtil.toLatLng(poiItem.getLatLonPoint()));
		}
	}

	public void setOnPoiActionListener(OnPoiActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Implemented by the screen that owns the list; onNavigate receives a position to route to,
	 * and onCall receives the raw phone string.
	 */
	public interface OnPoiActionListener {
		void onNavigate(LatLng latLng);

		void onCall(String tel);
	}
}
