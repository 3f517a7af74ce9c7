/*
 * Tests registration against TspServer through the phone helper. The mobile is checked first: a
 * mobile already seeded with seedOwner is refused with code 20002. A wrong SMS code is refused
 * with 20005, and the code read back with lastSmsCode opens the password screen. There, an empty
 * password is refused, and a real one creates the account and lands on Main, whose Mine tab shows
 * the server-made alias.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Test;

/** Registration, the SMS check of the mobile and the password. */
public class RegisterTest extends AppJobTest {

    @Test
    public void theSmsCodeChecksANewMobile_aRegisteredMobileAndAWrongCodeAreRefused() {
        TspServer.seedOwner("13915000101", PASSWORD);
        toWelcome();
        // The mobile was seeded as an owner above, so requesting a code is refused.
        phone.click("注册").type("ll_input_mobile_number", "13915000101").click("checkCode");
        String shown = phone.dump();
        assertTrue(shown, shown.contains("[toast] 20002 该手机号已注册"));

        phone.type("ll_input_mobile_number", "13915000102").click("checkCode")
                .type("ll_input_mobile_checkCode", wrong(TspServer.lastSmsCode("13915000102"))).click("keyboard_tips_tv");
        shown = phone.dump();
        assertTrue(shown, shown.contains("[toast] 20005 验证码错误"));

        phone.type("ll_input_mobile_checkCode", TspServer.lastSmsCode("13915000102")).click("keyboard_tips_tv");
        assertEquals(phone.dump(), "RegisterPasswdSettingActivity", screen());
        assertTrue(shows("确认注册"));
    }

    @Test
    public void aPasswordCreatesTheAccountAndOpensMain_anEmptyOneIsRefused() {
        toWelcome();
        phone.click("注册").type("ll_input_mobile_number", "13915000103").click("checkCode")
                .type("ll_input_mobile_checkCode", TspServer.lastSmsCode("13915000103")).click("keyboard_tips_tv")
                .click("keyboard_tips_tv");
        String shown = phone.dump();
        assertTrue(shown, shown.contains("[toast] 请输入密码") && screen().equals("RegisterPasswdSettingActivity"));

        phone.type("register_password", PASSWORD).click("keyboard_tips_tv").waitMs(3000);
        assertTrue(phone.dump(), shows("绑定车辆，立即体验"));
        // The account the server made: its alias is "用户" and the mobile's last four digits.
        assertTrue(phone.click("我的").dump(), shows("用户0103"));
    }

    /** A 6-digit code that is not this one. */
    private static String wrong(String code) {
        // Any code other than "000000" yields "000000", and "000000" yields "111111". For example,
        // "482913" gives "000000".
        return "000000".equals(code) ? "111111" : "000000";
    }
}
