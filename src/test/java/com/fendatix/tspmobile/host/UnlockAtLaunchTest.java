/*
 * Turns on fingerprint or gesture unlock under 我的 › 设置 › 密码设置, relaunches the app, and checks
 * which screen each unlock outcome leads to. Each test sets up its own account with owner, then
 * waits after each relaunch before acting. A right finger or gesture reaches the 绑定车辆，立即体验 prompt,
 * and a wrong finger falls back to the login password. Five wrong gestures end on LoginActivity,
 * and 其他方式登录 logs out, so the next relaunch stops on WelcomeActivity.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The unlock screens a relaunch opens once fingerprint or gesture unlock is on. */
public class UnlockAtLaunchTest extends AppJobTest {

    /**
     * Drawn twice in a row to set it, then once per unlock; the wrong tries draw only its first
     * three points.
     */
    private static final String GESTURE = "1 2 3 6";

    @Test
    public void theRightFingerOpensMain_aWrongOneFallsBackToTheLoginPassword() {
        owner("13915000401");
        fingerprintUnlockOn();
        phone.relaunch().waitMs(1000);
        assertTrue(phone.dump(), shows("验证已有指纹进行指纹登录"));
        phone.finger(true);
        assertTrue(phone.dump(), shows("绑定车辆，立即体验"));

        // The finger fails here, so the same prompt offers 再试一次 and the login-password route.
        phone.relaunch().waitMs(1000).finger(false);
        assertTrue(phone.dump(), shows("再试一次"));
        phone.click("验证登录密码").type("et_passwd", "wrong999").click("bt_agree");
        assertTrue(phone.dump(), shows("密码错误,请重新输入"));
        phone.type("et_passwd", PASSWORD).click("bt_agree").waitMs(2000);
        assertTrue(phone.dump(), shows("绑定车辆，立即体验"));
    }

    @Test
    public void theRightGestureOpensMain_fiveWrongOnesEndTheSessionOnLogin() {
        owner("13915000402");
        phone.click("我的").click("设置").click("密码设置").click("getureToggleButton")
                .gesture("gesture_container", GESTURE).gesture("gesture_container", GESTURE);
        assertTrue(phone.dump(), shows("修改手势密码"));
        phone.relaunch().waitMs(1000).gesture("gesture_container", GESTURE);
        assertTrue(phone.dump(), shows("绑定车辆，立即体验"));

        phone.relaunch().waitMs(1000);
        // The prompt counts the remaining tries down from 4 to 1; the fifth wrong pattern, after
        // the loop, ends the session.
        for (int i = 4; i > 0; i--) {
            phone.gesture("gesture_container", "1 2 3");
            assertTrue(phone.dump(), shows("密码错误,还可以再输入" + i + "次"));
        }
        phone.gesture("gesture_container", "1 2 3");
        assertTrue(phone.dump(), shows("手势密码已失效，请重新登录"));
        phone.click("重新登录").waitMs(1000);
        String shown = phone.dump();
        assertEquals(shown, "LoginActivity", screen());
        assertTrue(shown, shown.contains("[toast] 验证失败次数过多，请重新登录"));
    }

    @Test
    public void otherLoginOnTheUnlockScreenLogsOutToLogin() {
        owner("13915000403");
        fingerprintUnlockOn();
        phone.relaunch().waitMs(1000).click("取消").click("其他方式登录").waitMs(1000);
        String shown = phone.dump();
        assertEquals(shown, "LoginActivity", screen());
        assertTrue(shown, shown.contains("13915000403"));
        phone.relaunch().waitMs(3500);
        assertEquals(phone.dump(), "WelcomeActivity", screen());
    }

    /** 设置 › 密码设置 › 指纹解锁, confirmed with the enrolled finger. */
    private void fingerprintUnlockOn() {
        phone.click("我的").click("设置").click("密码设置").click("fingerToggleButton").finger(true);
    }
}
