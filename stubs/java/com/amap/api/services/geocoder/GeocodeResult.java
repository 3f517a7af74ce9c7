/* Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder): the app asks for no forward
   geocode, so none is ever made. See the stubs README. */
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
