package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

/** The car's data service: activation, buying a package, the purchase history. */
public class MineTrafficTest extends AppJobTest {

    /** Each test binds the same licence picture: a server with no accounts yet. */
    @Before
    public void emptyServer() {
        TspServer.reset();
    }

    @Test
    public void activatingShowsTheRemainingDataAndValidity() {
        owner("13918000014", A12);
        phone.click("我的");
        assertTrue(phone.texts().contains("车载流量尚未激活"));
        phone.click("激活");
        assertFalse(phone.texts().contains("车载流量尚未激活"));
        assertTrue(phone.dump().contains("| 车载流量 | 1024.00M | 剩余流量 | 120分钟 | 剩余通话 | 有效期: "));
        assertTrue(phone.texts().contains("购买流量"));
    }

    @Test
    public void orderingAPackageLeavesItUnpaidWithAlipay() {
        owner("13918000015", A12);
        phone.click("我的").click("激活").click("购买流量");
        assertTrue(phone.dump().contains("| 500M流量包 | 10元 | 2G流量包 | 30元 | 10G流量包 | 100元 |"));
        phone.click("2G流量包").click("立即支付");
        // WeChat is not installed: Alipay is the one way offered.
        assertTrue(phone.dump().endsWith("| 流量套餐 | 2G流量包 | 支付金额 | ￥30 | 90天有效 | 选择支付方式 | 支付宝支付 | 确认支付"));
        // The Alipay stand-in answers unpaid: no result page, the confirm screen stays.
        phone.click("bt_purchase_confirm").waitMs(1000);
        assertEquals("TrafficPurchaseConfirmActivity", screen());
    }

    @Test
    public void historyListsTheOrderAndItsDetail() {
        owner("13918000016", A12);
        phone.click("我的").click("激活").click("购买流量").click("2G流量包").click("立即支付")
                .click("bt_purchase_confirm").back().click("购买记录");
        String shown = phone.dump();
        assertTrue(shown, shown.startsWith("TrafficPurchaseRecordActivity: | 购买记录 | 2G流量包 | ") && shown.endsWith(" | ￥30.0"));
        phone.click("2G流量包");
        shown = phone.dump();
        assertTrue(shown, shown.contains("| 流量 | 2048 | 套餐说明 | 2G流量包 | 支付金额 | 30.0元 | 支付方式 | 支付宝 |"
                + " SIM卡号 | 1440096439622 | 车架号 | LFDTXA01096439622 |"));
        // Unpaid: no transaction number.
        assertTrue(shown, shown.endsWith("| 交易流水号"));
    }
}
