/*
 * Covers the cars on an account from the Mine tab, using recognised licence photos fed in through
 * photo(). The first car is bound through the full flow with ID pictures, and later cars from the
 * car list. The list marks the default, which moves to the chosen car. The detail page shows
 * plate, VIN, engine and SIM, and updates the plate from a new photo. Unbinding sits behind the
 * ID-card last four, entered on a number pad by keys(). The call button dials the car's SIM.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** Binding, listing, choosing, updating, unbinding and calling the cars. */
public class MineCarsTest extends AppJobTest {

    /** Each test binds the same licence pictures: a server with no accounts yet. */
    @Before
    public void emptyServer() {
        TspServer.reset();
    }

    @Test
    public void firstCarIsBoundFromMineWithThreePhotos() throws Exception {
        // A registered account with no car makes Mine offer 去绑车.
        register("13918000006", PASSWORD);
        phone.click("我的").click("去绑车").click("下一步");
        // 下一步 with no photos is refused before anything is sent.
        assertTrue(phone.dump().contains("[toast] 请上传行驶证"));
        phone.click("iv_car_license_front").photo(A12)
                .click("iv_user_idcard_front").photo("launch/idcard.png")
                .click("iv_user_idcard_with_hand").photo("launch/idcard.png").click("下一步");
        // The VIN and plate shown come from the licence photo, ready to submit.
        assertTrue(phone.texts().containsAll(Arrays.asList("LFDTXA01096439622", "浙AW3092")));
        // The wait lets the submit finish, and 取消 then dismisses the dialog that follows.
        phone.click("提交").waitMs(2000).click("取消");
        assertTrue(phone.texts().containsAll(Arrays.asList("浙AW3092", "T500")));
        // Main is the one MainActivity: back asks to press again to exit.
        assertTrue(phone.back().dump().startsWith("MainActivity: [toast] 再按一次退出程序"));
    }

    @Test
    public void secondCarIsBoundFromTheCarList() throws Exception {
        owner("13918000007", A12);
        phone.click("我的").click("更多").click("添加").click("确认");
        // Confirming before any photo is refused, because VIN and plate are still empty.
        assertTrue(phone.dump().contains("[toast] 车架号和车牌号不能为空，请重新上传"));
        phone.click("fl_bind_car").photo(B11G);
        assertTrue(phone.texts().containsAll(Arrays.asList("LFDTXB00917650834", "浙AJ8048")));
        String shown = phone.click("确认").dump();
        assertTrue(shown, shown.startsWith("CarBindedListActivity: [toast] 提交成功"));
        // The first-bound car leads the list and keeps 默认车辆; the new car follows it.
        assertTrue(shown, shown.endsWith("| 浙AW3092 | T500 | 默认车辆 | 浙AJ8048 | T600"));
    }

    @Test
    public void carListShowsEachCarAndTheDefault() {
        owner("13918000008", A12, B11G);
        phone.click("我的").click("更多");
        assertTrue(phone.dump().endsWith("| 我的车辆 | 添加 | 浙AW3092 | T500 | 默认车辆 | 浙AJ8048 | T600"));
    }

    @Test
    public void defaultMovesToTheChosenCar() {
        owner("13918000009", A12, B11G);
        // The #1 suffix picks the second car's row, as the dump after shows the default label
        // moved to that car.
        phone.click("我的").click("更多").click("tv_default_selected#1");
        assertTrue(phone.dump().endsWith("| 浙AW3092 | T500 | 浙AJ8048 | T600 | 默认车辆"));
        // Mine shows the new default car.
        phone.back();
        assertTrue(phone.texts().containsAll(Arrays.asList("浙AJ8048", "T600")));
        assertFalse(phone.texts().contains("浙AW3092"));
    }

    @Test
    public void carDetailsShowPlateModelVinEngineAndSim() {
        owner("13918000010", A12);
        phone.click("我的").click("rl_car_detail");
        assertTrue(phone.dump().endsWith("| 车牌号 | 浙AW3092 | 去修改 | 车型 | T500 | 车架号 | LFDTXA01096439622"
                + " | 发动机号 | E96439622 | SIM卡号 | 1440096439622 | 呼叫爱车"));
    }

    @Test
    public void newLicencePhotoUpdatesThePlateOfTheSameCar() throws Exception {
        owner("13918000011", A12);
        phone.click("我的").click("rl_car_detail").click("去修改").click("fl_bind_car")
                .photo("launch/licence-a12-new-plate.png").click("确认");
        String shown = phone.dump();
        assertTrue(shown, shown.startsWith("CarDetailActivity: [toast] 提交成功"));
        assertTrue(shown, shown.contains("| 车牌号 | 浙AZ7775 |") && shown.contains("| 车架号 | LFDTXA01096439622 |"));
        phone.back().click("更多");
        assertTrue(phone.dump().endsWith("| 我的车辆 | 添加 | 浙AZ7775 | T500 | 默认车辆"));
    }

    @Test
    public void carIsUnboundAfterTheIdCheck() {
        String mobile = "13918000012";
        owner(mobile, A12, B11G);
        phone.click("我的").click("更多").click("浙AJ8048").click("解绑");
        String lastFour = TspServer.idCardLastFour(mobile);
        // The wrong code is always different from the real one: "1111" when the real last four is
        // "0000", otherwise "0000".
        keys(lastFour.equals("0000") ? "1111" : "0000");
        // A wrong last four clears the input; the dialog stays.
        assertTrue(phone.texts().contains("身份证后四位"));
        // After the wrong four, the confirm dialog has not opened.
        assertFalse(phone.texts().contains("确认解绑此车辆?"));
        keys(lastFour);
        assertTrue(phone.texts().contains("确认解绑此车辆?"));
        String shown = phone.click("确定").dump();
        assertTrue(shown, shown.startsWith("CarBindedListActivity: [toast] 解绑成功"));
        // Only the first car remains, and it is still the default.
        assertTrue(shown, shown.endsWith("| 我的车辆 | 添加 | 浙AW3092 | T500 | 默认车辆"));
    }

    @Test
    public void callingTheCarDialsItsSim() {
        owner("13918000013", A12);
        phone.click("我的").click("rl_car_detail").click("呼叫爱车");
        // Unlike the adviser's DIAL, this is a CALL intent to the car's SIM number.
        assertTrue(phone.events().toString(), phone.events().contains("[other app] android.intent.action.CALL tel:1440096439622"));
    }

    /** Taps the number pad's keys, one a character. */
    private AppHost keys(String digits) {
        // Each character is the label of a key, so "0000" is four taps of the 0 key.
        for (char c : digits.toCharArray()) {
            phone.click(String.valueOf(c));
        }
        // Returns the host so further clicks can chain on.
        return phone;
    }
}
