package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * My orders (reached from a booking screen when an order is pending; the Mine row stays hidden):
 * the lists, rating a finished order, following a rescue. The owner's car comes with a finished
 * repair, take-care and rescue.
 */
public class ServiceOrderTest extends AppJobTest {

    /** One account only may bind a car: each test's owner binds the B11G car on a new server. */
    @Before
    public void newServer() {
        TspServer.reset();
    }

    @Test
    public void myOrdersListOpenAndFinishedOrdersOfEachKind() {
        owner("13917000301", B11G);
        pushAlert("repair_reservation?server=repair").click("去查看");
        phone.click("下一步#1").click("下一步#1").click("我知道了");
        phone.click("tv_next").click("item_date#2").click("tv_book_now");
        String order = orderCode();
        // A second repair booking is refused and offers the orders.
        pushAlert("repair_reservation?server=repair").click("去查看");
        assertTrue(shows("您已有一个进行中的预约订单，不能重复预约"));
        phone.click("去查看订单");

        assertEquals("MyOrderActivity", screen());
        // The repair tab: the new booking, then the car's finished repair.
        assertReads("未完成订单 | 已预约 | 订单号: " + order + " | 杭州城西服务站 | 预约时间： | "
                + day(2) + " 09:00 | 车辆： | T600 浙AJ8048");
        assertReads("已完成订单 | 待评价 | 订单号: RA\\w+ | 杭州城西服务站");
        phone.click("保养订单");
        assertReads("已完成订单 | 待评价 | 订单号: DA\\w+ | 杭州城西服务站");
        phone.click("救援单");
        assertReads("已到达 | 救援单号:RS\\w+ | 我的车辆： | T600 浙AJ8048 | 救援人员： | 王师傅 | 联系电话： | 13900009602");
    }

    @Test
    public void aFinishedOrderRatedUnsatisfiedWithTagsReadsRated() {
        owner("13917000302", B11G);
        toMyOrders();
        phone.click("待评价");
        assertEquals("TakeCareOrderDetailActivity", screen());
        phone.click("tv_submit").click("iv_unsatisfy").click("技术专业").click("准时交车").click("tv_submit");

        assertTrue(phone.dump().contains("[toast] 感谢您的评价 | 10"));
        assertEquals("TakeCareOrderDetailActivity", screen());
        assertReads("订单状态 | 已评价");
        assertReads("评价 | 不满意 | 技术专业 | 准时交车");
        phone.back();
        assertReads("已完成订单 | 已评价 | 订单号: DA\\w+");
    }

    @Test
    public void aRescueShowsItsVehicleStatusAndBothPlacesOnTheMap() {
        owner("13917000303", B11G);
        toMyOrders();
        phone.click("救援单").click("已到达");

        assertEquals("RescueCarDetailActivity", screen());
        assertTrue(phone.texts().containsAll(Arrays.asList("浙AJ8048", "车辆无法启动", "杭州城西服务站", "浙A9602救", "已到达",
                "王师傅\u00a0\u00a013900009602")));
        String map = phone.dump();
        // The station and the car (where the rescue vehicle has arrived).
        assertTrue(map.contains("marker \"\" \"\" lat/lng: (30.2906,120.086)"));
        assertTrue(map.contains("marker \"\" \"\" lat/lng: (30.2775,120.1585)"));
    }

    /**
     * A pending take-care booking, back Home (the order detail opens as a single task); a second
     * booking is refused and offers the orders (the take-care tab).
     */
    private void toMyOrders() {
        pushAlert("takecare_reservation?server=takecare").click("立即预约");
        phone.click("item_date#2").click("tv_book_now").back();
        pushAlert("takecare_reservation?server=takecare").click("立即预约");
        phone.click("去查看订单");
    }

    /** The screen's texts, joined by " | ", hold a run that matches this pattern ("|" stands for itself). */
    private void assertReads(String pattern) {
        String screen = String.join(" | ", phone.texts());
        assertTrue(screen, Pattern.compile(pattern.replace(" | ", " \\| ")).matcher(screen).find());
    }
}
