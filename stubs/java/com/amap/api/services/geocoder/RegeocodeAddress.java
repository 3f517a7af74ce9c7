/* Stand-in for AMap's RegeocodeAddress (com.amap.api.services.geocoder). See the stubs README. */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final StreetNumber streetNumber;

    RegeocodeAddress(String province, String city, String district, String adCode, StreetNumber streetNumber) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.streetNumber = streetNumber;
    }

    /** Province, city, district, then street and number. */
    public String getFormatAddress() {
        // The address is built here by joining the parts, while AMap returns the formatted address
        // string that its service sends.
        return province + city + district + streetNumber.getStreet() + streetNumber.getNumber();
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The district's code. */
    public String getAdCode() {
        return adCode;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }
}
