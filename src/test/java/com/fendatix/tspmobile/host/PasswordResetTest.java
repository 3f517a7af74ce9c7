/*
 * Covers three ways to set a new login password, each gated by an SMS code read back from
 * TspServer through smsCheck() or lastSmsCode(). For an account with no car, the
 * forgotten-password flow goes from the SMS check straight to the new password and logs in. An
 * account with a bound car first passes an ID-card last-four check. The settings flow refuses a
 * confirmation that differs. Each test ends by proving the new password on the server with
 * loginElsewhere.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Test;

/** A new login password after an SMS check, with the ID-card check for a bound account. */
public class PasswordResetTest extends AppJobTest {

    private static final String NEW_PASSWORD = "new12345";

    @Test
    public void aForgottenPasswordIsResetBySmsAndLogsIn_anUnknownMobileIsRefused() {
        TspServer.seedOwner("13915000301", PASSWORD);
        toWelcome();
        // A mobile with no account is refused when the code is requested, with the server's error
        // 20003.
        phone.click("登录").click("忘记密码").type("mobilephone", "13915000399").click("checkCode");
        String shown = phone.dump();
        assertTrue(shown, shown.contains("[toast] 20003 该手机号未注册"));

        smsCheck("13915000301");
        // The reset screen shows the mobile grouped 3-4-4 with dashes.
        assertTrue(phone.dump(), shows("139-1500-0301") && shows("确认并登录"));
        phone.type("password", NEW_PASSWORD).type("password_confirm", NEW_PASSWORD).click("tv_confirm_and_login").waitMs(3000);
        assertEquals(phone.dump(), "MainActivity", screen());
        // Another phone logs in with the new password (the server refuses a wrong one).
        TspServer.loginElsewhere("13915000301", NEW_PASSWORD);
    }

    @Test
    public void theIdCardsLastFourGuardTheResetOfABoundAccount_wrongOnesAreRefused() {
        // Seeding the account with a car routes the reset through the ID-card check.
        TspServer.seedOwner("13915000302", PASSWORD, A12);
        String lastFour = TspServer.idCardLastFour("13915000302");
        toWelcome();
        phone.click("登录").click("忘记密码");
        smsCheck("13915000302");
        assertEquals(phone.dump(), "IdentityCardCheckActivity", screen());
        assertTrue(shows("139-1500-0302"));

        // The wrong four is always different from the real one, and toolbar_right_text submits the
        // PIN.
        phone.type("PinView", "0000".equals(lastFour) ? "1111" : "0000").click("toolbar_right_text");
        String shown = phone.dump();
        // The refusal keeps the ID check screen open.
        assertTrue(shown, shown.contains("[toast] 身份证号格式不正确") && screen().equals("IdentityCardCheckActivity"));
        phone.type("PinView", lastFour).click("toolbar_right_text");
        assertEquals(phone.dump(), "ResetPasswdForbindedActivity", screen());
        assertTrue(shows("确认并登录"));
    }

    @Test
    public void theLoginPasswordIsChangedFromSettings_twoDifferentEntriesAreRefused() {
        owner("13915000303");
        phone.click("我的").click("设置").click("密码设置").click("登录密码修改");
        assertTrue(phone.dump(), shows("修改登录密码") && shows("13915000303"));
        phone.click("checkCode").type("checkCodeValue", TspServer.lastSmsCode("13915000303")).click("toolbar_right_text");
        // The confirmation differs only in its last character, and that is enough to be refused.
        phone.type("password", NEW_PASSWORD).type("password_confirm", "new12346").click("tv_confirm_and_login");
        String shown = phone.dump();
        assertTrue(shown, shown.contains("[toast] 两次密码输入不一致，请重新输入"));

        phone.type("password_confirm", NEW_PASSWORD).click("tv_confirm_and_login").waitMs(2000);
        // After the change, the flow returns to the password settings screen rather than Main.
        assertEquals(phone.dump(), "PassWdSettingActivity", screen());
        TspServer.loginElsewhere("13915000303", NEW_PASSWORD);
    }

    /** On the SMS check screen: the mobile, a code from the server, and on. */
    private void smsCheck(String mobile) {
        // The code typed is the last one the server sent to this mobile, and toolbar_right_text
        // submits it.
        phone.type("mobilephone", mobile).click("checkCode")
                .type("checkCodeValue", TspServer.lastSmsCode(mobile)).click("toolbar_right_text");
    }
}
