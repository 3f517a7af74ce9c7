/*
 * Covers the session's life from login to its end through the Welcome, Login and Main screens.
 * Accounts are seeded in TspServer or made by owner(). A wrong password keeps Login open with the
 * server's error toast, and the right one opens Main. Logging out asks first and leaves no session
 * for the next launch. A login on another device ends this session on this phone's next request.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Test;

/** Logging in, logging out, and a session that ends elsewhere. */
public class LoginTest extends AppJobTest {

    @Test
    public void aWrongPasswordIsRefusedOnLoginAndTheRightOneOpensMain() {
        TspServer.seedOwner("13915000201", PASSWORD, A12);
        toWelcome();
        logInFromWelcome("13915000201", "wrong999");
        String shown = phone.dump();
        assertEquals(shown, "LoginActivity", screen());
        assertTrue(shown, shown.contains("[toast] 20004 密码错误"));

        // Retyping the password field and tapping keyboard_tips_tv submits the login again from
        // the same screen.
        phone.type("ll_input_mobile_passwd", PASSWORD).click("keyboard_tips_tv").waitMs(3000);
        assertEquals(phone.dump(), "MainActivity", screen());
        assertTrue(shows("共计2条轨迹"));
    }

    @Test
    public void logOutAsksFirstThenEndsTheSessionOnWelcome() {
        owner("13915000202");
        phone.click("我的").click("iv_user_img").click("tv_login_out");
        assertTrue(phone.dump(), shows("是否退出当前账号?"));
        phone.click("确定");
        assertEquals(phone.dump(), "WelcomeActivity", screen());
        // The next launch finds no session.
        phone.relaunch().waitMs(3500);
        assertEquals(phone.dump(), "WelcomeActivity", screen());
    }

    @Test
    public void aLoginOnAnotherPhoneEndsThisSessionWithTheServersMessage() {
        owner("13915000203");
        // The server now holds a newer login for this account, so the request made when Mine opens
        // is refused and the app falls back to Welcome.
        TspServer.loginElsewhere("13915000203", PASSWORD);
        phone.click("我的");
        String shown = phone.dump();
        assertEquals(shown, "WelcomeActivity", screen());
        assertTrue(shown, shown.contains("[dialog] | 提示 | 您的账号已在其他设备登录，请重新登录 | 确定"));
    }
}
