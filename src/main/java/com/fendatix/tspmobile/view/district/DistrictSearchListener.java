/*
 * Callbacks that hand the picker a fetched list for one level, together with the row position to
 * mark as selected.
 */
package com.fendatix.tspmobile.view.district;

import com.amap.api.services.district.DistrictItem;

import java.util.List;

public interface DistrictSearchListener {
	void onInitSearched(List<DistrictItem> districts, int defaultPosition);

	void onProvinceSearched(List<DistrictItem> districts, int selectPosition);

	void onCitySearched(List<DistrictItem> districts, int selectPosition);

	void onDistrictsLoaded(List<DistrictItem> districts);
}
