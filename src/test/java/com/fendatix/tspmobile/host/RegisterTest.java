package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegisterTest extends AppJobTest {

    @Test
    public void aNewMobileWithAnSmsCodeAndAPasswordReachesMain() {
        register("13800000001", "abc12345");
        assertEquals("MainActivity", screen());
        assertTrue(phone.texts().contains("绑定车辆，立即体验"));
    }
}
