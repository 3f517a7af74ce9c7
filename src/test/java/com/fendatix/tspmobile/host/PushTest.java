/*
 * Delivers push payloads (JSON as UTF-8 bytes) through phone.push and checks how the app reacts in
 * each state. With a screen in the foreground it shows a dialog; in the background or after
 * quitting it posts a notification. It also covers a user-offline message, a command answer that
 * arrives late, and the prompt shown when notifications are off. vehicleMessage builds the
 * userVehMessageInfo payload, and the notifications are read from Robolectric's
 * NotificationManager shadow. The late-answer test swaps the server's push sink and must restore
 * it.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Getui transmit messages as CarIntentService reads them, and the notification prompt. */
public class PushTest extends AppJobTest {

    @Test
    public void aPushReachesThePhoneLoggedOutWithNoScreenOpen_itsNotificationStartsTheApp() throws Exception {
        // toWelcome leaves the user logged out on the welcome screen before the app is quit.
        toWelcome();
        // The user closes the app; the push service registered at launch stays.
        phone.quit();
        vehicleMessage("1", "https://service.example:9602/service/activity", "爱车保养季", "预约保养享优惠");
        assertEquals("爱车保养季", newestNotificationTitle());
        // Opening the notification and waiting 3.5 s starts the app again, on WelcomeActivity
        // since nobody is logged in.
        phone.notification().waitMs(3500);
        assertEquals(phone.dump(), "WelcomeActivity", screen());
    }

    @Test
    public void aVehicleMessageInTheForegroundAlerts_itsButtonOpensTheLinkedScreen() {
        owner("13915000502", A12);
        vehicleMessage("1", "tsp://app/repair_reservation?server=repair_bill_timeout", "保养到期", "您的爱车已到保养时间");
        String shown = phone.dump();
        assertTrue(shown, shown.contains("[dialog] | 保养到期 | 您的爱车已到保养时间 | 取消 | 立即预约"));
        phone.click("立即预约");
        assertEquals(phone.dump(), "BookMaintainActivity", screen());
        assertTrue(shows("预约维修") && shows("浙AW3092"));
    }

    @Test
    public void aVehicleMessageInTheBackgroundIsANotificationWhoseTapOpensIt() throws Exception {
        owner("13915000503", B11G);
        // Going home puts the app in the background, so the message becomes a notification instead
        // of a dialog.
        phone.home();
        vehicleMessage("1", "https://service.example:9602/service/activity", "爱车保养季", "预约保养享优惠");
        assertEquals("爱车保养季", newestNotificationTitle());
        phone.notification();
        String shown = phone.dump();
        assertTrue(shown, shown.startsWith("BaseWebActivity:") && shown.contains("[web] https://service.example:9602/service/activity"));
    }

    @Test
    public void ofTwoNotificationsTheOlderOpensItsOwnLink() throws Exception {
        owner("13915000507");
        phone.home();
        vehicleMessage("1", "https://service.example:9602/service/activity", "爱车保养季", "预约保养享优惠");
        vehicleMessage("1", "https://service.example:9602/service/news", "新车上市", "欢迎试驾");
        // Two messages are posted; sending the older one's content intent must still open its own
        // link, not the newer one's.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if ("爱车保养季".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                n.contentIntent.send();
            }
        }
        // The wait lets the activity started by the intent come up before the dump.
        String shown = phone.waitMs(1000).dump();
        assertTrue(shown, shown.contains("[web] https://service.example:9602/service/activity"));
    }

    @Test
    public void userOfflineEndsTheSessionOnWelcomeWithTheTitleAndText() {
        owner("13915000504");
        push("{\"message_type\":\"userOffline\",\"data\":{\"user_Offline_info\":{\"title\":\"下线通知\",\"content\":\"您的账号已在其他设备登录\"}}}");
        String shown = phone.dump();
        assertEquals(shown, "WelcomeActivity", screen());
        assertTrue(shown, shown.contains("[dialog] | 下线通知 | 您的账号已在其他设备登录 | 确定"));
    }

    @Test
    public void aResultArrivingAfterTheCommandTimedOutIsToastedOnlyIfItSucceeded() {
        owner("13915000505", A16);
        List<byte[]> held = new ArrayList<>();
        // Until the sink is reset, the server's pushes are collected in held and do not reach the
        // phone; the finally block restores direct delivery even if the click fails.
        TspServer.setPushSink(held::add); // the car's answer is held up on the way
        try {
            // The 31 s wait runs past the command's timeout, which the timeout toast below
            // confirms.
            phone.click("开后备箱").waitMs(31000);
        } finally {
            TspServer.setPushSink(null);
        }
        assertTrue(phone.dump().contains("[toast] 请求超时，请稍后查看车辆状态"));
        // The first held push is the car's answer to the trunk command; get(0) throws if nothing
        // was held.
        String answer = new String(held.get(0), StandardCharsets.UTF_8);

        // The same answer with 成功 replaced by 失败 is a failed result, and a late failure shows no
        // toast.
        push(answer.replace("成功", "失败"));
        assertFalse(phone.dump().contains("[toast]"));
        // The original successful answer is toasted and updates the control to 关后备箱.
        push(answer);
        assertTrue(phone.dump().contains("[toast] 打开后备箱成功") && shows("关后备箱"));
    }

    @Test
    public void withNotificationsOffTheAppOffersTheirSettings() {
        owner("13915000506");
        // Notifications are turned off, then the app goes home and resumes, so the check on resume
        // shows the prompt.
        phone.notifications(false).home().resume().waitMs(500);
        assertTrue(phone.dump(), shows("开启消息推送"));
        phone.click("去开启");
        assertTrue(phone.events().toString(), phone.events().contains(
                "[other app] android.settings.APPLICATION_DETAILS_SETTINGS package:com.fendatix.tspmobile"));
    }

    private void vehicleMessage(String showType, String moveTo, String title, String content) {
        // Arguments are placed into the JSON without escaping, so they must not contain quotes or
        // backslashes.
        push("{\"message_type\":\"userVehMessageInfo\",\"data\":{\"userVehMessageInfo\":{\"showtype\":\"" + showType
                + "\",\"moveto\":\"" + moveTo + "\",\"title\":\"" + title + "\",\"title_content\":\"" + content + "\"}}}");
    }

    private void push(String json) {
        phone.push(json.getBytes(StandardCharsets.UTF_8));
    }

    /** The title of the newest notification in the shade. */
    private static String newestNotificationTitle() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Keeps the notification with the largest when; with >=, a later entry wins ties. For
        // example, when values 100, 200, 200 give the third. An empty list throws at get(0).
        Notification newest = all.get(0);
        for (Notification n : all) {
            newest = n.when >= newest.when ? n : newest;
        }
        return String.valueOf(newest.extras.getCharSequence(Notification.EXTRA_TITLE));
    }
}
