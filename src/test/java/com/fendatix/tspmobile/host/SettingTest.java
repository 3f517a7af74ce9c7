/*
 * Tests the Mine › 设置 pages: the trip-recording switch and how it survives a reload from the
 * server, feedback with its empty check and hotline, the version and update link, and the help,
 * terms and privacy web pages. Each test logs in its own owner on a freshly reset server. Web
 * pages are checked through the whole dump, and outside apps through the recorded events.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.server.TspServer;
import com.fendatix.tspmobile.view.ToggleButton;

import org.junit.Before;
import org.junit.Test;

/** Trip recording, feedback, the version and update, the help and legal pages. */
public class SettingTest extends AppJobTest {

    /** Each test binds the same licence picture: a server with no accounts yet. */
    @Before
    public void emptyServer() {
        // Runs before each owner(...) so the licence binding starts on an empty server.
        TspServer.reset();
    }

    @Test
    public void tripRecordingSwitchShowsTheServersState() {
        owner("13918000044", A12);
        // The server records the car's trips: the switch is on.
        phone.click("我的").click("设置").click("车辆功能设置");
        assertTrue(tripRecording());
        // Clicking the switch turns recording off from its initial on state.
        phone.click("toggleButton");
        assertFalse(tripRecording());
        // Mine reloads the member from the server; the switch shows its new state.
        phone.back().back().click("设置").click("车辆功能设置");
        assertFalse(tripRecording());
    }

    private boolean tripRecording() {
        // The same ToggleButton cast as in the security settings; it works only on the
        // vehicle-function screen.
        return ((ToggleButton) phone.current().findViewById(R.id.toggleButton)).getToggleStatus();
    }

    @Test
    public void feedbackIsSentAfterTheEmptyCheck() {
        owner("13918000045", A12);
        // Submitting empty content is refused with a toast before anything is sent.
        phone.click("我的").click("设置").click("意见反馈").click("提交");
        assertTrue(phone.dump().contains("[toast] 内容不能为空"));
        phone.click("tv_hot_line");
        assertTrue(phone.events().contains("[other app] android.intent.action.DIAL tel:400-000-0000"));
        String shown = phone.type("message_content", "导航偶尔卡顿").type("et_contacts", "13918000045")
                .click("提交").dump();
        assertTrue(shown, shown.startsWith("SettingActivity: [toast] 感谢您的反馈"));
    }

    @Test
    public void aboutShowsTheVersionAndTheUpdateLink() {
        owner("13918000046", A12);
        // Set before the About page opens, so the server reports an update and the update text
        // appears.
        TspServer.setUpgradeFlag("1");
        phone.click("我的").click("设置").click("关于我们");
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("版本号v1.0", "发现新版本立即更新")));
        // Span 0 of the update text opens the download link in an outside app.
        phone.span("tv_update_tips", 0);
        assertTrue(phone.events().toString(),
                phone.events().contains("[other app] android.intent.action.VIEW https://app.example:9602/download/tspmobile.apk"));
    }

    @Test
    public void helpTermsAndPrivacyPagesOpen() {
        owner("13918000047", A12);
        phone.click("我的").click("设置").click("帮助中心");
        assertEquals("BaseWebActivity: | 帮助中心 [web] https://service.example:9602/service/helpBrochure", phone.dump());
        // The terms and the privacy page are spans 0 and 1 of the same text view.
        phone.back().click("关于我们").span("tv_serviceAndPrivacy", 0);
        assertEquals("BaseWebActivity: | 用户服务协议 [web] https://i.carvendor.example:9602/service/serviceTerms", phone.dump());
        phone.back().span("tv_serviceAndPrivacy", 1);
        assertEquals("BaseWebActivity: | 隐私政策 [web] https://i.carvendor.example:9602/service/privacyPolicy", phone.dump());
    }
}
