/*
 * Registers a new account, starts its session, then calls the call-centre and user-info models
 * with the parameters the main tab's fragments build, and checks each reply through Api.await.
 * Both requests take the session's user code from AppConstants.currentValueAlt, so startSession
 * has to run before them.
 */
package com.fendatix.tspmobile.api;

import static org.junit.Assert.assertEquals;

import com.fendatix.tspmobile.bean.UserInfoBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.server.TspServer;
import com.fendatix.tspmobile.ui.main.model.CallCenterModelImpl;
import com.fendatix.tspmobile.ui.main.model.UserInfoModelImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** MainApi through the main tab's models: the call-centre number and the logged-in member's info. */
@RunWith(RobolectricTestRunner.class)
public class MainApiTest {

    @BeforeClass
    public static void start() {
        TspServer.start();
    }

    @Test
    public void aLoggedInUserGetsTheCallCentreNumberAndTheirOwnInfo() {
        // Registration binds no car, which is why the user info below expects veh_count 0.
        Api.startSession(Api.register("13800000022", "abc12345"));

        // ServiceMainFragment.buildUserParamsForCall
        Map<String, Object> call = new HashMap<>();
        call.put("userCode", AppConstants.currentValueAlt);
        assertEquals("4008009602", Api.await(new CallCenterModelImpl().requestCallCenter(call)).call_center_number);

        // MineMainFragment.buildUserInfoParams
        Map<String, Object> info = new HashMap<>();
        info.put("mobDevId", AppConstants.currentValue);
        info.put("userCode", AppConstants.currentValueAlt);
        UserInfoBean user = Api.await(new UserInfoModelImpl().requestUserInfo(info));
        assertEquals("13800000022", user.mobile);
        assertEquals("用户0022", user.user_alias);
        assertEquals("N", user.effect_flag);
        assertEquals(0, user.veh_count);
    }
}
