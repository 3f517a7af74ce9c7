package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FirstInstallTest extends AppJobTest {

    @Test
    public void splashLeadsThroughTheGuideToWelcome() {
        assertEquals("GuidingActivity", screen());
        toWelcome();
        assertEquals("WelcomeActivity", screen());
        assertTrue(phone.texts().contains("注册"));
    }
}
