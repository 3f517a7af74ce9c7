/*
 * Drives the app through Home's message centre for a car owner set up by owner() and reads two
 * indicators through phone.seen: the Home envelope badge iv_message_tip and the per-row dots
 * iv_message_status, listed in row order. The tests follow how reading changes them. Opening the
 * list leaves both rows unread. Marking all read and refreshing hides every dot and the badge.
 * Opening one message loads its signed web page and, after back, clears that row's dot only.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The message centre (Home's envelope). A car's binding brings two unread messages. */
public class HomeMessageTest extends AppJobTest {

    @Test
    public void theListShowsTheMessagesUnread() {
        owner("13916000301", A12);
        assertEquals("[seen] iv_message_tip: shown", phone.seen("iv_message_tip"));
        phone.click("iv_message_list");
        assertTrue(shows("车辆绑定") && shows("保养提醒"));
        assertTrue(phone.texts().stream().anyMatch(t -> t.startsWith("您的爱车浙A") && t.contains("距下次保养还有2320公里")));
        // Two values, both shown: opening the list is not enough to mark either message read.
        assertEquals("[seen] iv_message_status: shown, shown", phone.seen("iv_message_status"));
    }

    @Test
    public void allReadClearsTheDotsForGood() {
        owner("13916000302", B11G);
        // The pull-down on refreshLayout reloads the list, so the dots checked next reflect the
        // server's state after 全部已读.
        phone.click("iv_message_list").click("全部已读").drag("refreshLayout", "down");
        assertEquals("[seen] iv_message_status: hidden, hidden", phone.seen("iv_message_status"));
        phone.back();
        assertEquals("[seen] iv_message_tip: hidden", phone.seen("iv_message_tip"));
    }

    @Test
    public void aMessageOpensItsSignedPageAndIsReadAfter() {
        owner("13916000303", A16);
        phone.click("iv_message_list").click("车辆绑定");
        String page = phone.dump();
        assertTrue(page.matches(".*\\[web] https://messages\\.example:9602/user/messages/detail\\.html\\?messageId=\\w+&userId=\\w+ \\{.*"));
        assertTrue(page.contains("userCode=13916000303") && page.matches(".*\\bsign=[0-9a-f]{64}\\b.*")
                && page.matches(".*\\btimestamp=\\d+.*"));

        phone.back(); // the list reloads
        // Only the first row, the 车辆绑定 message just opened, turns hidden; the 保养提醒 row stays
        // unread.
        assertEquals("[seen] iv_message_status: hidden, shown", phone.seen("iv_message_status"));
    }
}
