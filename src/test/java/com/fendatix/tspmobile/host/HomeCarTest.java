/*
 * Checks Home's car status and the remote commands as an owner whose car, chosen by licence
 * picture, was bound on another phone. The server is reset before each test so the same picture
 * can be bound again. A command's result arrives by push shortly after it is sent, so tests call
 * answer(), which waits for the toast, before reading any state. Lit states come from the views: a
 * Home button from its parent's background, a panel card or the start and stop labels from their
 * text colour.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;

/** Home's car: its status, the remote commands (Home's buttons and the remote-control panel) and the health check. */
public class HomeCarTest extends AppJobTest {

    /** A car is bound to one account: each test's owner binds the same pictures on a new server. */
    @Before
    public void newServer() {
        TspServer.reset();
    }

    @Test
    public void homeShowsTheCarsStatusAndAPullRefreshesItsUpdateTime() throws Exception {
        owner("13916000001", A12);
        assertTrue(shows("12680") && shows("36") && shows("12.6"));
        assertTrue(phone.texts().stream().anyMatch(t -> t.startsWith("浙江省杭州市西湖区")));
        String updated = updateTime();

        Thread.sleep(1000); // the update time counts seconds
        phone.drag("refresh_scrollview", "down");
        assertTrue(updateTime().startsWith("最后更新: "));
        // The pull refetches the status, so the time shown must differ from the one read at the
        // start.
        assertNotEquals(updated, updateTime());
    }

    @Test
    public void unlockingFromHomeToastsAndLightsTheUnlockButton() throws Exception {
        owner("13916000002", A12);
        // Before any command no button frame has a background; a successful unlock sets one on the
        // unlock frame and leaves the lock frame bare.
        assertNull(buttonBackground(R.id.tv_home_unlock));

        phone.click("解锁");
        assertTrue(answer().contains("[toast] 解锁成功"));
        assertNotNull(buttonBackground(R.id.tv_home_unlock));
        assertNull(buttonBackground(R.id.tv_home_lock));
    }

    @Test
    public void openingTheTrunkFromHomeTurnsTheButtonToClose() throws Exception {
        owner("13916000003", A12);
        phone.click("开后备箱");
        assertTrue(answer().contains("[toast] 打开后备箱成功"));
        // Once the car reports the trunk open, the button's label turns to the close command.
        assertTrue(shows("关后备箱"));
    }

    @Test
    public void findingTheCarFromHomeToasts() throws Exception {
        owner("13916000004", A12);
        phone.click("寻车");
        assertTrue(answer().contains("[toast] 寻车成功"));
    }

    @Test
    public void openingTheWindowsTurnsTheirCardGreen() throws Exception {
        owner("13916000005", A12);
        phone.click("远程控制");
        assertFalse(green("开启车窗"));

        phone.click("开启车窗");
        assertTrue(answer().contains("[toast] 打开车窗成功"));
        assertTrue(green("开启车窗"));
        assertFalse(green("关闭车窗"));
    }

    @Test
    public void startingTheAirConditionerOfAnA16AsksTheModeAndShowsItOnTheCard() throws Exception {
        owner("13916000006", A16);
        phone.click("远程控制").click("启动空调");
        assertTrue(shows("空调模式"));

        // The A16 asks for an air-conditioner mode before sending; 最大制冷 is picked here and then
        // shown on the card.
        phone.click("最大制冷").click("确定");
        assertTrue(answer().contains("[toast] 开启空调成功"));
        assertTrue(green("启动空调"));
        assertTrue(shows("最大制冷"));

        // On a new panel the mode shown checked is the one sent, without a tap.
        phone.click("关闭空调");
        assertTrue(answer().contains("[toast] 关闭空调成功"));
        // Going back and reopening builds a new panel; confirming without a tap still sends 最大制冷,
        // the mode sent last.
        phone.back().click("远程控制").click("启动空调").click("确定");
        assertTrue(answer().contains("[toast] 开启空调成功"));
        assertTrue(shows("最大制冷"));
    }

    @Test
    public void openingTheSunroofTurnsItsCardGreen() throws Exception {
        owner("13916000007", A12);
        phone.click("远程控制").click("开启天窗");
        assertTrue(answer().contains("[toast] 打开天窗成功"));
        assertTrue(green("开启天窗"));
        assertFalse(green("关闭天窗"));
    }

    @Test
    public void startingTheEngineLightsTheStartButton() throws Exception {
        owner("13916000008", A12);
        phone.click("远程控制").click("rl_turnOn");
        assertTrue(answer().contains("[toast] 远程启动成功"));
        // The started state turns the start label white and the stop label black.
        assertEquals(colour(R.color.white), textColour(R.id.tv_remote_turnon));
        assertEquals(colour(R.color.text_black), textColour(R.id.tv_remote_turnoff));
    }

    @Test
    public void aB11GSwitchesSeatHeatingOn() throws Exception {
        owner("13916000009", B11G);
        phone.click("远程控制").click("开启座椅加热");
        assertTrue(answer().contains("[toast] 开启座椅加热成功"));
        assertTrue(green("开启座椅加热"));
        assertFalse(green("关闭座椅加热"));
    }

    @Test
    public void aCommandAsksTheFingerprintThenTheSafeCodeAndRunsOnTheRightOne() throws Exception {
        owner("13916000010", A12);
        // Turns on safe code 1234, typed twice, and fingerprint checking in the vehicle control
        // settings, then returns to Home.
        phone.click("我的").click("设置").click("车辆控制设置").click("safeToggleButton")
                .type("PinView", "1234").type("PinView", "1234").click("fingerContrl").finger(true)
                .back().back().click("首页");

        // A failed fingerprint offers a retry or the safe code; the wrong code 1111 is refused
        // before 1234 sends the lock.
        phone.click("锁车").finger(false);
        assertTrue(shows("再试一次"));
        phone.click("使用安全码").click("1").click("1").click("1").click("1");
        assertTrue(shows("安全码错误") && shows("重试") && shows("忘记安全码"));
        phone.click("重试").click("1").click("2").click("3").click("4");
        assertTrue(answer().contains("[toast] 锁车成功"));

        // With both checks on, a matching fingerprint alone runs the unlock.
        phone.click("解锁").finger(true);
        assertTrue(answer().contains("[toast] 解锁成功"));
    }

    @Test
    public void theRemoteControlPanelShowsTheCarsStates() throws Exception {
        owner("13916000011", A12);
        phone.click("远程控制");
        // The car starts locked with its windows, air conditioner and sunroof closed, so only
        // those cards are green.
        assertTrue(green("落锁") && green("关闭车窗") && green("关闭空调") && green("关闭天窗"));
        assertFalse(green("开锁") || green("开启车窗") || green("启动空调") || green("开启天窗"));
        assertEquals(colour(R.color.white), textColour(R.id.tv_remote_turnoff));
        assertFalse(shows("开启座椅加热")); // an A12 has none
    }

    @Test
    public void aHealthCheckCancelledStartsOverAndAFullScanFindsTheCarWell() throws Exception {
        owner("13916000012", A12);
        phone.click("车况检测").click("开始体检");
        assertTrue(shows("取消"));
        // Cancelling returns to the start prompt instead of finishing the scan.
        phone.click("取消");
        assertTrue(shows("开始体检") && shows("一键检测车辆状况"));

        phone.click("开始体检");
        // The scan ticks on a timer (real time), about 10 s from 0 to 100 %.
        for (long end = System.currentTimeMillis() + 15000; !"HomeCarCheckResultActivity".equals(screen())
                && System.currentTimeMillis() < end; ) {
            // Polls the screen every 200 ms with settle between checks; after 15 s the loop stops,
            // and the assertion below fails if the result screen never appeared.
            Thread.sleep(200);
            phone.settle();
        }
        assertTrue(shows("车辆状况良好"));
    }

    private String updateTime() {
        return ((TextView) phone.current().findViewById(R.id.tv_update_time_value)).getText().toString();
    }

    /** A Home button is lit by its frame's background. */
    private Object buttonBackground(int id) {
        // The background sits on the parent frame, not on the text view found by id; null means
        // unlit.
        return ((View) phone.current().findViewById(id).getParent()).getBackground();
    }

    /** A panel card is green when the car is in the state it commands. */
    private boolean green(String card) {
        ArrayList<View> hits = new ArrayList<>();
        // findViewsWithText also matches labels that merely contain the card's text, so each hit's
        // text is compared in full before its colour is read.
        phone.current().getWindow().getDecorView().findViewsWithText(hits, card, View.FIND_VIEWS_WITH_TEXT);
        for (View v : hits) {
            if (card.equals(((TextView) v).getText().toString())) {
                return ((TextView) v).getCurrentTextColor() == colour(R.color.text_green);
            }
        }
        throw new AssertionError("no card " + card + "\n" + phone.dump());
    }

    private int textColour(int id) {
        return ((TextView) phone.current().findViewById(id)).getCurrentTextColor();
    }

    private int colour(int id) {
        // Resolves the colour resource through the current activity so it compares directly with
        // getCurrentTextColor.
        return phone.current().getResources().getColor(id);
    }
}
