/*
 * Opens the car-location map from Home's address with the phone placed at a set position, and
 * reads the markers, route and distance that the map draws.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The car's position on a map (Home's address). */
public class HomeCarLocationTest extends AppJobTest {

    private static final String CAR = "lat/lng: (30.2763,120.1773)";

    @Test
    public void theMapShowsTheCarsDistanceFromMeAndTheRouteAndARefreshMeasuresAgain() {
        owner("13916000101", A12);
        phone.locate(30.25, 120.15).click("tv_home_location");
        String map = phone.dump();
        assertTrue(map.contains("marker \"3.9km\" \"北纬30.2763 东经120.1773\" " + CAR));
        assertTrue(map.contains("marker \"起点\" \"\" lat/lng: (30.25,120.15)") && map.contains("polyline 2 points"));

        // Moving the phone nearer the car and refreshing changes the distance label from 3.9km to
        // 2.6km, while the car marker stays where it was.
        phone.locate(30.2763, 120.15).click("refresh");
        assertTrue(phone.dump().contains("marker \"2.6km\" \"北纬30.2763 东经120.1773\" " + CAR));
    }

    @Test
    public void navigatingToTheCarWithNoMapAppSaysSo() {
        owner("13916000102", B11G);
        phone.locate(30.25, 120.15).click("tv_home_location").marker("map", 2).click("导航");
        assertTrue(phone.dump().contains("[dialog] | 您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航"));
        // No app is launched, so no event is recorded.
        assertTrue(phone.events().isEmpty());
    }
}
