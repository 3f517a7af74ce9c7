package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WrongPasswordTest extends AppJobTest {

    @Test
    public void theServersTextIsShownAndTheAppStaysOnLogin() {
        register("13800000003", "abc12345");
        logOut();

        logInFromWelcome("13800000003", "wrong999");
        String shown = phone.dump();
        assertEquals("LoginActivity", screen());
        assertTrue(shown, shown.contains("[toast] 20004 密码错误"));
    }
}
