/* Stand-in for the TSP server (test code, not part of the app): the endpoints of HomeApi (trips, messages,
   health check, position, take-care clock and records, rescue) and the web pages the app opens; see README. */
package com.fendatix.tspmobile.server;

import com.fendatix.tspmobile.server.TspServer.ApiError;
import com.fendatix.tspmobile.server.TspServer.Call;
import com.fendatix.tspmobile.server.TspState.Account;
import com.fendatix.tspmobile.server.TspState.Car;
import com.fendatix.tspmobile.server.TspState.J;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class HomeHandlers {

    private HomeHandlers() {
    }

    static void register() {
        TspServer.route("GET", "/vehicle/driveTrace", HomeHandlers::driveTraces);
        TspServer.route("GET", "/vehicle/driveTrace/delete", HomeHandlers::deleteDriveTrace);
        TspServer.route("GET", "/vehicle/driveTrace/details", HomeHandlers::driveTraceDetails);
        TspServer.route("POST", "/service/takeCare/takeCareClock", HomeHandlers::takeCareClock);
        TspServer.route("POST", "/service/takeCare/takeCareRecords", HomeHandlers::takeCareRecords);
        TspServer.route("GET", "/user/messages", HomeHandlers::messages);
        TspServer.route("GET", "/user/messages/status/update", HomeHandlers::updateMessageStatus);
        TspServer.route("GET", "/vehicle/detection", HomeHandlers::detection);
        TspServer.route("GET", "/vehicle/realPosition", c -> {
            Car car = c.car();
            return J.obj("longitude", car.status.get("longitude"), "latitude", car.status.get("latitude"));
        });
        TspServer.route("POST", "/service/repair/rescueCarPosition", HomeHandlers::rescueDetail);

        // Web pages the app opens in a WebView.
        TspServer.route("GET", "/user/messages/detail.html", HomeHandlers::messagePage);
        TspServer.route("GET", "/service/helpBrochure", c -> page("帮助中心", "车辆绑定、远程控制、预约保养等常见问题请致电客服。"));
        TspServer.route("GET", "/service/serviceTerms", c -> page("用户服务协议", "使用车联网服务即表示您同意本协议。"));
        TspServer.route("GET", "/service/privacyPolicy", c -> page("隐私政策", "我们仅为提供车联网服务收集必要的信息。"));
        TspServer.route("GET", "/service/activity", c -> page("活动", "爱车保养季，预约保养享优惠。"));
    }

    /** Trips of the car, newest first, in months up to driveDate (yyyy-MM) when given. */
    private static Object driveTraces(Call c) {
        Car car = c.car();
        String month = c.str("driveDate");
        List<Map<String, Object>> rows = new ArrayList<>();
        TreeMap<String, Double> kmByMonth = new TreeMap<>();
        String earliest = TspState.now();
        for (Map<String, Object> t : car.trips) {
            String start = (String) t.get("drive_start_time");
            String m = start.substring(0, 7);
            kmByMonth.merge(m, Double.parseDouble((String) t.get("drive_kilometer")), Double::sum);
            earliest = start.compareTo(earliest) < 0 ? start : earliest;
            if (month.isEmpty() || m.compareTo(month) <= 0) {
                rows.add(t);
            }
        }
        rows.sort((x, y) -> ((String) y.get("drive_start_time")).compareTo((String) x.get("drive_start_time")));
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<String, Double> e : kmByMonth.descendingMap().entrySet()) {
            groups.add(J.obj("date", e.getKey(), "drive_kilometers", String.format("%.1f", e.getValue())));
        }
        Map<String, Object> out = TspState.page(rows, c.num("pageNumber", 0), "drive_traces");
        out.put("group_month_drive_kilometer", groups);
        out.put("earliest_date", earliest);
        return out;
    }

    private static Object deleteDriveTrace(Call c) {
        Car car = c.car();
        String id = c.require("traceRecordID", "行程编号");
        if (!car.trips.removeIf(t -> id.equals(t.get("trace_record_id")))) {
            throw new ApiError("40001", "行程不存在");
        }
        return "删除成功";
    }

    /** The points of the trip that started and ended at these times: the straight way, every minute or so. */
    private static Object driveTraceDetails(Call c) {
        Car car = c.car();
        String start = c.str("startTime");
        String end = c.str("endTime");
        for (Map<String, Object> t : car.trips) {
            if (start.equals(t.get("drive_start_time")) && end.equals(t.get("drive_end_time"))
                    || c.str("traceRecordID").equals(t.get("trace_record_id"))) {
                return J.obj("drive_trace_details", tracePoints(t));
            }
        }
        throw new ApiError("40001", "行程不存在");
    }

    private static List<Object> tracePoints(Map<String, Object> trip) {
        double lat1 = Double.parseDouble((String) trip.get("start_latitude"));
        double lng1 = Double.parseDouble((String) trip.get("start_longitude"));
        double lat2 = Double.parseDouble((String) trip.get("end_latitude"));
        double lng2 = Double.parseDouble((String) trip.get("end_longitude"));
        long t1 = millis((String) trip.get("drive_start_time"));
        long t2 = millis((String) trip.get("drive_end_time"));
        double bearing = (Math.toDegrees(Math.atan2(lng2 - lng1, lat2 - lat1)) + 360) % 360;
        double kmh = Double.parseDouble((String) trip.get("drive_kilometer")) / ((t2 - t1) / 3600000.0);
        List<Object> points = new ArrayList<>();
        int n = 20;
        for (int i = 0; i <= n; i++) {
            points.add(J.obj("lat", String.format("%.6f", lat1 + (lat2 - lat1) * i / n),
                    "lon", String.format("%.6f", lng1 + (lng2 - lng1) * i / n),
                    "loctime", String.valueOf(t1 + (t2 - t1) * i / n),
                    "speed", String.format("%.1f", kmh), "bearing", String.format("%.1f", bearing)));
        }
        return points;
    }

    /** Next maintenance every 5000 km; the items of a routine take-care. */
    private static Object takeCareClock(Call c) {
        Account a = c.account();
        Car car = c.car();
        int mileage = (int) Double.parseDouble((String) car.status.get("cur_total_mileage"));
        int next = (mileage / 5000 + 1) * 5000;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> item : c.state.takeCareItems) {
            items.add(J.obj("itemNameShow", item.get("itemNameShow")));
        }
        return J.obj("remainingDays", Integer.parseInt((String) car.status.get("next_takeCare_kilo_meter_index")),
                "remainingMilleage", next - mileage, "takeCareMeter", next, "curTotalMileage", mileage,
                "takeCareNum", finishedTakeCares(a, car).size() + 1, "takeCareItems", items);
    }

    private static Object takeCareRecords(Call c) {
        Account a = c.account();
        Car car = c.car();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : finishedTakeCares(a, car)) {
            rows.add(J.obj("storeName", o.get("SevstoreName"), "takeCareMeter", o.get("_mileage"),
                    "vincode", car.vin, "appointBillId", o.get("TackCareBillID"), "takeCareDate", o.get("_date")));
        }
        return TspState.page(rows, c.num("pageNumber", 0), "resultData");
    }

    private static List<Map<String, Object>> finishedTakeCares(Account a, Car car) {
        List<Map<String, Object>> done = new ArrayList<>();
        for (Map<String, Object> o : a.takeCareOrders) {
            if (car.vin.equals(o.get("vinCode")) && ("4".equals(o.get("BillStatus")) || "5".equals(o.get("BillStatus")))) {
                done.add(o);
            }
        }
        return done;
    }

    /** message_status: "0" unread, "1" read, "2" deleted. */
    private static Object messages(Call c) {
        Account a = c.account();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : a.messages) {
            if (!"2".equals(m.get("message_status"))) {
                rows.add(m);
            }
        }
        return TspState.page(rows, c.num("pageNumber", 0), "user_messages");
    }

    private static Object updateMessageStatus(Call c) {
        Account a = c.account();
        String status = c.require("messageStatus", "消息状态");
        if ("1".equals(c.str("isAll"))) {
            for (Map<String, Object> m : a.messages) {
                if (!"2".equals(m.get("message_status"))) {
                    m.put("message_status", status);
                }
            }
            return "更新成功";
        }
        String id = c.require("messageId", "消息编号");
        for (Map<String, Object> m : a.messages) {
            if (id.equals(m.get("message_id"))) {
                m.put("message_status", status);
                return "更新成功";
            }
        }
        throw new ApiError("40001", "消息不存在");
    }

    /** Five systems, each a fifth of the scan; a low battery is the electrical system's fault. */
    private static Object detection(Call c) {
        Car car = c.car();
        double volts = Double.parseDouble((String) car.status.get("battery_voltage"));
        String battery = volts < 11.8 ? "蓄电池电压过低（" + volts + "V），请尽快检查" : "";
        List<Object> items = J.list(
                J.obj("system", "发动机系统", "proportion", "20", "fault_msg", ""),
                J.obj("system", "变速箱系统", "proportion", "20", "fault_msg", ""),
                J.obj("system", "制动系统", "proportion", "20", "fault_msg", ""),
                J.obj("system", "电气系统", "proportion", "20", "fault_msg", battery),
                J.obj("system", "车身系统", "proportion", "20", "fault_msg", ""));
        boolean fault = !battery.isEmpty() || Boolean.TRUE.equals(car.status.get("is_fault"));
        return J.obj("is_fault", fault, "detection_items", items);
    }

    /** A rescue order of the signed-in user (repairId), or its latest one. */
    static Object rescueDetail(Call c) {
        Account a = c.account();
        String id = c.str("repairId");
        Map<String, Object> order = null;
        for (Map<String, Object> o : a.repairOrders) {
            if ("rescue".equals(o.get("_type")) && (id.isEmpty() || id.equals(o.get("RepairRecordID")))) {
                order = o;
            }
        }
        if (order == null) {
            throw new ApiError("40001", "救援单不存在");
        }
        Car car = c.state.cars.get((String) order.get("VINCode"));
        Map<String, Object> st = c.state.stationByCode((String) order.get("StoreCode"));
        double carLat = Double.parseDouble((String) car.status.get("latitude"));
        double carLng = Double.parseDouble((String) car.status.get("longitude"));
        double stLat = (Double) st.get("store_latitude");
        double stLng = (Double) st.get("store_longitude");
        boolean onTheWay = "8".equals(order.get("BillStatus"));
        double rLat = onTheWay ? (carLat + stLat) / 2 : carLat;
        double rLng = onTheWay ? (carLng + stLng) / 2 : carLng;
        return J.obj("rescuePlateNo", "浙A9602救", "adviserName", order.get("AdviserName"),
                "adviserTel", order.get("AdviserTel"), "billStartTime", order.get("BillStartTime"),
                "billEndTime", order.get("BillEndTime"), "recuseCause", order.get("_recuseCause"),
                "serviceStationPosition", J.obj("latitude", String.valueOf(stLat), "longitude", String.valueOf(stLng)),
                "rescueCarPosition", J.obj("latitude", String.valueOf(rLat), "longitude", String.valueOf(rLng)),
                "vehRealPositon", J.obj("latitude", carLat, "longitude", carLng),
                "modelcode", order.get("ModelCode"), "dmsRepRescueCode", order.get("DmsRepRescueCode"),
                "billStatus", order.get("BillStatus"), "platenumber", order.get("PlateNumber"),
                "serviceStationName", order.get("SevstoreName"), "createdDate", order.get("CreatedDate"));
    }

    /** The message's page, found by messageId among the messages of userId. */
    private static Object messagePage(Call c) {
        Account a = c.state.accounts.get(c.str("userId"));
        if (a != null) {
            for (Map<String, Object> m : a.messages) {
                if (c.str("messageId").equals(m.get("message_id"))) {
                    return page((String) m.get("message_type_name"),
                            m.get("message_content") + "<p>" + m.get("mess_happen_time") + "</p>");
                }
            }
        }
        return page("消息", "消息不存在");
    }

    private static Object page(String title, String body) {
        return TspServer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>");
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new ApiError("20001", "时间格式不正确");
        }
    }
}
