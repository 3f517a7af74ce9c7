/* Stand-in for the TSP server (test code, not part of the app): the endpoints of ServiceApi (service stations,
   cars and violations, repair and take-care bookings with their slots and costs); see README. */
package com.fendatix.tspmobile.server;

import com.fendatix.tspmobile.server.TspServer.ApiError;
import com.fendatix.tspmobile.server.TspServer.Call;
import com.fendatix.tspmobile.server.TspState.Account;
import com.fendatix.tspmobile.server.TspState.Car;
import com.fendatix.tspmobile.server.TspState.J;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceHandlers {

    /** Repair booking slots of a day; a slot is taken by an open booking at the same store and time. */
    private static final List<String> REPAIR_SLOTS = Arrays.asList(
            "09:00", "10:00", "11:00", "13:00", "14:00", "15:00", "16:00");
    /** Take-care time segments and the service bays (positions) of each. */
    private static final List<String> CARE_SEGMENTS = Arrays.asList("09:00", "10:30", "13:30", "15:00");
    private static final List<String> CARE_POSITIONS = Arrays.asList("1号工位", "2号工位", "3号工位");

    private ServiceHandlers() {
    }

    static void register() {
        TspServer.route("GET", "/service/takeCare", ServiceHandlers::stations);
        TspServer.route("GET", "/vehicle/vehicles", ServiceHandlers::vehicles);
        TspServer.route("GET", "/vehicle/breakRules", ServiceHandlers::violations);
        String reflect = "/service/reflect/";
        TspServer.route("PUT", reflect + "serverrepairitemadvise_serverisreservable", ServiceHandlers::maintainAdvise);
        TspServer.route("PUT", reflect + "serverreservationstatebydate_serverexpaydetail", c -> J.obj(
                "serverreservationstatebydate", repairSlots(c), "serverexpaydetail", repairCost(c)));
        TspServer.route("PUT", reflect + "serverreservationstatebydate",
                c -> J.obj("serverreservationstatebydate", repairSlots(c)));
        TspServer.route("PUT", reflect + "serverisreservable", c -> J.obj("serverisreservable", J.obj(
                "isUseful", openRepair(c.account(), c.car()) == null)));
        TspServer.route("PUT", "/service/repair/insert", ServiceHandlers::insertRepair);
        TspServer.route("POST", "/service/repair/insert", ServiceHandlers::insertRepair);
        TspServer.route("PUT", "/service/repair/re_bespeak", ServiceHandlers::rebookRepair);
        TspServer.route("PUT", "/service/takeCare/preTakeCareInfo", ServiceHandlers::preTakeCare);
        TspServer.route("PUT", "/service/takeCare/serviceStationWorkstation",
                c -> J.obj("positionList", careSlots(c.state, c.account(), c.require("storeCode", "服务站"), day(c))));
        TspServer.route("PUT", "/service/takeCare/saveTakeCareInfo", ServiceHandlers::saveTakeCare);
        TspServer.route("PUT", "/service/takeCare/selectTackCareInfoForChange", ServiceHandlers::takeCareForChange);
        TspServer.route("PUT", "/service/takeCare/changeTakeCareInfo", ServiceHandlers::changeTakeCare);
        TspServer.route("PUT", "/service/takeCare/cancleTakeCareInfo", c -> {
            Map<String, Object> o = takeCareOrder(c);
            if (!"1".equals(o.get("BillStatus"))) {
                throw new ApiError("40002", "当前订单状态不可取消");
            }
            o.put("BillStatus", "2");
            return J.obj("tackcarebillid", o.get("TackCareBillID"));
        });
        TspServer.route("PUT", "/service/takeCare/ifHaveIngTackCareInfo",
                c -> J.obj("ifVailable", openTakeCare(c.account(), c.car()) == null));
        TspServer.route("PUT", "/service/takeCare/reschedulingTakeCare", ServiceHandlers::rescheduleTakeCare);
    }

    // ---- stations, cars, violations ----

    /** Seeded stations, nearest to the car first; filtered by city, name or code. */
    private static Object stations(Call c) {
        Account a = c.account();
        Car car = c.carOrNull(a);
        double lat = car == null ? 30.2741 : Double.parseDouble((String) car.status.get("latitude"));
        double lng = car == null ? 120.1551 : Double.parseDouble((String) car.status.get("longitude"));
        String city = c.str("cityName").replace("市", "");
        String name = c.str("sevstorename");
        String code = c.str("sevStoreCode");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : c.state.stations) {
            if (((String) s.get("_city")).contains(city) && ((String) s.get("store_name")).contains(name)
                    && (code.isEmpty() || code.equals(s.get("sev_store_code")))) {
                Map<String, Object> row = new LinkedHashMap<>(s);
                row.put("distance", String.format("%.1f", km(lat, lng,
                        (Double) s.get("store_latitude"), (Double) s.get("store_longitude"))));
                rows.add(row);
            }
        }
        rows.sort((x, y) -> Double.compare(Double.parseDouble((String) x.get("distance")),
                Double.parseDouble((String) y.get("distance"))));
        int nearest = c.num("nearestNumber", 0);
        if (nearest > 0 && rows.size() > nearest) {
            rows = rows.subList(0, nearest);
        }
        Map<String, Object> out = TspState.page(rows, c.num("pageNumber", 0), "fourservs");
        out.put("latitude", lat);
        out.put("longitude", lng);
        return out;
    }

    /** The user's bound cars (one when VINCode is given; only a model when innerModelCode is). */
    private static Object vehicles(Call c) {
        Account a = c.account();
        String vin = c.str("VINCode");
        String model = c.str("innerModelCode");
        List<Object> rows = new ArrayList<>();
        for (String v : a.vins) {
            Car car = c.state.cars.get(v);
            if ((vin.isEmpty() || vin.equals(v)) && (model.isEmpty() || car.innerModelCode.contains(model))) {
                rows.add(J.obj("VIN_code", car.vin, "plate_number", car.plate, "model_code", car.modelCode,
                        "inner_modelcode", car.innerModelCode, "effect_flag", "1", "submit_time", car.boundTime,
                        "SIM", car.sim, "engine_number", car.engineNumber, "vehicle_id", car.vehicleId,
                        "default_flag", v.equals(a.defaultVin) ? "1" : "0", "traceopen_flag", car.traceOpen));
            }
        }
        Map<String, Object> out = TspState.page(rows, c.num("pageNumber", 0), "vehicles");
        out.put("mobile", a.mobile);
        out.put("user_photo", a.photo);
        return out;
    }

    /** dealStatus "0" not yet handled, "1" handled. */
    private static Object violations(Call c) {
        Car car = c.car();
        String deal = c.str("dealStatus");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> v : car.violations) {
            if (deal.isEmpty() || deal.equals(v.get("_dealStatus"))) {
                rows.add(v);
            }
        }
        Map<String, Object> out = TspState.page(rows, c.num("pageNumber", 0), "break_rules");
        out.put("plate_number", car.plate);
        out.put("search_description", "ok");
        return out;
    }

    // ---- repair bookings ----

    /**
     * Suggested items (checked): degree "3", which the app shows, and "2", which it keeps aside; degree "1"
     * goes to the forgotten items. Bookable while the car has no open repair booking.
     */
    private static Object maintainAdvise(Call c) {
        Account a = c.account();
        Car car = c.car();
        List<Object> advise = new ArrayList<>();
        List<Object> forget = new ArrayList<>();
        for (Map<String, Object> item : c.state.repairItems) {
            Map<String, Object> copy = new LinkedHashMap<>(item);
            boolean suggested = !"1".equals(item.get("diagTroubDegree"));
            copy.put("isChecked", suggested);
            (suggested ? advise : forget).add(copy);
        }
        return J.obj("serverrepairitemadvise", advise, "serverrepairitemforget", forget,
                "serverisreservable", J.obj("isUseful", openRepair(a, car) == null));
    }

    /** appointmentDate (epoch millis) and the day's slots at the store: type "1" free, "0" taken or past. */
    private static Map<String, Object> repairSlots(Call c) {
        Account a = c.account();
        String store = c.str("storeCode").isEmpty() ? c.str("nearStoreCode") : c.str("storeCode");
        String day = day(c);
        List<Object> slots = new ArrayList<>();
        for (String time : REPAIR_SLOTS) {
            boolean taken = millis(day + " " + time) < TspState.millis();
            for (Map<String, Object> o : a.repairOrders) {
                taken |= isOpen(o) && store.equals(o.get("StoreCode")) && (day + " " + time).equals(o.get("ReserveTime"));
            }
            slots.add(J.obj("time", time, "type", taken ? "0" : "1", "checked", false));
        }
        return J.obj("appointmentDate", String.valueOf(millis(day + " 00:00")), "dateList", slots);
    }

    /** The priced items (degree "3") from the catalogue by code, each damaged appearance part 300. */
    private static Map<String, Object> repairCost(Call c) {
        Account a = c.account();
        Car car = c.car();
        List<Object> items = items(c);
        items.removeIf(o -> !"3".equals(((Map<?, ?>) o).get("diagTroubDegree")));
        List<Object> parts = parts(c);
        int hours = 0;
        int material = 0;
        for (Object o : items) {
            Map<?, ?> part = (Map<?, ?>) ((List<?>) ((Map<?, ?>) o).get("carpartsList")).get(0);
            hours += Integer.parseInt((String) part.get("repairhoursDtlCosts"));
            material += Integer.parseInt((String) part.get("carpartsDtlCosts"));
        }
        hours += 300 * parts.size();
        int total = hours + material;
        return J.obj("vinCode", car.vin, "allCost", String.valueOf(total), "deduction", "0",
                "repairhoursCosts", String.valueOf(hours), "carpartsCosts", String.valueOf(material),
                "repairAllCosts", String.valueOf(total), "gasSubsityCosts", "0",
                "myWallet", String.valueOf(wallet(a)), "expdPay", String.valueOf(total),
                "repairCostList", items, "appearancePartsList", parts);
    }

    /** busiFlag "1" new, "2" change, "6" re-book a timed-out order, "0" cancel. Answers the order id. */
    private static Object insertRepair(Call c) {
        Account a = c.account();
        String flag = c.str("busiFlag");
        if ("0".equals(flag) || "2".equals(flag)) {
            String id = c.str("takeRepBillCode").isEmpty() ? c.str("repairrecordid") : c.str("takeRepBillCode");
            Map<String, Object> o = repairOrder(a, id);
            if (!"1".equals(o.get("BillStatus"))) {
                throw new ApiError("40002", "当前订单状态不可修改");
            }
            if ("0".equals(flag)) {
                o.put("BillStatus", "2");
            } else {
                // The order keeps its id, codes and creation time; the rest is the new booking's.
                Map<String, Object> changed = newRepair(c, a);
                for (String key : new String[]{"RepairRecordID", "DmsRepAppointmentCode", "DmsRepBillCode",
                        "RepairBillCode", "CreatedDate"}) {
                    changed.put(key, o.get(key));
                }
                o.putAll(changed);
            }
            return id;
        }
        if ("6".equals(flag)) {
            Map<String, Object> source = repairOrder(a, c.require("sourceRepairRecordID", "原订单"));
            if (!"6".equals(source.get("BillStatus"))) {
                throw new ApiError("40002", "原订单未超时");
            }
            source.put("BillStatus", "7");
        } else if (openRepair(a, c.car()) != null) {
            throw new ApiError("40003", "您有未完成的维修保养预约");
        }
        Map<String, Object> o = newRepair(c, a);
        a.repairOrders.add(0, o);
        return o.get("RepairRecordID");
    }

    private static Map<String, Object> newRepair(Call c, Account a) {
        Car car = c.car();
        Map<String, Object> st = c.state.stationByCode(c.require("nearStoreCode", "服务站"));
        String time = c.require("ReserveTime", "预约时间");
        return c.state.repairOrder(a, car, st, "repair", "1", time, items(c), parts(c));
    }

    /** What a changed or re-booked order starts from: its store, items and costs. */
    private static Object rebookRepair(Call c) {
        Account a = c.account();
        Map<String, Object> o = repairOrder(a, c.require("takeRepBillCode", "订单编号"));
        Map<String, Object> st = c.state.stationByCode((String) o.get("StoreCode"));
        Map<?, ?> cost = (Map<?, ?>) o.get("repairDetail");
        return J.obj("vinCode", o.get("VINCode"), "takeRepBillCode", o.get("RepairRecordID"),
                "storeName", st.get("store_name"), "sevStoreCode", st.get("sev_store_code"),
                "startTime", st.get("start_time"), "endTime", st.get("end_time"), "hotLine", st.get("hot_line"),
                "addressDetail", st.get("address_detail"), "expdPay", cost.get("expdPay"),
                "storeLongitude", String.valueOf(st.get("store_longitude")),
                "storeLatitude", String.valueOf(st.get("store_latitude")), "deduction", "0",
                "gasSubsityCosts", "0", "allCost", cost.get("allCost"),
                "repairList", o.get("_repairList"), "appearancePartsList", o.get("_appearancePartsList"));
    }

    // ---- take-care bookings ----

    private static Object preTakeCare(Call c) {
        Account a = c.account();
        Car car = c.car();
        Map<String, Object> out = careInfo(c.state, a, car);
        out.put("positionList", careSlots(c.state, a, c.require("storeCode", "服务站"), day(c)));
        return out;
    }

    /** A new booking, or (with tackcarebillid) a new date and time for an open one. */
    private static Object saveTakeCare(Call c) {
        Account a = c.account();
        if (!c.str("tackcarebillid").isEmpty()) {
            return changeTakeCare(c);
        }
        Car car = c.car();
        if (openTakeCare(a, car) != null) {
            throw new ApiError("40003", "您有未完成的保养预约");
        }
        Map<String, Object> o = newTakeCare(c, a, car);
        a.takeCareOrders.add(0, o);
        return J.obj("tackcarebillid", o.get("TackCareBillID"));
    }

    private static Map<String, Object> newTakeCare(Call c, Account a, Car car) {
        Map<String, Object> st = c.state.stationByCode(c.require("storeCode", "服务站"));
        String date = c.require("targetDate", "预约日期");
        String time = c.require("targetTime", "预约时间");
        Map<String, Object> o = c.state.takeCareOrder(car, st, "1", date, time, doneTakeCares(a, car) + 1);
        if (!c.str("position").isEmpty()) {
            o.put("AppointPosition", c.str("position"));
        }
        return o;
    }

    private static Object takeCareForChange(Call c) {
        Account a = c.account();
        Map<String, Object> o = takeCareOrder(c);
        Car car = c.state.cars.get((String) o.get("vinCode"));
        Map<String, Object> out = careInfo(c.state, a, car);
        String day = c.str("serviceDate").isEmpty() ? (String) o.get("_date") : c.str("serviceDate");
        out.putAll(J.obj("hotLine", o.get("Hotline"), "startTime", "08:30", "endTime", "17:30",
                "ModelCode", o.get("ModelCode"), "explain", "到店检查费用以实际服务为准", "vinCode", car.vin,
                "sevstoreCode", o.get("StoreCode"), "sevstoreName", o.get("SevstoreName"),
                "businessHours", o.get("BusinessHours"), "plateNo", car.plate,
                "tackcarebillid", o.get("TackCareBillID"), "addressDetail", o.get("AddressDetail"),
                "positionList", careSlots(c.state, a, (String) o.get("StoreCode"), day)));
        return out;
    }

    /** Moves an open booking to targetDate (or serviceDate) and targetTime when given. */
    private static Object changeTakeCare(Call c) {
        Map<String, Object> o = takeCareOrder(c);
        if (!"1".equals(o.get("BillStatus"))) {
            throw new ApiError("40002", "当前订单状态不可修改");
        }
        String date = c.str("targetDate").isEmpty() ? c.str("serviceDate") : c.str("targetDate");
        String time = c.str("targetTime").isEmpty() ? (String) o.get("_time") : c.str("targetTime");
        if (!date.isEmpty()) {
            o.put("_date", date);
            o.put("_time", time);
            o.put("AppointCareTime", date + " " + time);
            o.put("BillStartTime", date + " " + time);
        }
        if (!c.str("position").isEmpty()) {
            o.put("AppointPosition", c.str("position"));
        }
        return J.obj("tackcarebillid", o.get("TackCareBillID"));
    }

    /** A new booking in place of a timed-out one, which becomes "7" (re-booked). */
    private static Object rescheduleTakeCare(Call c) {
        Account a = c.account();
        Map<String, Object> old = takeCareOrder(c);
        if (!"6".equals(old.get("BillStatus"))) {
            throw new ApiError("40002", "原订单未超时");
        }
        Car car = c.state.cars.get((String) old.get("vinCode"));
        Map<String, Object> o = newTakeCare(c, a, car);
        old.put("BillStatus", "7");
        a.takeCareOrders.add(0, o);
        return J.obj("tackcarebillid", o.get("TackCareBillID"));
    }

    /** The take-care items and costs of the car's next maintenance. */
    private static Map<String, Object> careInfo(TspState state, Account a, Car car) {
        double cost = 0;
        for (Map<String, Object> item : state.takeCareItems) {
            cost += (Double) item.get("ItemPreCostAll");
        }
        int num = doneTakeCares(a, car) + 1;
        Map<String, Object> info = J.obj("preCost", cost, "takeCareNum", num, "reCordId", car.vin + "-" + num,
                "repairAllCost", cost, "explain", "到店检查属于有偿服务，费用以实际服务为准",
                "takeCareItems", state.takeCareItems);
        return J.obj("deAmount", 0.0, "allCost", cost, "copywriting", "第" + num + "次保养", "takeCaraeInfo", info);
    }

    /** The day's segments at the store; a bay is "02" when an open booking holds it, else "01". */
    private static List<Object> careSlots(TspState state, Account a, String store, String day) {
        List<Object> segments = new ArrayList<>();
        for (int i = 0; i < CARE_SEGMENTS.size(); i++) {
            String start = CARE_SEGMENTS.get(i);
            String end = i + 1 < CARE_SEGMENTS.size() ? CARE_SEGMENTS.get(i + 1) : "16:30";
            List<Object> bays = new ArrayList<>();
            for (int p = 0; p < CARE_POSITIONS.size(); p++) {
                boolean taken = millis(day + " " + start) < TspState.millis();
                for (Map<String, Object> o : a.takeCareOrders) {
                    taken |= "1".equals(o.get("BillStatus")) && store.equals(o.get("StoreCode"))
                            && day.equals(o.get("_date")) && start.equals(o.get("_time"))
                            && CARE_POSITIONS.get(p).equals(o.get("AppointPosition"));
                }
                bays.add(J.obj("positioName", CARE_POSITIONS.get(p), "positionNumber", String.valueOf(p + 1),
                        "positionSate", taken ? "02" : "01", "checked", false));
            }
            segments.add(J.obj("itemSegment", start + "-" + end, "itemSegmentShort", start, "positionStatusList", bays));
        }
        return segments;
    }

    // ---- helpers ----

    static Map<String, Object> repairOrder(Account a, String id) {
        expire(a);
        for (Map<String, Object> o : a.repairOrders) {
            if (id.equals(o.get("RepairRecordID"))) {
                return o;
            }
        }
        throw new ApiError("40001", "订单不存在");
    }

    static Map<String, Object> takeCareOrder(Call c) {
        Account a = c.account();
        expire(a);
        String id = c.str("tackcarebillid").isEmpty() ? c.str("takeRepBillCode") : c.str("tackcarebillid");
        for (Map<String, Object> o : a.takeCareOrders) {
            if (id.equals(o.get("TackCareBillID"))) {
                return o;
            }
        }
        throw new ApiError("40001", "订单不存在");
    }

    /** Bookings whose day has passed without a visit time out ("6"). */
    static void expire(Account a) {
        String today = TspState.date(TspState.millis());
        for (Map<String, Object> o : a.repairOrders) {
            String time = (String) o.get("ReserveTime");
            if ("1".equals(o.get("BillStatus")) && time != null && time.length() >= 10 && time.substring(0, 10).compareTo(today) < 0) {
                o.put("BillStatus", "6");
            }
        }
        for (Map<String, Object> o : a.takeCareOrders) {
            if ("1".equals(o.get("BillStatus")) && ((String) o.get("_date")).compareTo(today) < 0) {
                o.put("BillStatus", "6");
            }
        }
    }

    private static boolean isOpen(Map<String, Object> o) {
        return "1".equals(o.get("BillStatus")) || "3".equals(o.get("BillStatus"));
    }

    private static Map<String, Object> openRepair(Account a, Car car) {
        expire(a);
        for (Map<String, Object> o : a.repairOrders) {
            if ("repair".equals(o.get("_type")) && isOpen(o) && car.vin.equals(o.get("VINCode"))) {
                return o;
            }
        }
        return null;
    }

    private static Map<String, Object> openTakeCare(Account a, Car car) {
        expire(a);
        for (Map<String, Object> o : a.takeCareOrders) {
            if (isOpen(o) && car.vin.equals(o.get("vinCode"))) {
                return o;
            }
        }
        return null;
    }

    private static int doneTakeCares(Account a, Car car) {
        int n = 0;
        for (Map<String, Object> o : a.takeCareOrders) {
            n += car.vin.equals(o.get("vinCode")) && ("4".equals(o.get("BillStatus")) || "5".equals(o.get("BillStatus"))) ? 1 : 0;
        }
        return n;
    }

    /** The catalogue items named (by diagTroubCode) in the request's repairList. */
    private static List<Object> items(Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : c.array("repairList")) {
            String code = e.isJsonObject() && e.getAsJsonObject().has("diagTroubCode")
                    ? e.getAsJsonObject().get("diagTroubCode").getAsString() : "";
            for (Map<String, Object> item : c.state.repairItems) {
                if (item.get("diagTroubCode").equals(code)) {
                    out.add(item);
                }
            }
        }
        return out;
    }

    /** The request's damaged appearance parts, each priced 300 (labour). */
    private static List<Object> parts(Call c) {
        List<Object> out = new ArrayList<>();
        JsonArray list = c.array("appearancePartsList");
        for (JsonElement e : list) {
            if (!e.isJsonObject()) {
                continue;
            }
            JsonObject p = e.getAsJsonObject();
            String code = p.has("appearancePartsCode") ? p.get("appearancePartsCode").getAsString() : "";
            String name = p.has("appearancePartsName") ? p.get("appearancePartsName").getAsString() : code;
            JsonArray damage = p.has("appearancePartsDamageList") && p.get("appearancePartsDamageList").isJsonArray()
                    ? p.getAsJsonArray("appearancePartsDamageList") : new JsonArray();
            String damageName = damage.size() > 0 && damage.get(0).getAsJsonObject().has("damageName")
                    ? damage.get(0).getAsJsonObject().get("damageName").getAsString() : "";
            out.add(J.obj("appearancePartsCode", code, "appearancePartsName", name,
                    "appearancePartsNameShow", name + damageName, "repairCost", "300", "carpartsCosts", "0",
                    "itemCost", "300", "itemAllCost", "300",
                    "appearancePartsDamageList", damage, "isChecked", true));
        }
        return out;
    }

    static int wallet(Account a) {
        int sum = 0;
        for (Map<String, Object> w : a.wallet) {
            sum += Integer.parseInt((String) w.get("money"));
        }
        return sum;
    }

    /** The request's day (targetDate or serviceDate, yyyy-MM-dd or yyyyMMdd) as yyyy-MM-dd, today when absent. */
    private static String day(Call c) {
        String day = c.str("targetDate").isEmpty() ? c.str("serviceDate") : c.str("targetDate");
        day = day.matches("\\d{8}") ? day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6) : day;
        return day.length() >= 10 ? day.substring(0, 10) : TspState.date(TspState.millis());
    }

    private static long millis(String dayTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(dayTime).getTime();
        } catch (ParseException e) {
            throw new ApiError("20001", "日期格式不正确");
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
