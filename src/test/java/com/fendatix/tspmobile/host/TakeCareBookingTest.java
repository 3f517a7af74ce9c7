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
 * Take-care (routine maintenance) bookings, reached from a push alert (the Service card for them
 * stays hidden), and their order detail: book, change, re-book after a timeout, costs and adviser,
 * cancel.
 */
public class TakeCareBookingTest extends AppJobTest {

    /** One account only may bind a car: each test's owner binds the B11G car on a new server. */
    @Before
    public void newServer() {
        TspServer.reset();
    }

    @Test
    public void aCarStationDaySlotAndBayBookTheOrderAndASecondBookingIsSentToMyOrders() {
        owner("13917000201", A12, B11G);
        alert("takecare_reservation?server=takecare");
        // The owner's first take-care is done: this is the second, with its items and price.
        assertTrue(phone.texts().containsAll(Arrays.asList("浙AW3092", "第2次保养", "冷却液检查", "40.0元",
                "更换机油", "280.0元", "总价： 350.0元")));
        // Only B11G cars are listed to choose from; the station nearest to the chosen car comes first.
        phone.click("id_car_info").click("T600 浙AJ8048");
        assertTrue(phone.texts().containsAll(Arrays.asList("浙AJ8048", "杭州城西服务站")));
        phone.click("tv_nearest").click("杭州滨江服务站");
        assertTrue(phone.texts().containsAll(Arrays.asList("杭州滨江服务站", "0571-88000002")));
        phone.click("item_date#2").click("tv_time_selected").pick(0, "13:30-15:00").click("完成");
        assertTrue(shows("13:30-15:00"));
        phone.click("2号工位").click("tv_book_now");

        assertEquals("TakeCareOrderDetailActivity", screen());
        String order = orderCode();
        assertTrue(phone.texts().containsAll(Arrays.asList("已预约", "第2次保养", "T600 浙AJ8048", day(2) + " 13:30",
                "杭州滨江服务站")));

        // A second booking for that car is refused.
        phone.back();
        alert("takecare_reservation?server=takecare");
        phone.click("id_car_info").click("T600 浙AJ8048");
        assertTrue(shows("您已有一个进行中的预约订单，不能重复预约"));
        phone.click("去查看订单");
        assertEquals("MyOrderActivity", screen());
        assertEquals(Arrays.asList("未完成订单", "已预约", "订单号: " + order), following("未完成订单", 3));
    }

    @Test
    public void aMessagesLinkOpensTheBookingAsAPushAlertDoes() {
        owner("13917000206", B11G);
        phone.click("iv_message_list").click("保养提醒").link("tspapp://app/takecare_reservation");
        assertTrue(phone.texts().containsAll(Arrays.asList("第2次保养", "更换机油", "总价： 350.0元")));
        phone.click("item_date#2").click("tv_book_now");
        assertEquals("TakeCareOrderDetailActivity", screen());
        assertTrue(phone.texts().containsAll(Arrays.asList("已预约", day(2) + " 09:00")));
    }

    @Test
    public void aChangedBookingKeepsItsOrderWithTheNewDayAndSlot() {
        owner("13917000202", B11G);
        bookTakeCare(2);
        String order = orderCode();
        phone.click("tv_change_order").click("确定");
        assertTrue(shows("确认修改"));
        // On the booked day the order holds the first bay of the first slot.
        phone.click("item_date#2").click("1号工位");
        assertTrue(phone.dump().contains("[toast] 该时段已约满，不可再次预约哦"));
        phone.click("item_date#4").click("tv_time_selected").pick(0, "15:00-16:30").click("完成").click("tv_book_now");

        assertEquals("TakeCareOrderDetailActivity", screen());
        assertEquals(order, orderCode());
        assertTrue(phone.texts().containsAll(Arrays.asList("已预约", day(4) + " 15:00")));
    }

    @Test
    public void aTimedOutOrderIsRebookedAsANewOrder() {
        owner("13917000203", B11G);
        bookTakeCare(1);
        String old = orderCode();
        TspServer.passDays(2);
        try {
            // The server's alert of the timeout links to the order.
            alert(orderLink(old) + "&server=takecare_bill_timeout");
            assertTrue(shows("已超时"));
            phone.click("tv_book_again").click("item_date#4").click("tv_book_now");

            assertEquals("TakeCareOrderDetailActivity", screen());
            String rebooked = orderCode();
            assertNotEquals(old, rebooked);
            assertTrue(phone.texts().containsAll(Arrays.asList("已预约", day(4) + " 09:00")));
            // The detail screen, opened again with the new order, cancels that order.
            phone.click("toolbar_right_text").click("确定");
            assertEquals(rebooked, orderCode());
            assertTrue(shows("已取消"));
            alert(orderLink(old) + "&server=takecare");
            assertEquals(old, orderCode());
            assertTrue(shows("超时已重约"));
        } finally {
            TspServer.passDays(-2);
        }
    }

    @Test
    public void theOrderDetailShowsCostsNavigationAndDialsTheAdviser() {
        owner("13917000204", B11G);
        bookTakeCare(2);
        // The adviser's name and number, two no-break spaces apart.
        assertTrue(phone.texts().containsAll(Arrays.asList("李顾问\u00a0\u00a013900019602", "预计费用", "350.0元")));
        phone.click("tv_pay_expected");
        assertEquals("OrderTakeCarepayDetailActivity", screen());
        assertTrue(phone.texts().containsAll(Arrays.asList("冷却液检查", "40.0元", "蓄电池检查", "30.0元",
                "更换机油", "280.0元", "总价： 350.0元")));
        phone.back().click("tv_address_value");
        assertTrue(shows("您的手机中没有安装地图导航工具,我们建议您下载高德或百度地图进行导航"));
        phone.back().click("tv_consultant_name");
        assertTrue(phone.events().contains("[other app] android.intent.action.DIAL tel:13900019602"));
    }

    @Test
    public void aCancelledBookingReadsCancelledWhenOpenedAgain() {
        owner("13917000205", B11G);
        bookTakeCare(2);
        String order = orderCode();
        phone.click("toolbar_right_text");
        assertTrue(shows("确认取消该订单？"));
        phone.click("确定");
        assertTrue(shows("已取消"));

        alert(orderLink(order) + "&server=takecare");
        assertEquals(order, orderCode());
        List<String> texts = phone.texts();
        assertTrue(texts.contains("已取消"));
        assertFalse(texts.contains("取消订单"));
        assertFalse(texts.contains("变更"));
    }

    /** A push alert with a link into the app (DABaseActivity routes it); taps its "立即预约" or "去查看". */
    private void alert(String link) {
        pushAlert(link).click(shows("去查看") ? "去查看" : "立即预约");
    }

    /** Books at the nearest station, the first slot and bay of the day days ahead; ends on the order. */
    private void bookTakeCare(int days) {
        alert("takecare_reservation?server=takecare");
        phone.click("item_date#" + days).click("tv_book_now");
        assertTrue(phone.texts().containsAll(Arrays.asList("已预约", day(days) + " 09:00")));
    }

    /** The link to an order: its code shown is "DA" and the order's id. */
    private static String orderLink(String code) {
        return "takecare_reservation_order?takeRepBillCode=" + code.substring(2);
    }
}
