package com.fendatix.tspmobile.host;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The first jobs, through the app as it starts from its launcher (the start command's host). Each
 * job is its own test class: surefire gives each class a new JVM, as a phone gives the app a new
 * process (the app keeps its Application and session in statics).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public abstract class AppJobTest {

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
}
