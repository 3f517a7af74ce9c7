package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginTest extends AppJobTest {

    @Test
    public void loggingInFromWelcomeShowsEachTabFromTheServer() {
        register("13800000002", "abc12345");
        logOut();
        assertEquals("WelcomeActivity", screen());

        logInFromWelcome("13800000002", "abc12345");
        phone.waitMs(3000);
        assertEquals("MainActivity", screen());
        assertTrue(phone.texts().contains("共计0条轨迹"));
        assertTrue(phone.click("服务").texts().contains("服务网点"));
        // The member's name comes from the server: "用户" and the mobile's last four digits.
        assertTrue(phone.click("我的").texts().contains("用户0002"));
    }
}
