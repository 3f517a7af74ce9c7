/*
 * Tests the Service tab: the campaign banner and pull to refresh, the rescue hotline, gas
 * stations, violations, and service stations. Each test resets TspServer and binds its own owner
 * to the B11G car. The phone's position comes from phone.locate, or from
 * AMapLocationClient.clearLocation followed by locate to test a late fix. TspServer.endCampaigns
 * and fail shape the server's answers to check that the refresh spinner stops. Phone numbers and
 * navigation are checked through the recorded events and the dialog shown when no map app is
 * installed.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.location.AMapLocationClient;
import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The Service tab: campaign banner, hotline, gas stations, violations, service stations. */
public class ServiceTabTest extends AppJobTest {

    /** One account only may bind a car: each test's owner binds the B11G car on a new server. */
    @Before
    public void newServer() {
        // Reset before owner(...), so the B11G binding succeeds for every test.
        TspServer.reset();
    }

    @Test
    public void theBannerOpensTheCampaignPage() {
        owner("13917000001", B11G);
        phone.click("服务").click("iv_banner");
        assertEquals("BaseWebActivity", screen());
        assertTrue(shows("活动"));
        assertTrue(phone.dump().contains("[web] https://service.example:9602/service/activity"));
    }

    @Test
    public void aPullStopsRefreshingWhenNoCampaignIsLeftOrTheServerFails() {
        owner("13917000009", B11G);
        phone.click("服务");
        // With no campaign left, a pull must not leave the 正在刷新 indicator on; the same holds once
        // the advertisements endpoint fails.
        TspServer.endCampaigns();
        phone.drag("refreshLayout", "down");
        assertFalse(shows("正在刷新"));
        TspServer.fail("/service/advertisements");
        phone.drag("refreshLayout", "down");
        assertFalse(shows("正在刷新"));
    }

    @Test
    public void theRescueCardDialsTheServersHotline() {
        owner("13917000002", B11G);
        phone.click("服务").click("道路救援");
        assertTrue(shows("确认呼叫云帆客服"));
        phone.click("确认");
        // The hotline is dialled directly, with a CALL intent to the server's number.
        assertTrue(phone.events().contains("[other app] android.intent.action.CALL tel:4008009602"));
    }

    @Test
    public void gasStationsAroundThePhoneListWithDistancesAndByBrand() {
        owner("13917000003", B11G);
        // The location is set before the list opens, so the distances are measured from this
        // point.
        phone.locate(29.8683, 121.5440).click("服务").click("加油");
        // The nearest first, each with its brand (the search's three brands in turn) and distance.
        assertEquals(Arrays.asList("加油站1", "中国石化", "400m", "北纬29.8656 东经121.5468", "加油站2", "中国石油", "800m"),
                following("加油站1", 7));
        // The map also carries a marker for a station beyond the ones checked in the list.
        assertTrue(phone.dump().contains("marker \"加油站10\""));

        // Picking the brand button replaces the list with that brand's results, at 400 m and 800
        // m.
        phone.click("rb_petro_china");
        assertEquals(Arrays.asList("POI1", "中国石油", "400m"), following("POI1", 3));
        assertEquals(Arrays.asList("POI2", "中国石油", "800m"), following("POI2", 3));
    }

    @Test
    public void aBrandPickedBeforeTheFirstFixListsItsNearestStationsOnceThePhoneIsLocated() {
        owner("13917000010", B11G);
        // Clearing the last fix means the brand is picked before any location exists; the list
        // must appear once locate supplies one.
        AMapLocationClient.clearLocation();
        phone.click("服务").click("加油").click("rb_petro_china").locate(29.8683, 121.5440);
        assertEquals(Arrays.asList("POI1", "中国石油", "400m"), following("POI1", 3));
    }

    @Test
    public void aGasStationIsDialledOrSaysItHasNoNumberAndNavigationFindsNoMapApp() {
        owner("13917000004", B11G);
        phone.locate(30.2741, 120.1551).click("服务").click("加油");
        // The farthest markers of the page lie clear of the others on the map.
        phone.marker("map", 7);
        assertTrue(phone.texts().containsAll(Arrays.asList("加油站8", "3.2km")));
        // Of the station's numbers the first is dialled.
        phone.click("call");
        assertTrue(phone.texts().containsAll(Arrays.asList("商家联系电话", "0571-86600008")));
        phone.click("拨打");
        assertTrue(phone.events().contains("[other app] android.intent.action.CALL tel:0571-86600008"));
        phone.marker("map", 8);
        assertTrue(shows("加油站9"));
        phone.click("call");
        // A station with no phone number only toasts.
        assertTrue(phone.dump().contains("[toast] 商家暂无联系方式"));
        phone.click("navigation");
        // With no map app installed, navigation shows the download suggestion.
        assertTrue(shows("您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航"));
    }

    @Test
    public void violationsOfTheCarShowUnprocessedThenProcessed() {
        owner("13917000005", B11G);
        phone.click("服务").click("违章查询").click("查看违章");
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(Arrays.asList("浙AJ8048", "￥200", "机动车违反禁止标线指示的", "文一西路古墩路口")));
        // The default tab holds only unprocessed violations; the processed one appears under 已处理.
        assertFalse(texts.contains("机动车违反规定停放"));

        phone.click("已处理");
        assertTrue(phone.texts().containsAll(Arrays.asList("￥100", "机动车违反规定停放", "莫干山路")));
    }

    @Test
    public void stationsOfTheCarsCitySearchedByName() {
        owner("13917000006", B11G);
        phone.click("服务").click("服务网点");
        // The car stands in Hangzhou: that city's stations, nearest first.
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(Arrays.asList("杭州市", "杭州城西服务站", "7.1km", "杭州滨江服务站", "杭州萧山服务站")));

        // Typing filters the city's stations by name, and a name with no match shows 暂无数据.
        phone.type("edit_query", "滨江");
        texts = phone.texts();
        assertTrue(texts.containsAll(Arrays.asList("杭州滨江服务站", "9.1km", "杭州市滨江区江南大道200号")));
        assertFalse(texts.contains("杭州城西服务站"));

        phone.type("edit_query", "西溪");
        assertTrue(shows("暂无数据"));
    }

    @Test
    public void aPickedCityListsItsStations() {
        owner("13917000007", B11G);
        phone.click("服务").click("服务网点").click("tv_location");
        assertTrue(phone.texts().containsAll(Arrays.asList("当前城市", "杭州市")));
        phone.type("edit_query", "xyz");
        // A name that matches no city shows the not-found text.
        assertTrue(shows("没有找到相关城市"));
        // The typed name stands first; the match below it is the list's.
        phone.type("edit_query", "宁波").click("宁波#1");
        assertEquals("ServiceStationListActivity", screen());
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(Arrays.asList("宁波", "宁波鄞州服务站", "宁波市鄞州区天童南路500号")));
        assertFalse(texts.contains("杭州城西服务站"));
    }

    @Test
    public void aStationIsDialledAndNavigationFindsNoMapApp() {
        owner("13917000008", B11G);
        phone.click("服务").click("服务网点").click("call");
        assertTrue(phone.texts().containsAll(Arrays.asList("商家联系电话", "0571-88000001")));
        phone.click("拨打");
        assertTrue(phone.events().contains("[other app] android.intent.action.CALL tel:0571-88000001"));
        // As with gas stations, no map app means the suggestion dialog.
        phone.click("tv_navi");
        assertTrue(shows("您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航"));
    }
}
