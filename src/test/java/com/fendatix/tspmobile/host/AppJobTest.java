package com.fendatix.tspmobile.host;

import android.widget.TextView;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.server.TspServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

/**
 * Jobs through the app as it starts from its launcher (the start command's host). Each test is a
 * new install of the app (a new process) on the same server stand-in; a class's tests share one
 * JVM, so each uses its own mobile number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppJobTest {

    protected static final String PASSWORD = "abc12345";
    protected static final String A12 = "launch/licence-a12.png";
    protected static final String B11G = "launch/licence-b11g.png";
    protected static final String A16 = "launch/licence-a16.png";

    protected AppHost phone;

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void launch() {
        phone = new AppHost(RuntimeEnvironment.getApplication()).launch().waitMs(2500);
    }

    /** The user closes the app; the next test's app is a new process on the same server. */
    @After
    public void quit() {
        phone.quit();
        TspServer.setUpgradeFlag("0");
    }

    protected String screen() {
        return phone.current().getClass().getSimpleName();
    }

    protected boolean shows(String text) {
        return phone.texts().contains(text);
    }

    protected void toWelcome() {
        phone.swipe("guide_ViewPager", "left").swipe("guide_ViewPager", "left").click("iv_enter");
    }

    /** Registers mobile with password through the app; ends on Main. */
    protected void register(String mobile, String password) {
        toWelcome();
        phone.click("注册").type("ll_input_mobile_number", mobile).click("checkCode")
                .type("ll_input_mobile_checkCode", TspServer.lastSmsCode(mobile)).click("keyboard_tips_tv")
                .type("register_password", password).click("keyboard_tips_tv").waitMs(3000);
    }

    /** From Main: Mine, the avatar, "退出登录", confirm; ends on Welcome. */
    protected void logOut() {
        phone.click("我的").click("iv_user_img").click("tv_login_out").click("确定");
    }

    protected void logInFromWelcome(String mobile, String password) {
        phone.click("登录").type("ll_input_mobile_number", mobile).type("ll_input_mobile_passwd", password)
                .click("keyboard_tips_tv");
    }

    /** A vehicle message with an alert (showtype "1") whose link leads into the app, as the push cloud delivers it. */
    protected AppHost pushAlert(String link) {
        String payload = "{\"message_type\":\"userVehMessageInfo\",\"data\":{\"userVehMessageInfo\":{\"showtype\":\"1\","
                + "\"moveto\":\"tspmobile://app/" + link + "\",\"title\":\"提醒\",\"title_content\":\"请预约\"}}}";
        return phone.push(payload.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * An owner who registered and bound the cars of these licence photos on another phone logs in on
     * this one; ends on Main's Home, past the safe-code prompt.
     */
    protected void owner(String mobile, String... licences) {
        TspServer.seedOwner(mobile, PASSWORD, licences);
        toWelcome();
        logInFromWelcome(mobile, PASSWORD);
        phone.waitMs(3000);
        if (shows("去设置")) {
            phone.click("取消");
        }
    }

    /** The n texts on screen from the first that reads text. */
    protected List<String> following(String text, int n) {
        List<String> texts = phone.texts();
        int i = texts.indexOf(text);
        return i < 0 ? texts : texts.subList(i, Math.min(texts.size(), i + n));
    }

    /** The car answers a command by push 0.5 s (real time) after it is sent: waits for the app's toast. */
    protected String answer() throws InterruptedException {
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 30 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(100);
            phone.waitMs(100);
        }
        return phone.dump();
    }

    /** The code of the order that an order detail screen shows. */
    protected String orderCode() {
        return ((TextView) phone.current().findViewById(R.id.tv_orderId)).getText().toString();
    }

    /** The date days from today, as yyyy-MM-dd. */
    protected static String day(int days) {
        return LocalDate.now().plusDays(days).toString();
    }
}
