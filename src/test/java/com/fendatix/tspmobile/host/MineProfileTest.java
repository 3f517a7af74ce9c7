/*
 * Checks the Mine tab and the personal info screen for a car owner set up on a freshly reset
 * server. The tests read the alias, plate and data status, and the name and ID from the bound
 * licence. An avatar photo is uploaded, and the centre pixel of the picture Mine shows is tested.
 * A failing storage-token request leaves the avatar null with no crash. The alias save is checked
 * for empty and overlong input. A mobile change passes password, ID last four and SMS code checks,
 * each tried wrong first.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.ImageView;

import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.server.TspServer;

import org.junit.Before;
import org.junit.Test;

/** The Mine tab's overview and the personal info, avatar, alias and mobile. */
public class MineProfileTest extends AppJobTest {

    /** Each test binds the same licence pictures: a server with no accounts yet. */
    @Before
    public void emptyServer() {
        TspServer.reset();
    }

    @Test
    public void mineTabShowsAliasPlateModelAndData() {
        // The default alias ends in the mobile's last four digits: 0001 here, and 0002 in the next
        // test.
        owner("13918000001", A12);
        phone.click("我的");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList(
                "用户0001", "浙AW3092", "T500", "车载流量尚未激活")));
    }

    @Test
    public void personalInfoShowsAliasMobileNameAndId() {
        owner("13918000002", A12);
        phone.click("我的").click("iv_user_img");
        assertEquals("UserInfoActivity", screen());
        assertTrue(phone.texts().toString(), phone.texts().containsAll(java.util.Arrays.asList(
                "用户0002", "13918000002", "张伟", "330106198507279622")));
    }

    @Test
    public void theNewAvatarShowsAfterTheUpload() throws Exception {
        owner("13918000003", A12);
        phone.click("我的");
        // Before any upload, the avatar view holds no drawable at all.
        assertNull(avatar());
        phone.click("iv_user_img").click("rl_user_img").click("拍照").photo("launch/idcard.png").back();
        // Mine shows the uploaded picture (idcard.png is grey), downloaded from the server stand-in.
        Bitmap shown = ((RoundedBitmapDrawable) avatar()).getBitmap();
        // The pixel at the centre must be opaque mid-grey, 0xff808080, which shows the uploaded
        // picture itself is displayed.
        assertEquals(0xff808080, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void aPhotoPickedWhileTheStorageTokenFailsLeavesTheAvatarAsItWas() throws Exception {
        owner("13918000009");
        // With this request failing, the photo cannot be uploaded. The checks that follow want no
        // crash and the avatar still empty.
        TspServer.fail("/user/query/ossInfo");
        phone.click("我的").click("iv_user_img").click("rl_user_img").click("拍照").photo("launch/idcard.png").back();
        assertFalse(phone.events().toString(), phone.events().toString().contains("[crash]"));
        assertNull(avatar());
    }

    private Drawable avatar() {
        // Reads the drawable of the avatar view in whatever activity is current; null means none
        // was set.
        return ((ImageView) phone.current().findViewById(R.id.iv_user_img)).getDrawable();
    }

    @Test
    public void aliasIsSavedAfterTheEmptyAndTooLongChecks() {
        owner("13918000004", A12);
        // Saving with the alias empty is refused.
        phone.click("我的").click("tv_mobilephone").click("保存");
        assertTrue(phone.dump().contains("[toast] 昵称不能为空"));
        // Thirteen characters draw the too-long toast as soon as they are typed.
        phone.type("et_alias", "1234567890abc");
        assertTrue(phone.dump().contains("[toast] 字数超出限制"));
        phone.type("et_alias", "小明").click("保存");
        String shown = phone.dump();
        assertTrue(shown, shown.startsWith("MainActivity: [toast] 修改成功 | 小明 |"));
    }

    @Test
    public void newMobileIsBoundAfterAWrongPasswordIdAndCode() {
        String mobile = "13918000005";
        owner(mobile, A12);
        phone.click("我的").click("iv_user_img").click("rl_user_mobile_value").click("更换手机号")
                .type("et_passwd", "wrong999").click("确定");
        assertTrue(phone.texts().contains("密码错误,请重新输入"));
        phone.type("et_passwd", PASSWORD).click("确定");
        String lastFour = TspServer.idCardLastFour(mobile);
        // A wrong last four is refused on 下一步 with an error text, and the screen stays on the ID
        // step.
        keys(lastFour.equals("0000") ? "1111" : "0000").click("下一步");
        assertTrue(phone.texts().contains("身份证信息错误，请重新输入！"));
        // Four ⌫ key taps remove the wrong digits before the right ones go in.
        keys("⌫⌫⌫⌫" + lastFour).click("下一步");
        // A code is requested for the new mobile, then a wrong one, 000000, is submitted first to
        // be refused.
        phone.type("mobilephone", "13918000105").click("checkCode")
                .type("checkCodeValue", "000000").click("提交");
        assertTrue(phone.dump().contains("[toast] 20005 验证码错误"));
        // The right code is read from the server: the last one it sent to the new mobile.
        phone.type("checkCodeValue", TspServer.lastSmsCode("13918000105")).click("提交");
        String shown = phone.dump();
        assertTrue(shown, shown.startsWith("UserInfoActivity: [toast] 修改成功"));
        assertTrue(shown, shown.contains("| 手机号 | 13918000105 |"));
    }

    /** Taps the number pad's keys, one a character. */
    private AppHost keys(String digits) {
        // Each character is the label of a key tapped once, ⌫ included.
        for (char c : digits.toCharArray()) {
            phone.click(String.valueOf(c));
        }
        return phone;
    }
}
