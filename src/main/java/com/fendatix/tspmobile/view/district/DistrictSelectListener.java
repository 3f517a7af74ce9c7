/*
 * Requests the picker makes for district data; the city and district callbacks may receive null,
 * meaning no choice.
 */
package com.fendatix.tspmobile.view.district;

import com.amap.api.services.district.DistrictItem;

public interface DistrictSelectListener {
	void onInitDistricts();
	void onProvinceChosen(DistrictItem provinceItem);
	void onCityChosen(DistrictItem cityItem);
	void onDistrictChosen(DistrictItem districtItem);
}
