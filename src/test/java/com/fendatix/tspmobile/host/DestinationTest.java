/*
 * Searches for a place from My destinations as an owner with an A12 car, sends a chosen result to
 * the car after a confirm dialog, and clears the search history that choosing a result records.
 * The server is reset before each test because both owners bind the same licence picture.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

/** A destination sent to the car, and the search history. */
public class DestinationTest extends AppJobTest {

    /** Each test binds the same licence picture: a server with no accounts yet. */
    @Before
    public void emptyServer() {
        TspServer.reset();
    }

    @Test
    public void searchedPlaceIsSentToTheCar() {
        owner("13918000028", A12);
        phone.click("我的").click("我的目的地").click("rl_search").type("edit_query", "西湖");
        assertTrue(phone.dump().contains("| 西湖1 | 北纬30.2728 东经120.1565 | 西湖2 | 北纬30.2744 东经120.1510 |"));
        phone.click("西湖2");
        String shown = phone.dump();
        assertTrue(shown, shown.contains("| 西湖2 | 北纬30.2744 东经120.1510 | 发送到车 [map] camera lat/lng: (30.2744"));
        phone.click("发送到车");
        assertTrue(phone.texts().contains("确认将该地址发送到车吗"));
        assertTrue(phone.click("确定").dump().startsWith("MyDestinationActivity: [toast] 发送成功"));
    }

    @Test
    public void historyOfChosenPlacesIsCleared() {
        owner("13918000029", A12);
        phone.click("我的").click("我的目的地").click("rl_search").type("edit_query", "西湖").click("西湖3")
                .click("rl_search");
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("历史记录", "西湖3")));
        phone.click("iv_delete").click("确定");
        assertFalse(phone.texts().contains("历史记录"));
        assertFalse(phone.texts().contains("西湖3"));
        // Reopened, the search shows no history.
        phone.back().click("rl_search");
        // With the history cleared and no query typed, the search screen shows no text at all.
        assertTrue(phone.texts().isEmpty());
    }
}
