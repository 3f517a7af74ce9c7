/*
 * Runs against the local TspServer, started once for the class; the account is registered through
 * Api.register and logs in with parameters from LoginActivity.buildLoginParams, as the login
 * screen builds them.
 */
package com.fendatix.tspmobile.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.os.Build;

import com.fendatix.commons.baserx.ServerException;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.server.TspServer;
import com.fendatix.tspmobile.ui.login.activity.LoginActivity;
import com.fendatix.tspmobile.ui.login.model.LoginModelImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AccountApi through LoginModelImpl: a registered account logs in; a wrong password is refused. */
@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @BeforeClass
    public static void start() {
        TspServer.start();
    }

    private static LoginResultBean logIn(String mobile, String password) {
        // Api.await blocks until the answer arrives and rethrows a ServerException unwrapped,
        // which lets the test catch it directly.
        return Api.await(new LoginModelImpl().login(LoginActivity.buildLoginParams(AppConstants.currentValue,
                mobile, password, "Android" + Build.VERSION.RELEASE, Api.clientId())));
    }

    @Test
    public void aRegisteredAccountLogsInAndAWrongPasswordGetsTheServersText() {
        LoginResultBean registered = Api.register("13800000021", "abc12345");

        LoginResultBean login = logIn("13800000021", "abc12345");
        assertFalse(login.access_token.isEmpty());
        assertEquals(registered.user_id, login.user_id);
        assertEquals("13800000021", login.user_code);
        // The expected alias is "用户" plus the last four digits of the mobile, here 0021.
        assertEquals("用户0021", login.user_alias);
        assertEquals("0", login.safe_pwd_flag);
        // An account with no car bound yet reports an empty VINCode.
        assertEquals("", login.VINCode);

        try {
            logIn("13800000021", "wrong999");
            // fail throws an AssertionError, which the ServerException catch below does not
            // swallow.
            fail("a wrong password logged in");
        } catch (ServerException e) {
            assertEquals("20004 密码错误", e.getMessage());
        }
    }
}
