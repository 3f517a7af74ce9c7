/* Stand-in for the TSP server (test code, not part of the app): its in-memory state, the accounts, bound cars
   and everything the app sends, plus the few things seeded at start; see README. */
package com.fendatix.tspmobile.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One small in-memory model. Records are maps whose keys are the JSON field names the app's beans
 * read (bean field names); keys starting with "_" are the server's own bookkeeping and are never
 * sent. All access is under the lock of the single instance (TspServer dispatches one request at
 * a time).
 */
final class TspState {

    static final int PAGE_SIZE = 10;

    /** A registered user. The mobile number is the login name (userCode). */
    static final class Account {
        String userId;
        String mobile;
        String password;
        String token;
        String alias = "";
        String name = "";
        String idCard = "";
        String gender = "";
        String photo = "";
        String safePassword = "";
        String safePwdFlag = "0";
        String gesture = "";
        String gestureFlag = "0";
        String fingerFlag = "0";
        String fingerControlFlag = "0";
        String createTime;
        String defaultVin = "";
        final List<String> vins = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> fences = new ArrayList<>();
        final List<Map<String, Object>> destinations = new ArrayList<>();
        final List<Map<String, Object>> repairOrders = new ArrayList<>();
        final List<Map<String, Object>> takeCareOrders = new ArrayList<>();
        final List<Map<String, Object>> trafficOrders = new ArrayList<>();
        final List<Map<String, Object>> wallet = new ArrayList<>();
        final List<Map<String, Object>> points = new ArrayList<>();
        final List<Map<String, Object>> feedback = new ArrayList<>();
    }

    /** A car known to the server; userId is its owner once bound. */
    static final class Car {
        String vin;
        String plate;
        String vehicleId;
        String modelCode;
        String innerModelCode;
        String modelName;
        String engineNumber;
        String sim;
        String userId;
        long boundTime;
        boolean simActive;
        String traceOpen = "1";
        double remainDataMb = 1024;
        /** The live status, as HomeCarStatusBean reads it. */
        final Map<String, Object> status = new LinkedHashMap<>();
        final List<Map<String, Object>> trips = new ArrayList<>();
        final List<Map<String, Object>> violations = new ArrayList<>();
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Tokens replaced by a newer login: old token → user id (the session ended elsewhere). */
    final Map<String, String> retiredTokens = new LinkedHashMap<>();
    /** Last SMS code sent to each mobile. */
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    /** Mobiles whose SMS code was checked, until a register, password reset or mobile change uses them. */
    final Set<String> verifiedMobiles = new HashSet<>();
    final Map<String, Car> cars = new LinkedHashMap<>();

    // Seeded catalogue data the app can't create.
    final List<Map<String, Object>> advertisements = new ArrayList<>();
    /** Paths that the server answers with a failure, as when its service behind them is down. */
    final Set<String> failing = new HashSet<>();
    final List<Map<String, Object>> stations = new ArrayList<>();
    final List<Map<String, Object>> flowPackages = new ArrayList<>();
    final List<Map<String, Object>> repairItems = new ArrayList<>();
    final List<Map<String, Object>> appearanceParts = new ArrayList<>();
    final List<Map<String, Object>> takeCareItems = new ArrayList<>();
    final List<String> evaluateOptions = Arrays.asList("服务热情", "技术专业", "准时交车", "环境整洁", "价格透明");
    String callCenterNumber = "4008009602";

    private int nextId = 1000;

    TspState() {
        seed();
    }

    String newId(String prefix) {
        return prefix + (nextId++);
    }

    Account accountByMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    // ---- seeded catalogue ----

    private void seed() {
        advertisements.add(J.obj("advertisement_name", "爱车保养季", "advertisement_position", 1,
                "banner_img", "https://img.example:9602/ad/banner1.png",
                "advertisement_url", "https://service.example:9602/service/activity"));
        advertisements.add(J.obj("advertisement_name", "流量包优惠", "advertisement_position", 2,
                "banner_img", "https://img.example:9602/ad/banner2.png",
                "advertisement_url", "https://service.example:9602/service/activity"));

        stations.add(station("HZ4S001", "杭州城西服务站", "杭州市", "杭州市西湖区文一西路100号", 30.2906, 120.0860, "0571-88000001"));
        stations.add(station("HZ4S002", "杭州滨江服务站", "杭州市", "杭州市滨江区江南大道200号", 30.2100, 120.2120, "0571-88000002"));
        stations.add(station("HZ4S003", "杭州萧山服务站", "杭州市", "杭州市萧山区市心中路300号", 30.1650, 120.2700, "0571-88000003"));
        stations.add(station("SH4S001", "上海浦东服务站", "上海市", "上海市浦东新区张杨路400号", 31.2290, 121.5250, "021-66000001"));
        stations.add(station("NB4S001", "宁波鄞州服务站", "宁波市", "宁波市鄞州区天童南路500号", 29.8200, 121.5500, "0574-87000001"));

        flowPackages.add(J.obj("flowCode", "FLOW500M", "flowEventName", "月包", "flowName", "500M流量包",
                "flowPrice", "10", "flowAmount", "500", "flowDesc", "当月有效"));
        flowPackages.add(J.obj("flowCode", "FLOW2G", "flowEventName", "季包", "flowName", "2G流量包",
                "flowPrice", "30", "flowAmount", "2048", "flowDesc", "90天有效"));
        flowPackages.add(J.obj("flowCode", "FLOW10G", "flowEventName", "年包", "flowName", "10G流量包",
                "flowPrice", "100", "flowAmount", "10240", "flowDesc", "365天有效"));

        repairItems.add(repairItem("BY01", "常规保养", "3", "ZX01", "机油", 180, 80));
        repairItems.add(repairItem("BY02", "空调滤芯更换", "2", "ZX02", "空调滤芯", 60, 30));
        repairItems.add(repairItem("ZD01", "刹车片检查更换", "3", "ZX03", "前刹车片", 320, 120));
        repairItems.add(repairItem("DC01", "蓄电池检测", "1", "ZX04", "蓄电池", 0, 50));

        appearanceParts.add(appearancePart("WG01", "前保险杠"));
        appearanceParts.add(appearancePart("WG02", "左前车门"));
        appearanceParts.add(appearancePart("WG03", "右前车门"));
        appearanceParts.add(appearancePart("WG04", "后保险杠"));

        takeCareItems.add(takeCareItem("SSYJC06", "三重菜单检查【冷却液】", "冷却液检查", 0, 40));
        takeCareItems.add(takeCareItem("YXXT07", "三重菜单检查【电池】", "蓄电池检查", 0, 30));
        takeCareItems.add(takeCareItem("JY01", "更换机油机滤", "更换机油", 200, 80));
    }

    private static Map<String, Object> station(String code, String name, String city, String address,
                                               double lat, double lng, String tel) {
        return J.obj("sev_store_code", code, "store_name", name, "_city", city, "address_detail", address,
                "store_latitude", lat, "store_longitude", lng, "hot_line", tel,
                "start_time", "08:30", "end_time", "17:30");
    }

    private static Map<String, Object> repairItem(String code, String name, String degree, String partCode,
                                                  String partName, int partCost, int hourCost) {
        List<Object> parts = J.list(J.obj("carpartsCode", partCode, "carpartsName", partName,
                "carpartsDtlCosts", String.valueOf(partCost), "repairhoursDtlCosts", String.valueOf(hourCost),
                "itemAllCost", String.valueOf(partCost + hourCost)));
        return J.obj("diagTroubCode", code, "diagTroubName", name, "diagTroubDegree", degree,
                "repairItemName", name, "itemCost", String.valueOf(partCost + hourCost),
                "carpartsList", parts, "itemType", "1", "isChecked", false);
    }

    private static Map<String, Object> appearancePart(String code, String name) {
        return J.obj("appearancePartsCode", code, "appearancePartsName", name, "appearancePartsNameShow", name,
                "appearancePartsDamageList", J.list(J.obj("damageCode", "D1", "damageName", "轻微刮擦"),
                        J.obj("damageCode", "D2", "damageName", "凹陷变形")),
                "isChecked", false);
    }

    private static Map<String, Object> takeCareItem(String code, String name, String show, double material, double hour) {
        return J.obj("itemCode", code, "itemName", name, "itemAct", "检查/" + (int) hour, "itemNameShow", show,
                "ItemPreCost", J.obj("materialCost", material, "manHourCost", hour), "ItemPreCostAll", material + hour);
    }

    /** Cost of one repair item code: the app prices the items of degree "3"; the others ride along free. */
    int repairCost(String diagTroubCode) {
        for (Map<String, Object> item : repairItems) {
            if (item.get("diagTroubCode").equals(diagTroubCode) && "3".equals(item.get("diagTroubDegree"))) {
                return Integer.parseInt((String) item.get("itemCost"));
            }
        }
        return 0;
    }

    /** The plate a licence photo shows, from the hash p of the photo's bytes. */
    static String plate(int p) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        return "浙A" + letters.charAt(p % letters.length()) + String.format("%04d", p % 10000);
    }

    Map<String, Object> stationByCode(String code) {
        for (Map<String, Object> s : stations) {
            if (s.get("sev_store_code").equals(code)) {
                return s;
            }
        }
        return stations.get(0);
    }

    // ---- a car's seeded history (what the car and the service would have produced before binding) ----

    /**
     * Makes the car that a licence photo shows, from the hash h of the photo's colour
     * (MineHandlers.licenceHash): the same colour always reads as the same car; the model is A12, B11G
     * or A16 by h mod 3. Its plate is the one the photo shows (plate(p)).
     */
    Car carFromLicence(int h, int p) {
        String[][] models = {{"A12", "T500", "ZT500"}, {"B11G", "T600", "ZT600"}, {"A16", "T700", "ZT700"}};
        String[] model = models[h % models.length];
        String vin = String.format("LFDTX%s%011d", model[0].substring(0, 1), h);
        Car car = cars.get(vin);
        if (car != null) {
            return car;
        }
        car = new Car();
        car.vin = vin;
        car.plate = plate(p);
        car.vehicleId = "V" + (h % 100000000);
        car.innerModelCode = model[0];
        car.modelCode = model[1];
        car.modelName = model[2];
        car.engineNumber = "E" + String.format("%08d", h % 100000000);
        car.sim = "1440" + String.format("%09d", h % 1000000000);
        double lat = 30.2741 + (h % 200) / 10000.0;
        double lng = 120.1551 + (h % 300) / 10000.0;
        Map<String, Object> s = car.status;
        s.put("VINCode", vin);
        s.put("plate_number", car.plate);
        s.put("veh_model_code", car.modelCode);
        s.put("inner_modelcode", car.innerModelCode);
        s.put("veh_version_code", "100000");
        s.put("effect_flag", "1");
        s.put("latitude", String.valueOf(lat));
        s.put("longitude", String.valueOf(lng));
        for (String k : new String[]{"front_left_door", "front_right_door", "behind_left_door", "behind_right_door",
                "front_left_window", "front_right_window", "behind_left_window", "behind_right_window",
                "fl_door_lock_status", "fr_door_lock_status", "rl_door_lock_status", "rr_door_lock_status",
                "door_lock", "behind_trunk", "hood_status", "top_window", "engine_status", "air_conditioner",
                "seatheat_status", "park_brake"}) {
            s.put(k, "0");
        }
        s.put("air_open_mode", 1);
        s.put("cur_total_mileage", "12680");
        s.put("cus_oil_mass", "36");
        s.put("battery_voltage", "12.6");
        s.put("average_fuelconsumption", "7.8");
        s.put("inner_temperature", "24");
        s.put("drive_kilometer", "320");
        s.put("next_takeCare_kilo_meter", "2320");
        s.put("next_takeCare_kilo_meter_index", "86");
        s.put("is_takeCare", false);
        s.put("is_fault", false);
        s.put("warn_park_brake", false);
        s.put("rescue_msg", "");
        s.put("last_update_time", now());

        // Two trips in the last days and two traffic violations, as the car's history.
        long day = 24L * 3600 * 1000;
        long t = millis();
        car.trips.add(trip(car, t - day - 2 * 3600 * 1000, 35 * 60 * 1000, lat, lng, lat + 0.05, lng + 0.08,
                "西湖区文三路", "滨江区江南大道", "18.6"));
        car.trips.add(trip(car, t - 3 * day, 50 * 60 * 1000, lat + 0.05, lng + 0.08, lat, lng,
                "滨江区江南大道", "西湖区文三路", "21.3"));
        car.violations.add(J.obj("break_time", time(t - 10 * day), "punish_amount", 200, "deduct_score", 3,
                "belong_police", "杭州市公安局交通警察支队", "break_item", "机动车违反禁止标线指示的",
                "break_station", "文一西路古墩路口", "_dealStatus", "0"));
        car.violations.add(J.obj("break_time", time(t - 40 * day), "punish_amount", 100, "deduct_score", 0,
                "belong_police", "杭州市公安局交通警察支队", "break_item", "机动车违反规定停放",
                "break_station", "莫干山路", "_dealStatus", "1"));
        cars.put(vin, car);
        return car;
    }

    private Map<String, Object> trip(Car car, long start, long duration, double lat1, double lng1, double lat2,
                                     double lng2, String from, String to, String km) {
        return J.obj("trace_record_id", newId("TR"), "drive_start_time", time(start),
                "drive_end_time", time(start + duration), "start_latitude", String.valueOf(lat1),
                "start_longitude", String.valueOf(lng1), "end_latitude", String.valueOf(lat2),
                "end_longitude", String.valueOf(lng2), "start_position_name", from, "end_position_name", to,
                "drive_kilometer", km, "use_oil", "1.5", "average_user_oil", "7.9", "longitude_sign", "E");
    }

    /** What the service side holds for an owner after a car is bound: messages, a finished order of each kind. */
    void seedOwnerHistory(Account a, Car car) {
        long t = millis();
        long day = 24L * 3600 * 1000;
        a.messages.add(0, J.obj("message_id", newId("MSG"), "message_type_name", "车辆绑定",
                "message_content", "尊敬的用户：您已成功绑定车辆" + car.plate + "，欢迎使用车联网服务。",
                "mess_happen_time", time(t), "message_status", "0", "message_icon", "", "message_params", ""));
        a.messages.add(J.obj("message_id", newId("MSG"), "message_type_name", "保养提醒",
                "message_content", "您的爱车" + car.plate + "距下次保养还有2320公里，请及时预约保养。",
                "mess_happen_time", time(t - day), "message_status", "0", "message_icon", "", "message_params", ""));
        Map<String, Object> st = stations.get(0);
        a.repairOrders.add(repairOrder(a, car, st, "repair", "4", time(t - 20 * day), J.list(repairItems.get(0)), J.list()));
        a.repairOrders.add(repairOrder(a, car, st, "rescue", "4", time(t - 30 * day), J.list(), J.list()));
        a.takeCareOrders.add(takeCareOrder(car, st, "4", date(t - 60 * day), "10:00", 1));
        a.wallet.add(J.obj("moneyType", "1", "moneyKind", "燃油补贴", "vinCode", car.vin, "money", "50",
                "balance", "50", "remakr", "绑车赠送", "moneyDate", time(t)));
        a.points.add(J.obj("pointType", "1", "vinCode", car.vin, "points", "100", "pointKind", "绑车奖励",
                "remark", "绑定车辆", "balance", "100", "pointDate", time(t)));
    }

    Map<String, Object> repairOrder(Account a, Car car, Map<String, Object> st, String type, String status,
                                    String reserveTime, List<Object> items, List<Object> parts) {
        String id = newId("RR");
        int total = 0;
        for (Object o : items) {
            total += repairCost((String) ((Map<?, ?>) o).get("diagTroubCode"));
        }
        total += 300 * parts.size();
        Map<String, Object> o = J.obj("RepairRecordID", id, "CreatedDate", now(), "SevstoreName", st.get("store_name"),
                "BillStatus", status, "ReserveTime", reserveTime, "PlateNumber", car.plate,
                "DmsRepAppointmentCode", "RA" + id, "DmsRepBillCode", "RB" + id, "RepairBillCode", "RB" + id,
                "AdviserName", "王师傅", "AdviserTel", "13900009602", "BillStartTime", reserveTime, "BillEndTime", "",
                "CarLatitude", car.status.get("latitude"), "CarLongitude", car.status.get("longitude"),
                "AddressDetail", st.get("address_detail"), "StoreCode", st.get("sev_store_code"),
                "AdviserCode", "AD001", "Hotline", st.get("hot_line"),
                "storelatitude", String.valueOf(st.get("store_latitude")),
                "storelongitude", String.valueOf(st.get("store_longitude")),
                "businessHours", st.get("start_time") + "-" + st.get("end_time"), "bootoomNotice", "请按预约时间到店",
                "starttime", date(millis()), "endtime", date(millis() + 6 * 24L * 3600 * 1000),
                "UserId", a.userId, "VINCode", car.vin, "ModelCode", car.modelCode, "modelcode", car.modelCode,
                "AppraiseCont", "", "AppraiseDegree", "", "deduction", "0", "expectedEndTime", reserveTime,
                "ActuallyAmount", String.valueOf(total),
                "repairDetail", J.obj("repairAllCost", String.valueOf(total), "carpartsAllCost", "0",
                        "allCost", String.valueOf(total), "ActuallyAmount", String.valueOf(total),
                        "expdPay", String.valueOf(total), "gasSubsityCosts", "0"),
                "DmsRepRescueCode", "rescue".equals(type) ? "RS" + id : "",
                "_type", type, "_repairList", items, "_appearancePartsList", parts);
        if ("rescue".equals(type)) {
            o.put("_recuseCause", "车辆无法启动");
        }
        return o;
    }

    Map<String, Object> takeCareOrder(Car car, Map<String, Object> st, String status, String date, String time,
                                      int num) {
        String id = newId("TC");
        double cost = 0;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : takeCareItems) {
            double all = (Double) item.get("ItemPreCostAll");
            cost += all;
            Map<?, ?> pre = (Map<?, ?>) item.get("ItemPreCost");
            items.add(J.obj("itemCode", item.get("itemCode"), "itemName", item.get("itemName"),
                    "itemAct", item.get("itemAct"), "itemCost", String.valueOf(all),
                    "itemNameShow", item.get("itemNameShow"),
                    "itemPreCost", J.obj("materialCost", String.valueOf(pre.get("materialCost")),
                            "manHourCost", String.valueOf(pre.get("manHourCost")))));
        }
        return J.obj("TackCareBillID", id, "DMSCareBillCode", "DC" + id, "DMSCareAppointCode", "DA" + id,
                "PlateNumber", car.plate, "ModelCode", car.modelCode, "vinCode", car.vin, "BillStatus", status,
                "SevstoreName", st.get("store_name"), "StoreCode", st.get("sev_store_code"),
                "AddressDetail", st.get("address_detail"), "Hotline", st.get("hot_line"),
                "BusinessHours", st.get("start_time") + "-" + st.get("end_time"),
                "StoreStarttime", 8, "StoreEndtime", 17,
                "storelatitude", String.valueOf(st.get("store_latitude")),
                "Storelongitude", String.valueOf(st.get("store_longitude")),
                "CarLatitude", car.status.get("latitude"), "CarLongitude", car.status.get("longitude"),
                "AppointCareTime", date + " " + time, "AppointPosition", "1号工位", "BillStartTime", date + " " + time,
                "BillEndTime", "", "ActualBillTime", "", "CreateDate", now(), "AdviserCode", "AD002",
                "AdviserName", "李顾问", "AdviserTel", "13900019602", "TechnicianName", "张技师",
                "AppraiseDegree", "", "AppraiseCont", "", "BootoomNotice", "请按预约时间到店",
                "TakeCareNum", num, "expectedEndTime", date + " 17:00",
                "allCost", String.valueOf(cost), "repairAllCost", String.valueOf(cost), "carpartsAllCost", "0",
                "deduction", "0", "expdPay", String.valueOf(cost), "payment", String.valueOf(cost),
                "repairList", items, "_date", date, "_time", time, "_mileage", 5000 * num);
    }

    // ---- times ----

    /** How far the run moved the server's clock on (TspServer.passDays), in milliseconds. */
    private static volatile long shift;

    /** The server's clock, every "now" of the stand-in: this machine's, moved on by the days passed. */
    static long millis() {
        return System.currentTimeMillis() + shift;
    }

    static void passDays(int n) {
        shift += n * 24L * 3600 * 1000;
    }

    static String now() {
        return time(millis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    /** Rows of one zero-based page (pageNumber -1 or absent: all rows), and whether more follow. */
    static Map<String, Object> page(List<?> rows, int pageNumber, String listKey) {
        List<Object> out = new ArrayList<>();
        boolean more = false;
        if (pageNumber < 0) {
            out.addAll(rows);
        } else {
            int from = pageNumber * PAGE_SIZE;
            for (int i = from; i < rows.size() && i < from + PAGE_SIZE; i++) {
                out.add(rows.get(i));
            }
            more = rows.size() > from + PAGE_SIZE;
        }
        return J.obj("page_info", J.obj("is_more", more), listKey, out);
    }

    /** Tiny JSON builders: maps and lists that Gson writes as objects and arrays. */
    static final class J {
        static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) {
                m.put((String) kv[i], kv[i + 1]);
            }
            return m;
        }

        static List<Object> list(Object... items) {
            return new ArrayList<>(Arrays.asList(items));
        }

        /** The rows with only these keys (a record shown in a list). */
        static List<Object> pick(List<Map<String, Object>> rows, String... keys) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> row : rows) {
                Map<String, Object> m = new LinkedHashMap<>();
                for (String k : keys) {
                    m.put(k, row.get(k));
                }
                out.add(m);
            }
            return out;
        }

        /** A copy without these keys (a record shown in detail). */
        static Map<String, Object> omit(Map<String, Object> row, String... keys) {
            Map<String, Object> m = new LinkedHashMap<>(row);
            for (String k : keys) {
                m.remove(k);
            }
            return m;
        }
    }
}
