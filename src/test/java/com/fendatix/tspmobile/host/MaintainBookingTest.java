package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * Repair bookings, reached from a push alert (the Service card for them stays hidden), and their
 * order detail: book, change, re-book after a timeout, costs and adviser, cancel.
 */
public class MaintainBookingTest extends AppJobTest {

    /** One account only may bind a car: each test's owner binds the B11G car on a new server. */
    @Before
    public void newServer() {
        TspServer.reset();
    }

    @Test
    public void itemsAndTheChosenCarGoToTheBookingDetail() {
        owner("13917000101", A12, B11G);
        pushAlert("repair_reservation?server=repair").click("去查看");
        skipGuide();
        assertTrue(phone.texts().containsAll(Arrays.asList("浙AW3092", "常规保养", "刹车片检查更换", "2项项目")));
        // Only B11G cars are listed to choose from.
        phone.click("rl_maintain_car");
        assertEquals(Arrays.asList("选择车辆", "T600 浙AJ8048"), phone.texts());
        phone.click("T600 浙AJ8048");
        assertTrue(shows("浙AJ8048"));

        phone.click("常规保养").click("刹车片检查更换").click("tv_next");
        assertTrue(phone.dump().contains("[toast] 请选择维修项目"));
        assertEquals("BookMaintainActivity", screen());

        phone.click("常规保养").click("tv_next");
        assertEquals("BookMaintainDetailActivity", screen());
        List<String> texts = phone.texts();
        assertTrue(texts.containsAll(Arrays.asList("浙AJ8048", "常规保养", "260元", "总价： 260元")));
        assertFalse(texts.contains("刹车片检查更换"));
    }

    @Test
    public void aStationDayAndSlotBookTheOrder() {
        owner("13917000102", B11G);
        pushAlert("repair_reservation?server=repair").click("去查看");
        skipGuide();
        // Two body parts from the damage picker join the two suggested items.
        phone.click("iv_image_panarama").click("前保险杠").click("后保险杠").click("tv_confirm").click("tv_next");
        // Every slot of the day and each item booked has its row.
        assertTrue(phone.texts().containsAll(Arrays.asList("16:00-17:00", "常规保养", "260元", "刹车片检查更换", "440元",
                "前保险杠划痕", "后保险杠划痕", "总价： 1300元")));
        phone.click("tv_nearest").click("杭州滨江服务站");
        assertTrue(phone.texts().containsAll(Arrays.asList("杭州滨江服务站", "0571-88000002")));
        phone.click("item_date#2").click("14:00-15:00").click("tv_book_now");

        assertEquals("MaintainOrderDetailActivity", screen());
        assertTrue(phone.texts().containsAll(Arrays.asList("已预约", "T600 浙AJ8048", day(2) + " 14:00",
                "杭州滨江服务站", "1300元")));
    }

    @Test
    public void aChangedBookingKeepsItsOrderWithTheNewDate() {
        owner("13917000103", B11G);
        bookRepair(2);
        String order = orderCode();
        phone.click("tv_change_order").click("确定").click("tv_next");
        assertTrue(shows("确认修改"));
        // On the booked day the order holds its slot.
        phone.click("item_date#2").click("09:00-10:00");
        assertTrue(phone.dump().contains("[toast] 该时段已约满，不可再次预约哦"));
        phone.click("item_date#4").click("10:00-11:00").click("tv_book_now");

        assertEquals("MaintainOrderDetailActivity", screen());
        assertEquals(order, orderCode());
        assertTrue(phone.texts().containsAll(Arrays.asList("已预约", day(4) + " 10:00")));
        assertFalse(phone.texts().contains(day(2) + " 09:00"));
    }

    @Test
    public void aTimedOutOrderIsRebookedAsANewOrder() {
        owner("13917000104", B11G);
        bookRepair(1);
        String old = orderCode();
        TspServer.passDays(2);
        try {
            // The server's alert of the timeout links to the order.
            pushAlert(orderLink(old) + "&server=repair_bill_timeout").click("立即预约");
            assertTrue(shows("已超时"));
            phone.click("tv_book_again").click("tv_next").click("item_date#4").click("tv_book_now");

            assertEquals("MaintainOrderDetailActivity", screen());
            assertNotEquals(old, orderCode());
            assertTrue(phone.texts().containsAll(Arrays.asList("已预约", day(4) + " 09:00")));
            pushAlert(orderLink(old) + "&server=repair").click("去查看");
            assertEquals(old, orderCode());
            assertTrue(shows("超时已重约"));
        } finally {
            TspServer.passDays(-2);
        }
    }

    @Test
    public void theOrderDetailShowsCostsNavigationAndDialsTheAdviser() {
        owner("13917000105", B11G);
        bookRepair(2);
        // The adviser's name and number, two no-break spaces apart.
        assertTrue(phone.texts().containsAll(Arrays.asList("王师傅\u00a0\u00a013900009602", "预计费用", "700元")));
        phone.click("tv_pay_expected");
        assertEquals("OrderMaintainpayDetailActivity", screen());
        assertTrue(phone.texts().containsAll(Arrays.asList("常规保养", "260元", "刹车片检查更换", "440元", "总价： 700元")));
        phone.back().click("tv_address_value");
        assertTrue(shows("您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航"));
        phone.back().click("tv_consultant_name");
        assertTrue(phone.events().contains("[other app] android.intent.action.DIAL tel:13900009602"));
    }

    @Test
    public void aCancelledBookingReadsCancelledWhenOpenedAgain() {
        owner("13917000106", B11G);
        bookRepair(2);
        String order = orderCode();
        phone.click("toolbar_right_text");
        assertTrue(shows("确认取消该订单？"));
        phone.click("确定");
        assertTrue(shows("已取消"));

        pushAlert(orderLink(order) + "&server=repair").click("去查看");
        assertEquals(order, orderCode());
        List<String> texts = phone.texts();
        assertTrue(texts.contains("已取消"));
        assertFalse(texts.contains("取消订单"));
        assertFalse(texts.contains("变更"));
    }

    /** The first-time guide over the booking screen: two steps and the last. */
    private void skipGuide() {
        phone.click("下一步#1").click("下一步#1").click("我知道了");
    }

    /** Books the suggested items at the nearest station, the first slot of the day days ahead; ends on the order. */
    private void bookRepair(int days) {
        pushAlert("repair_reservation?server=repair").click("去查看");
        skipGuide();
        phone.click("tv_next").click("item_date#" + days).click("tv_book_now");
        assertTrue(phone.texts().containsAll(Arrays.asList("已预约", day(days) + " 09:00")));
    }

    /** The link to an order: its code shown is "RA" and the order's id. */
    private static String orderLink(String code) {
        return "repair_reservation_order?repairId=" + code.substring(2);
    }
}
