/* Stand-in for the TSP server (test code, not part of the app): the endpoints of MainApi (car status, remote
   control with its push result, SIM activation, user info, advertisements, call centre); see README. */
package com.fendatix.tspmobile.server;

import com.fendatix.tspmobile.server.TspServer.ApiError;
import com.fendatix.tspmobile.server.TspServer.Call;
import com.fendatix.tspmobile.server.TspState.Account;
import com.fendatix.tspmobile.server.TspState.Car;
import com.fendatix.tspmobile.server.TspState.J;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MainHandlers {

    private static final List<String> DOOR_LOCKS = Arrays.asList(
            "fl_door_lock_status", "fr_door_lock_status", "rl_door_lock_status", "rr_door_lock_status", "door_lock");
    private static final List<String> WINDOWS = Arrays.asList(
            "front_left_window", "front_right_window", "behind_left_window", "behind_right_window");
    private static final List<String> AIR_MODES = Arrays.asList(
            "default", "defrost", "cool", "hot", "anion", "clear", "auto");

    /** commandTarget → {what the app shows, status keys, value they take ("" changes nothing)}. */
    private static final Map<String, Object[]> COMMANDS = new LinkedHashMap<>();

    static {
        COMMANDS.put("carDoorUp", new Object[]{"解锁", DOOR_LOCKS, "1"});
        COMMANDS.put("carDoorDown", new Object[]{"锁车", DOOR_LOCKS, "0"});
        COMMANDS.put("trunkOpen", new Object[]{"打开后备箱", Arrays.asList("behind_trunk"), "1"});
        COMMANDS.put("trunkClose", new Object[]{"关闭后备箱", Arrays.asList("behind_trunk"), "0"});
        COMMANDS.put("notice", new Object[]{"寻车", Arrays.asList(), ""});
        COMMANDS.put("carWindowDown", new Object[]{"打开车窗", WINDOWS, "1"});
        COMMANDS.put("carWindowUp", new Object[]{"关闭车窗", WINDOWS, "0"});
        COMMANDS.put("airConditionerUp", new Object[]{"开启空调", Arrays.asList("air_conditioner"), "1"});
        COMMANDS.put("airConditionerDown", new Object[]{"关闭空调", Arrays.asList("air_conditioner"), "0"});
        COMMANDS.put("topWindowOpen", new Object[]{"打开天窗", Arrays.asList("top_window"), "1"});
        COMMANDS.put("topWindowClose", new Object[]{"关闭天窗", Arrays.asList("top_window"), "0"});
        COMMANDS.put("engineUp", new Object[]{"远程启动", Arrays.asList("engine_status"), "1"});
        COMMANDS.put("engineDown", new Object[]{"远程熄火", Arrays.asList("engine_status"), "0"});
        COMMANDS.put("carSeatheatOpen", new Object[]{"开启座椅加热", Arrays.asList("seatheat_status"), "1"});
        COMMANDS.put("carSeatheatClose", new Object[]{"关闭座椅加热", Arrays.asList("seatheat_status"), "0"});
    }

    private MainHandlers() {
    }

    static void register() {
        TspServer.route("GET", "/vehicle/realStatus", MainHandlers::realStatus);
        TspServer.route("GET", "/vehicle/control", MainHandlers::control);
        TspServer.route("GET", "/sim/activation", MainHandlers::activateSim);
        TspServer.route("POST", "/user/info", MainHandlers::userInfo);
        TspServer.route("GET", "/service/advertisements", c -> {
            c.account();
            return c.state.advertisements;
        });
        TspServer.route("GET", "/service/callCenter", c -> {
            c.account();
            return J.obj("call_center_number", c.state.callCenterNumber);
        });
    }

    /** The default (or named) car's live status; effect_flag "0" when the user has no car. */
    private static Object realStatus(Call c) {
        Account a = c.account();
        Car car = c.carOrNull(a);
        int unread = 0;
        for (Map<String, Object> m : a.messages) {
            unread += "0".equals(m.get("message_status")) ? 1 : 0;
        }
        if (car == null) {
            return J.obj("effect_flag", "0", "has_message", unread, "VINCode", "", "inner_modelcode", "",
                    "veh_model_code", "", "plate_number", "");
        }
        if ("true".equals(c.str("isRefresh"))) {
            car.status.put("last_update_time", TspState.now());
        }
        Map<String, Object> status = new LinkedHashMap<>(car.status);
        status.put("has_message", unread);
        status.put("drive_trace_count_str", String.valueOf(car.trips.size()));
        for (Map<String, Object> o : a.repairOrders) {
            if ("rescue".equals(o.get("_type")) && "8".equals(o.get("BillStatus")) && car.vin.equals(o.get("VINCode"))) {
                status.put("rescue_msg", "救援车辆已出发，请耐心等待");
                status.put("rescue_id", o.get("RepairRecordID"));
                status.put("rescue_vincode", car.vin);
                status.put("rescue_plateNo", "浙A9602救");
            }
        }
        return status;
    }

    /**
     * Accepts the command; the car carries it out a moment later and its result and new status
     * reach the app as a Getui transmit message of type vehControlCallback.
     */
    private static Object control(Call c) {
        Car car = c.car();
        String target = c.require("commandTarget", "指令");
        Object[] command = COMMANDS.get(target);
        if (command == null) {
            throw new ApiError("20009", "不支持的指令");
        }
        String mode = c.str("airOpenMode");
        TspServer.later(() -> {
            for (Object key : (List<?>) command[1]) {
                car.status.put((String) key, command[2]);
            }
            if ("airConditionerUp".equals(target)) {
                car.status.put("air_open_mode", Math.max(1, AIR_MODES.indexOf(mode) + 1));
            }
            car.status.put("last_update_time", TspState.now());
            TspServer.push(J.obj("message_type", "vehControlCallback", "msg", command[0] + "成功",
                    "data", J.obj("veh_real_status", new LinkedHashMap<>(car.status))));
        });
        return "指令已下发";
    }

    private static Object activateSim(Call c) {
        Car car = c.car();
        car.simActive = true;
        return "激活成功";
    }

    private static Object userInfo(Call c) {
        Account a = c.account();
        Car car = c.carOrNull(a);
        return J.obj("gender", a.gender, "veh_count", a.vins.size(), "effect_flag", car == null ? "N" : "Y",
                "user_name", a.name, "veh_version", car == null ? "" : "100000", "mobile", a.mobile,
                "id_card", a.idCard, "plate_number", car == null ? "" : car.plate, "user_photo", a.photo,
                "user_alias", a.alias, "veh_model_code", car == null ? "" : car.modelCode,
                "VIN_code", car == null ? "" : car.vin,
                "remain_voice", car == null ? "" : "120分钟",
                "remain_data_flow", car == null ? "" : String.format("%.2fM", car.remainDataMb),
                "validity_date_msg", car == null ? "" : TspState.date(car.boundTime + 365L * 24 * 3600 * 1000),
                "activeflag", car != null && car.simActive,
                "MyBanceIntegral", J.obj("myWallet", String.valueOf(ServiceHandlers.wallet(a)),
                        "myPoint", String.valueOf(MineHandlers.points(a))),
                "orderNumber", a.repairOrders.size() + a.takeCareOrders.size() + a.trafficOrders.size(),
                "inner_modelcode", car == null ? "" : car.innerModelCode,
                "traceopen_flag", car != null && "1".equals(car.traceOpen) ? "Y" : "N");
    }
}
