/*
 * Relaunches the app host and follows where launch lands, checking the screen name and
 * phone.dump(). With a saved session it opens Main, and a car command from there succeeds.
 * TspServer's upgrade flag switches between an optional update and a forced one. The forced update
 * ends in a VIEW intent for the downloaded APK. With no session it shows the guide on first launch
 * and Welcome after that. Welcome then leads to login and registration.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Test;

/** The launcher's routes, the upgrade check, the guide and the welcome page. */
public class LaunchTest extends AppJobTest {

    /**
     * (?s) lets .* run across the newline-joined event log, so the installer's VIEW of any .apk
     * content URI matches wherever it appears.
     */
    private static final String INSTALLER =
            "(?s).*\\[other app] android.intent.action.VIEW content://com.fendatix.tspmobile.provider/\\S+\\.apk.*";

    @Test
    public void aRelaunchWithASessionOpensMainOnTheCarsStatusAndCommandsTheCar() throws Exception {
        owner("13915000001", A12);
        // The wait gives the splash time to move on before the screen is read.
        phone.relaunch().waitMs(3500);
        String shown = phone.dump();
        assertEquals(shown, "MainActivity", screen());
        assertTrue(shown, shown.contains("| 12680 | 总里程(km)") && shown.contains("共计2条轨迹"));
        // Commands carry the saved push client id.
        phone.click("解锁");
        shown = answer();
        assertTrue(shown, shown.contains("[toast] 解锁成功"));
    }

    @Test
    public void anOptionalUpdateCanWaitAndAForcedOneHandsTheApkToTheInstaller() {
        // Flag "1" offers 暂不更新 with no 退出. Flag "2", set below, forces the update and drops the
        // way to defer.
        TspServer.setUpgradeFlag("1");
        phone.relaunch().waitMs(1000);
        assertTrue(phone.dump(), shows("暂不更新") && shows("立即更新") && !shows("退出"));
        phone.click("暂不更新").waitMs(2500);
        // With no account set up, putting the update off lets launch go on to the first-run guide.
        assertEquals("GuidingActivity", screen());

        TspServer.setUpgradeFlag("2");
        phone.relaunch().waitMs(1000);
        assertTrue(phone.dump(), shows("退出") && shows("立即更新") && !shows("暂不更新"));
        phone.click("立即更新");
        // The download runs in the background; then the installer gets the APK.
        for (int i = 0; i < 100 && !String.join("\n", phone.events()).matches(INSTALLER); i++) {
            phone.waitMs(100);
        }
        // The match is repeated so that a timeout fails with the whole event list as its message.
        assertTrue(phone.events().toString(), String.join("\n", phone.events()).matches(INSTALLER));
    }

    @Test
    public void theFirstLaunchShowsTheGuideOnceAndItsLastPageEntersWelcome() {
        // No owner() call has run, so this is a first launch with no session.
        assertEquals("GuidingActivity", screen());
        assertEquals("[seen] dot_Layout: shown", phone.seen("dot_Layout"));
        phone.swipe("guide_ViewPager", "left").swipe("guide_ViewPager", "left");
        // Two swipes reach the guide's last page, where the page dots are hidden and iv_enter is
        // tapped.
        assertEquals("[seen] dot_Layout: hidden", phone.seen("dot_Layout"));
        phone.click("iv_enter");
        assertEquals("WelcomeActivity", screen());
        assertTrue(shows("登录") && shows("注册"));

        phone.relaunch().waitMs(3500);
        // After one pass through the guide, a relaunch skips it and opens Welcome directly.
        assertEquals(phone.dump(), "WelcomeActivity", screen());
    }

    @Test
    public void welcomeOpensLoginWithNoNumberYetAndRegistration() {
        toWelcome();
        phone.click("登录");
        String login = phone.dump();
        assertEquals(login, "LoginActivity", screen());
        // No 11-digit number is prefilled, since no account has logged in yet.
        assertFalse(login, login.matches(".*\\d{11}.*"));
        phone.back().click("注册");
        assertEquals(phone.dump(), "RegisterActivity", screen());
        assertTrue(shows("获取验证码"));
    }
}
