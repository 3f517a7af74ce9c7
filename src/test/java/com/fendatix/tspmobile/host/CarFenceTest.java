/*
 * Runs the geofence screens end to end as an owner whose A12 car was bound on another phone: the
 * list, adding a radius or district fence, editing and swipe-deleting, each checked against the
 * list as the server returns it. The server is reset before each test because every owner binds
 * the same licence picture, and each test uses its own mobile number. RADIUS_ROW is the row text
 * after the name for the 5 km entry fence that addRadiusFence creates.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

/** The geofences, each seen in the list as the server answers it. */
public class CarFenceTest extends AppJobTest {

    /**
     * Tests that change the warning type derive their expected row from this one with replace.
     */
    private static final String RADIUS_ROW = "| 半径 : | 5km | 预警类型 : | 驶入提醒 | 中心点 : | 北纬30.2741 东经120.1551 | 围栏车辆 : | 浙AW3092 | 删除";

    /** Each test binds the same licence picture: a server with no accounts yet. */
    @Before
    public void emptyServer() {
        TspServer.reset();
    }

    @Test
    public void listShowsTheServersFenceWhenOpenedAgain() {
        owner("13918000023", A12);
        phone.click("我的").click("电子围栏");
        assertTrue(phone.texts().contains("暂无数据"));
        addRadiusFence("公司");
        phone.back().click("电子围栏");
        // Leaving the list and reopening it reloads it, so this row shows the fence as stored, and
        // its icon shows a new fence starts switched on.
        assertTrue(phone.dump().endsWith("| 电子围栏 | 添加 | 公司 " + RADIUS_ROW));
        assertEquals(R.mipmap.icon_rail_open, statusIcon());
    }

    @Test
    public void radiusFenceIsCreatedAfterTheRadiusAndNameChecks() {
        owner("13918000024", A12);
        phone.click("我的").click("电子围栏").click("添加").type("et_radius", "0").click("next");
        // A radius of 0 is refused, with the toast naming the accepted range 1 to 50, and the form
        // stays put so the radius can be typed again.
        assertTrue(phone.dump().contains("[toast] 请输入1-50的整数"));
        phone.type("et_radius", "5").click("next").click("保存");
        assertTrue(phone.dump().contains("[toast] 围栏名称不能为空"));
        phone.type("et_car_fence_name", "公司").click("rl_car_fence_time").pick(0, "08").pick(1, "30")
                .click("ll_end_time").pick(0, "18").pick(1, "00").click("tv_comfirm")
                .click("rl_car_fence_out").click("保存");
        // Tapping rl_car_fence_out made this an exit fence, so the expected row is RADIUS_ROW with
        // 驶出提醒.
        assertTrue(phone.dump().endsWith("| 电子围栏 | 添加 | 公司 " + RADIUS_ROW.replace("驶入提醒", "驶出提醒")));
        phone.click("公司");
        assertTrue(phone.dump().contains("| 执行时间 | 08:30-18:00 |"));
    }

    @Test
    public void districtFenceIsCreatedFromThePicker() {
        owner("13918000025", A12);
        phone.locate(30.2741, 120.1551);
        phone.click("我的").click("电子围栏").click("添加").click("行政区模式");
        // The located district is the title, its boundary on the map.
        assertTrue(phone.texts().contains("浙江省 杭州市 西湖区"));
        phone.click("tv_title#1").click("上城区").click("确定");
        assertTrue(phone.dump().contains("| 浙江省 杭州市 上城区 |"));
        assertTrue(phone.dump().endsWith("[map] camera lat/lng: (30.35,120.35) zoom 9.552362; polygon 5 points"));
        phone.click("next#1").type("et_car_fence_name", "上城").click("保存");
        assertTrue(phone.dump().endsWith("| 电子围栏 | 添加 | 上城 | 预警类型 : | 驶入提醒 | 行政范围 : | 浙江省 杭州市 上城区"
                + " | 围栏车辆 : | 浙AW3092 | 删除"));
    }

    @Test
    public void editedFenceIsRenamedAndSwitchedOff() {
        owner("13918000026", A12);
        phone.click("我的").click("电子围栏");
        addRadiusFence("公司");
        phone.click("公司");
        // 保存 stays disabled until a field changes.
        phone.click("保存");
        // The tap is logged against a disabled button, and the screen stays on the edit form.
        assertTrue(phone.events().contains("[disabled] 保存"));
        assertEquals("CarFenceUniversalInfoActivity", screen());
        phone.type("et_car_fence_name", "工厂").click("car_fence_staus");
        // Switching the fence off hides its warning-type choice.
        assertFalse(phone.texts().contains("驶入提醒"));
        phone.click("保存");
        assertTrue(phone.dump().endsWith("| 电子围栏 | 添加 | 工厂 " + RADIUS_ROW));
        // The off state shows only in the list's icon; the row's text still matches RADIUS_ROW.
        assertEquals(R.mipmap.icon_rail_close, statusIcon());
    }

    @Test
    public void swipedFenceIsDeleted() {
        owner("13918000027", A12);
        phone.click("我的").click("电子围栏");
        addRadiusFence("公司");
        phone.swipe("swipe_content", "left").click("删除");
        // The list is empty at once after the delete, and again after reopening it from Mine.
        assertTrue(phone.texts().contains("暂无数据"));
        phone.back().click("电子围栏");
        assertTrue(phone.texts().contains("暂无数据"));
    }

    /** From the fence list: a 5 km fence around the map's centre with this name; ends on the list. */
    private void addRadiusFence(String name) {
        phone.click("添加").type("et_radius", "5").click("next").type("et_car_fence_name", name).click("保存");
    }

    /** The on/off icon of the list's first row. */
    private int statusIcon() {
        ImageView icon = phone.current().findViewById(R.id.iv_carfence_status);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
