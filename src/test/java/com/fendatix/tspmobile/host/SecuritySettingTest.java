/*
 * Tests the car-control safe code, the fingerprint switches and the unlock gesture through the
 * Mine › 设置 screens. Each test logs in its own owner on a freshly reset server. safeCode() and
 * gesture() set the known values 1234 and 1 2 3 6 and end on the settings screen, and the change,
 * turn-off and forgot flows then enter those exact values. switchOn reads a switch's state from
 * the current activity.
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

/** The car-control safe code, the fingerprint switches and the unlock gesture. */
public class SecuritySettingTest extends AppJobTest {

    /** Each test binds the same licence picture: a server with no accounts yet. */
    @Before
    public void emptyServer() {
        // Runs before each test's owner(...) call, so the binding in that call starts on an empty
        // server.
        TspServer.reset();
    }

    @Test
    public void safeCodeIsSetAfterTwoCodesThatDiffer() {
        owner("13918000032", A12);
        phone.click("我的").click("设置").click("车辆控制设置").click("safeToggleButton")
                .type("PinView", "1234");
        assertTrue(phone.texts().contains("请再次输入车辆安全控制码"));
        // A second entry that differs shows the mismatch message; the first code is kept, as the
        // next entry of 1234 completes the setting.
        phone.type("PinView", "5678");
        assertTrue(phone.texts().contains("两次安全码不同，请重新输入"));
        phone.type("PinView", "1234");
        assertEquals("CarCtrlSettingActivity", screen());
        assertTrue(switchOn(R.id.safeToggleButton));
        assertTrue(phone.texts().containsAll(java.util.Arrays.asList("修改安全码", "忘记安全码")));
    }

    @Test
    public void changedSafeCodeReplacesTheOldOne() {
        owner("13918000033", A12);
        safeCode();
        // The current code, then the new one twice.
        phone.click("修改安全码").type("PinView", "1234").type("PinView", "4321").type("PinView", "4321");
        assertEquals("CarCtrlSettingActivity", screen());
        // The old code is refused now, the new one accepted.
        phone.click("修改安全码").type("PinView", "1234");
        assertTrue(phone.texts().contains("安全码输入错误，请重新输入"));
        phone.type("PinView", "4321");
        assertEquals("SafeCodeActivity", screen());
    }

    @Test
    public void safeCodeIsTurnedOffWithTheCurrentCode() {
        owner("13918000034", A12);
        safeCode();
        // With a code set, turning the switch off first asks for the current code on
        // CheckSafeCodeActivity.
        phone.click("safeToggleButton");
        assertEquals("CheckSafeCodeActivity", screen());
        phone.type("PinView", "1234");
        assertEquals("CarCtrlSettingActivity", screen());
        assertFalse(switchOn(R.id.safeToggleButton));
        assertFalse(phone.texts().contains("修改安全码"));
    }

    @Test
    public void forgottenSafeCodeIsResetBySmsAndId() {
        String mobile = "13918000035";
        owner(mobile, A12);
        safeCode();
        // Forgetting the code first needs the SMS code, then the ID card's last four digits.
        phone.click("忘记安全码").click("checkCode").type("checkCodeValue", TspServer.lastSmsCode(mobile))
                .click("下一步");
        String lastFour = TspServer.idCardLastFour(mobile);
        // The entry is chosen to differ from the real last four, so the format toast is expected.
        phone.type("PinView", lastFour.equals("0000") ? "1111" : "0000").click("下一步");
        assertTrue(phone.dump().contains("[toast] 身份证号格式不正确"));
        phone.type("PinView", lastFour).click("下一步").type("PinView", "2468").type("PinView", "2468");
        assertEquals("CarCtrlSettingActivity", screen());
        phone.click("修改安全码").type("PinView", "2468");
        assertEquals("SafeCodeActivity", screen());
    }

    @Test
    public void fingerprintCarControlSwitchesOnAfterARetryAndOff() {
        owner("13918000036", A12);
        phone.click("我的").click("设置").click("车辆控制设置").click("fingerContrl");
        assertTrue(phone.texts().contains("指纹验证"));
        // A failed fingerprint keeps the dialog open with the retry text; only a match turns the
        // switch on.
        phone.finger(false);
        assertTrue(phone.texts().contains("再试一次"));
        phone.finger(true);
        assertTrue(switchOn(R.id.fingerContrl));
        phone.click("fingerContrl");
        assertFalse(switchOn(R.id.fingerContrl));
    }

    @Test
    public void fingerprintUnlockSwitchesOnAndOff() {
        owner("13918000037", A12);
        phone.click("我的").click("设置").click("密码设置").click("fingerToggleButton");
        assertTrue(phone.texts().contains("验证已有指纹进行指纹解锁"));
        phone.finger(true);
        assertTrue(switchOn(R.id.fingerToggleButton));
        phone.click("fingerToggleButton");
        assertFalse(switchOn(R.id.fingerToggleButton));
    }

    @Test
    public void gestureIsSetAfterAShortOne() {
        owner("13918000038", A12);
        phone.click("我的").click("设置").click("密码设置").click("getureToggleButton")
                .gesture("gesture_container", "1 2 3");
        assertTrue(phone.texts().contains("最少连接4个点, 请重新输入"));
        phone.gesture("gesture_container", "1 2 3 6");
        assertTrue(phone.texts().contains("再次绘制解锁图案"));
        String shown = phone.gesture("gesture_container", "1 2 3 6").dump();
        assertTrue(shown, shown.startsWith("PassWdSettingActivity: [toast] 设置成功"));
        assertTrue(switchOn(R.id.getureToggleButton));
        assertTrue(phone.texts().contains("修改手势密码"));
    }

    @Test
    public void changedGestureReplacesTheOldOne() {
        owner("13918000039", A12);
        gesture();
        // The old gesture, then the new one twice.
        phone.click("修改手势密码").gesture("gesture_container", "1 2 3 6")
                .gesture("gesture_container", "7 8 9 6").gesture("gesture_container", "7 8 9 6");
        assertEquals("PassWdSettingActivity", screen());
        // The old gesture is refused now, the new one accepted.
        phone.click("修改手势密码").gesture("gesture_container", "1 2 3 6");
        // The old gesture is refused.
        assertTrue(phone.texts().contains("密码错误,请重新绘制"));
        // The new gesture opens GestureEditActivity.
        phone.gesture("gesture_container", "7 8 9 6");
        assertEquals("GestureEditActivity", screen());
    }

    @Test
    public void gestureIsTurnedOffWithTheCurrentOne() {
        owner("13918000040", A12);
        gesture();
        // Turning the gesture off takes the current gesture.
        phone.click("getureToggleButton").gesture("gesture_container", "1 2 3 6");
        assertEquals("PassWdSettingActivity", screen());
        assertFalse(switchOn(R.id.getureToggleButton));
        assertFalse(phone.texts().contains("修改手势密码"));
    }

    @Test
    public void forgottenGestureIsRecoveredWithTheLoginPassword() {
        owner("13918000041", A12);
        gesture();
        // The forgotten gesture is recovered with the login password; a wrong one shows the error
        // and stays on the dialog.
        phone.click("修改手势密码").click("忘记手势密码").type("et_passwd", "wrong999").click("确定");
        assertTrue(phone.texts().contains("密码错误,请重新输入"));
        phone.type("et_passwd", PASSWORD).click("确定");
        assertEquals("GestureEditActivity", screen());
        String shown = phone.gesture("gesture_container", "7 8 9 6").gesture("gesture_container", "7 8 9 6").dump();
        assertTrue(shown, shown.startsWith("PassWdSettingActivity: [toast] 设置成功"));
    }

    /** From Home: sets the safe code 1234; ends on the car-control settings. */
    private void safeCode() {
        phone.click("我的").click("设置").click("车辆控制设置").click("safeToggleButton")
                .type("PinView", "1234").type("PinView", "1234");
    }

    /** From Home: sets the unlock gesture 1 2 3 6; ends on the password settings. */
    private void gesture() {
        phone.click("我的").click("设置").click("密码设置").click("getureToggleButton")
                .gesture("gesture_container", "1 2 3 6").gesture("gesture_container", "1 2 3 6");
    }

    private boolean switchOn(int id) {
        // The id must name the app's own ToggleButton on the current screen, otherwise the cast or
        // the call fails.
        return ((ToggleButton) phone.current().findViewById(id)).getToggleStatus();
    }
}
