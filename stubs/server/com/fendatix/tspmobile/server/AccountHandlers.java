/* Stand-in for the TSP server (test code, not part of the app): the endpoints of AccountApi (SMS codes,
   register, login, password reset, logout, wake, upgrade check); see README. */
package com.fendatix.tspmobile.server;

import com.fendatix.tspmobile.server.TspServer.ApiError;
import com.fendatix.tspmobile.server.TspServer.Call;
import com.fendatix.tspmobile.server.TspState.Account;
import com.fendatix.tspmobile.server.TspState.Car;
import com.fendatix.tspmobile.server.TspState.J;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountHandlers {

    private static final Random RANDOM = new Random();

    private AccountHandlers() {
    }

    static void register() {
        TspServer.route("GET", "/user/mobile/sendSMSAuth", AccountHandlers::sendSmsAuth);
        TspServer.route("GET", "/user/mobile/verfication", AccountHandlers::verifyCode);
        TspServer.route("GET", "/user/register", AccountHandlers::register);
        TspServer.route("GET", "/user/login", AccountHandlers::login);
        TspServer.route("GET", "/user/update/passwordAndLogin", AccountHandlers::updatePasswordAndLogin);
        TspServer.route("GET", "/user/logout", AccountHandlers::logout);
        TspServer.route("GET", "/vehicle/wake", AccountHandlers::wake);
        TspServer.route("GET", "/service/upgrade", AccountHandlers::upgrade);
        TspServer.route("GET", "/download/tspmobile.apk", c -> TspServer.html("")
                .setHeader("Content-Type", "application/vnd.android.package-archive"));
    }

    /** authType 0 register, 1 new mobile for an account, 2 forgotten password / safe code. */
    private static Object sendSmsAuth(Call c) {
        String mobile = mobile(c, "mobile");
        String authType = c.str("authType");
        Account a = c.state.accountByMobile(mobile);
        if (("0".equals(authType) || "1".equals(authType)) && a != null) {
            throw new ApiError("20002", "该手机号已注册");
        }
        if ("2".equals(authType) && a == null) {
            throw new ApiError("20003", "该手机号未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        c.state.smsCodes.put(mobile, code);
        return J.obj("idcard_last_four", idCardLastFour(a));
    }

    /** The last four characters of the account's ID-card number; "" without an account or number. */
    static String idCardLastFour(Account a) {
        return a != null && a.idCard.length() >= 4 ? a.idCard.substring(a.idCard.length() - 4) : "";
    }

    private static Object verifyCode(Call c) {
        String mobile = mobile(c, "mobile");
        String code = c.require("verificationCode", "验证码");
        if (!code.equals(c.state.smsCodes.get(mobile))) {
            throw new ApiError("20005", "验证码错误");
        }
        c.state.verifiedMobiles.add(mobile);
        return "验证成功";
    }

    private static Object register(Call c) {
        String mobile = mobile(c, "userCode");
        String password = c.require("password", "密码");
        if (c.state.accountByMobile(mobile) != null) {
            throw new ApiError("20002", "该手机号已注册");
        }
        useVerification(c, mobile);
        return signIn(c.state, newAccount(c.state, mobile, password));
    }

    static Account newAccount(TspState state, String mobile, String password) {
        Account a = new Account();
        a.userId = state.newId("U");
        a.mobile = mobile;
        a.password = password;
        a.createTime = TspState.now();
        a.alias = "用户" + mobile.substring(mobile.length() - 4);
        state.accounts.put(a.userId, a);
        return a;
    }

    private static Object login(Call c) {
        return signIn(c.state, checkPassword(c.state, mobile(c, "userCode"), c.require("password", "密码")));
    }

    /** The account of this mobile, if the password is its own. */
    static Account checkPassword(TspState state, String mobile, String password) {
        Account a = state.accountByMobile(mobile);
        if (a == null) {
            throw new ApiError("20003", "该手机号未注册");
        }
        if (!a.password.equals(password)) {
            throw new ApiError("20004", "密码错误");
        }
        return a;
    }

    /** Sets a new password after an SMS check; sign = SHA256(userCode + password + timestamp). */
    private static Object updatePasswordAndLogin(Call c) {
        String mobile = mobile(c, "userCode");
        String password = c.require("password", "密码");
        if (!TspServer.sha256(mobile + password + c.str("timestamp")).equals(c.str("sign"))) {
            throw new ApiError("20006", "签名错误");
        }
        Account a = c.state.accountByMobile(mobile);
        if (a == null) {
            throw new ApiError("20003", "该手机号未注册");
        }
        useVerification(c, mobile);
        a.password = password;
        return signIn(c.state, a);
    }

    private static Object logout(Call c) {
        Account a = c.account();
        a.token = null;
        return "退出成功";
    }

    private static Object wake(Call c) {
        Car car = c.car();
        car.status.put("last_update_time", TspState.now());
        return "唤醒成功";
    }

    /** Flag "0" (no upgrade) unless the run set another; the version is the app's own then. */
    private static Object upgrade(Call c) {
        String flag = TspServer.upgradeFlag();
        String version = c.str("appVersion");
        if (!"0".equals(flag)) {
            version = version + ".1";
        }
        return J.obj("upgrade_flag", flag, "version", version,
                "download_address", "https://app.example:9602/download/tspmobile.apk");
    }

    // ---- helpers ----

    private static String mobile(Call c, String key) {
        String mobile = c.require(key, "手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError("20007", "手机号格式不正确");
        }
        return mobile;
    }

    /** An SMS check must have passed for this mobile; it is used up. */
    static void useVerification(Call c, String mobile) {
        if (!c.state.verifiedMobiles.remove(mobile)) {
            throw new ApiError("20008", "请先完成短信验证");
        }
    }

    /** A new token (ending any session of the account elsewhere) and the member info. */
    static Object signIn(TspState state, Account a) {
        if (a.token != null) {
            state.retiredTokens.put(a.token, a.userId);
        }
        a.token = UUID.randomUUID().toString().replace("-", "");
        return loginResult(state, a);
    }

    static Map<String, Object> loginResult(TspState state, Account a) {
        Car car = state.cars.get(a.defaultVin);
        return J.obj("access_token", a.token, "user_id", a.userId, "user_code", a.mobile,
                "app_safe_password", a.safePassword, "VINCode", a.defaultVin,
                "plate_number", car == null ? "" : car.plate, "user_photo_img", a.photo, "id_card", a.idCard,
                "gesture", a.gesture, "safe_pwd_flag", a.safePwdFlag, "gesture_flag", a.gestureFlag,
                "user_name", a.name, "user_alias", a.alias, "finger_flg", a.fingerFlag,
                "create_time", a.createTime, "finger_control_flag", a.fingerControlFlag,
                "traceopen_flag", car == null ? "0" : car.traceOpen,
                "inner_modelcode", car == null ? "" : car.innerModelCode);
    }
}
