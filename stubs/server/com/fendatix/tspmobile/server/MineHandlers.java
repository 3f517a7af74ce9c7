/* Stand-in for the TSP server (test code, not part of the app): the endpoints of MineApiService (user settings,
   car binding, geofences, destinations, orders, traffic packages, wallet and points, feedback); see README. */
package com.fendatix.tspmobile.server;

import com.fendatix.tspmobile.server.TspServer.ApiError;
import com.fendatix.tspmobile.server.TspServer.Call;
import com.fendatix.tspmobile.server.TspState.Account;
import com.fendatix.tspmobile.server.TspState.Car;
import com.fendatix.tspmobile.server.TspState.J;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;

final class MineHandlers {

    private static final String[] NAMES = {"张伟", "王芳", "李娜", "刘洋", "陈静", "杨帆"};

    private MineHandlers() {
    }

    static void register() {
        String repair = "/service/repair/";
        TspServer.route("POST", repair + "repairDetailOptions", MineHandlers::repairCostDetail);
        TspServer.route("POST", repair + "evaluate", MineHandlers::evaluate);
        TspServer.route("POST", "/service/takeCare/list", MineHandlers::takeCareList);
        TspServer.route("POST", "/service/takeCare/detail", c -> J.omit(ServiceHandlers.takeCareOrder(c), "TechnicianName"));
        TspServer.route("POST", repair + "rescueDetail", HomeHandlers::rescueDetail);
        TspServer.route("POST", repair + "evaluteOptions", c -> {
            c.account();
            return J.obj("evaluaOptions", c.state.evaluateOptions);
        });
        TspServer.route("GET", "/user/query/ossInfo", MineHandlers::ossInfo);
        TspServer.route("POST", "/vehicle/bind/verify", MineHandlers::verifyLicence);
        TspServer.route("POST", "/vehicle/bind/submit", MineHandlers::bindCar);
        TspServer.route("POST", "/vehicle/changeDefault", MineHandlers::changeDefault);
        TspServer.route("GET", "/user/update", MineHandlers::updateUser);
        TspServer.route("POST", "/vehicle/driveTrace/update", c -> {
            c.car().traceOpen = "1".equals(c.require("targetStatus", "状态")) ? "1" : "0";
            return "设置成功";
        });
        TspServer.route("GET", "/user/operate/auth", c -> {
            if (!c.account().password.equals(c.str("password"))) {
                throw new ApiError("20004", "密码错误");
            }
            return "验证成功";
        });
        TspServer.route("GET", "/vehicle/navigation/destination", MineHandlers::sendDestination);
        TspServer.route("POST", "/vehicle/geofence/add", MineHandlers::addFence);
        TspServer.route("POST", "/vehicle/geofences", c -> TspState.page(c.account().fences, c.num("pageNumber", 0), "geofences"));
        TspServer.route("POST", "/vehicle/geofence/delete", c -> {
            c.account().fences.remove(fence(c));
            return "删除成功";
        });
        TspServer.route("POST", "/vehicle/geofence/update", c -> {
            putFenceFields(c, fence(c));
            return "修改成功";
        });
        TspServer.route("POST", "/vehicle/unbound", MineHandlers::unbindCar);
        TspServer.route("POST", "/service/feedback", c -> {
            c.account().feedback.add(J.obj("suggContent", c.require("suggContent", "反馈内容"),
                    "contactMethod", c.str("contactMethod"), "time", TspState.now()));
            return "提交成功，感谢您的反馈";
        });
        TspServer.route("POST", "/order/flowPackages", MineHandlers::flowPackages);
        TspServer.route("POST", "/order/order", MineHandlers::createOrder);
        TspServer.route("POST", "/order/preOrder", MineHandlers::preOrder);
        TspServer.route("POST", "/order/orderPay", MineHandlers::payOrder);
        TspServer.route("POST", "/order/orders", c -> TspState.page(J.pick(c.account().trafficOrders, "orderSn",
                "productDesc", "payImgUrl", "payType", "orderTime", "tradeNo", "ammount", "orderState"),
                c.num("pageNumber", 0), "orders"));
        TspServer.route("POST", "/order/orderDetails", c -> J.omit(trafficOrder(c), "orderSn", "payImgUrl"));
        TspServer.route("POST", "/order/orderPayMent", c -> {
            Map<String, Object> o = trafficOrder(c);
            return J.obj("orderSn", o.get("orderSn"), "payType", o.get("payType"), "payState", o.get("_payState"),
                    "payTime", 0L);
        });
        TspServer.route("POST", repair + "userIntegralRecord", MineHandlers::pointsRecord);
        TspServer.route("POST", repair + "userWalletRecord", MineHandlers::walletRecord);
        TspServer.route("POST", repair + "list", MineHandlers::repairOrders);
        TspServer.route("POST", repair + "detail", c -> J.omit(ServiceHandlers.repairOrder(c.account(),
                c.require("repairId", "订单编号")), "RepairBillCode", "ModelCode", "DmsRepRescueCode"));
    }

    // ---- orders (repair, rescue, take-care) ----

    /** orderType "repair" (the default) or "rescue". */
    private static Object repairOrders(Call c) {
        Account a = c.account();
        ServiceHandlers.expire(a);
        String type = c.str("orderType").isEmpty() ? "repair" : c.str("orderType");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : a.repairOrders) {
            if (type.equals(o.get("_type"))) {
                rows.add(o);
            }
        }
        return TspState.page(J.pick(rows, "RepairRecordID", "RepairBillCode", "DmsRepAppointmentCode", "DmsRepRescueCode",
                "BillStatus", "CreatedDate", "ReserveTime", "SevstoreName", "AddressDetail", "PlateNumber", "ModelCode",
                "AdviserName", "AdviserTel"), c.num("pageNumber", 0), "resultData");
    }

    private static Object repairCostDetail(Call c) {
        Map<String, Object> o = ServiceHandlers.repairOrder(c.account(), c.require("repairId", "订单编号"));
        Map<?, ?> cost = (Map<?, ?>) o.get("repairDetail");
        return J.obj("repairList", o.get("_repairList"), "appearancePartsList", o.get("_appearancePartsList"),
                "repairAllCost", cost.get("repairAllCost"), "allCost", cost.get("allCost"),
                "payment", cost.get("ActuallyAmount"), "deduction", "0", "gasSubsityCosts", "0",
                "expdPay", cost.get("expdPay"), "plateNo", o.get("PlateNumber"), "vinCode", o.get("VINCode"),
                "targetDate", o.get("ReserveTime"));
    }

    private static Object takeCareList(Call c) {
        Account a = c.account();
        ServiceHandlers.expire(a);
        return TspState.page(J.pick(a.takeCareOrders, "TackCareBillID", "DMSCareBillCode", "DMSCareAppointCode",
                "BillStatus", "PlateNumber", "ModelCode", "SevstoreName", "AddressDetail", "Hotline", "BusinessHours",
                "StoreStarttime", "StoreEndtime", "AppointCareTime", "AppointPosition", "BillStartTime", "BillEndTime",
                "ActualBillTime", "CreateDate", "TechnicianName", "AppraiseDegree", "AppraiseCont"),
                c.num("pageNumber", 0), "resultData");
    }

    /** Rates a finished order ("4" → "5") and gives 10 points. */
    private static Object evaluate(Call c) {
        Account a = c.account();
        String id = c.require("orderId", "订单编号");
        Map<String, Object> o = "takecare".equals(c.str("orderType"))
                ? takeCare(a, id) : ServiceHandlers.repairOrder(a, id);
        if (!"4".equals(o.get("BillStatus"))) {
            throw new ApiError("40002", "当前订单不可评价");
        }
        o.put("BillStatus", "5");
        o.put("AppraiseCont", c.str("appraisecont"));
        o.put("AppraiseDegree", c.str("appraisedegree"));
        String vin = (String) (o.containsKey("VINCode") ? o.get("VINCode") : o.get("vinCode"));
        a.points.add(0, J.obj("pointType", "1", "vinCode", vin, "points", "10", "pointKind", "评价奖励",
                "remark", "订单评价", "balance", String.valueOf(points(a) + 10), "pointDate", TspState.now()));
        return J.obj("remark", "感谢您的评价", "points", "10");
    }

    private static Map<String, Object> takeCare(Account a, String id) {
        for (Map<String, Object> o : a.takeCareOrders) {
            if (id.equals(o.get("TackCareBillID"))) {
                return o;
            }
        }
        throw new ApiError("40001", "订单不存在");
    }

    // ---- user ----

    /** Credentials for the OSS stand-in (it stores uploads on this machine; TspServer serves them). */
    private static Object ossInfo(Call c) {
        Account a = c.account();
        return J.obj("access_key_id", "STS." + a.userId, "access_key_secret", TspServer.sha256(a.token).substring(0, 30),
                "security_token", a.token, "endpoint", "https://" + TspServer.OSS_HOST + ":" + TspServer.PORT,
                "bucket", "tspmobile", "expiration", String.valueOf(TspState.millis() / 1000 + 3600));
    }

    /** One field (or flag pair) at a time: alias, avatar, mobile, safe code, gesture, fingerprint flags. */
    private static Object updateUser(Call c) {
        Account a = c.account();
        if (!c.str("userAlias").isEmpty()) {
            a.alias = c.str("userAlias");
        }
        if (!c.str("userPhoto").isEmpty()) {
            a.photo = c.str("userPhoto");
        }
        if (!c.str("mobile").isEmpty() && !c.str("mobile").equals(a.mobile)) {
            String mobile = c.str("mobile");
            if (c.state.accountByMobile(mobile) != null) {
                throw new ApiError("20002", "该手机号已注册");
            }
            AccountHandlers.useVerification(c, mobile);
            a.mobile = mobile;
        }
        if (!c.str("safePwdFlag").isEmpty()) {
            a.safePwdFlag = flag(c.str("safePwdFlag"));
            a.safePassword = "1".equals(a.safePwdFlag) ? c.require("appSafePassword", "安全码") : "";
        }
        if (!c.str("gestureFlag").isEmpty()) {
            a.gestureFlag = flag(c.str("gestureFlag"));
            a.gesture = "1".equals(a.gestureFlag) ? c.require("gesture", "手势密码") : "";
        }
        if (!c.str("fingerFlag").isEmpty()) {
            a.fingerFlag = flag(c.str("fingerFlag"));
        }
        if (!c.str("fingerControlFlag").isEmpty()) {
            a.fingerControlFlag = flag(c.str("fingerControlFlag"));
        }
        return "修改成功";
    }

    /** The app sends "1" to switch on and "2" to switch off; the member info keeps "1"/"0". */
    private static String flag(String sent) {
        return "1".equals(sent) ? "1" : "0";
    }

    // ---- cars ----

    /**
     * "Reads" the driving licence photo: its colour gives the car (the same colour always the same car),
     * its bytes the plate (a new photo of the same car: a new plate); the owner is the user.
     */
    private static Object verifyLicence(Call c) {
        File photo = TspServer.storedObject(HttpUrl.parse(c.require("travelLicenceImg", "行驶证照片")));
        if (photo == null) {
            throw new ApiError("30004", "行驶证照片无法识别，请重新上传");
        }
        return readLicence(c.state, c.account(), photo, c.str("userName"));
    }

    static Map<String, Object> readLicence(TspState state, Account a, File photo, String userName) {
        int h = licenceHash(photo, true);
        int p = licenceHash(photo, false);
        Car car = state.carFromLicence(h, p);
        if (car.userId != null && !car.userId.equals(a.userId)) {
            throw new ApiError("30002", "该车辆已被其他用户绑定");
        }
        String name = !a.name.isEmpty() ? a.name : !userName.isEmpty() ? userName : NAMES[h % NAMES.length];
        String idCard = !a.idCard.isEmpty() ? a.idCard
                : String.format("3301061985%02d%02d%04d", h % 12 + 1, h % 28 + 1, h % 10000);
        return J.obj("user_name", name, "id_card", idCard, "sex", a.gender.isEmpty() ? (h % 2 == 0 ? "男" : "女") : a.gender,
                "vehicle_id", car.vehicleId, "VIN_code", car.vin, "plate_number", TspState.plate(p),
                "veh_type_code", car.modelCode, "veh_type_name", car.modelName);
    }

    /**
     * The licence photo (an object of the OSS stand-in) as a number: the first four bytes of the SHA-256
     * of its top-left pixel's colour (0xRRGGBB, three bytes), or of all its bytes, big-endian, top bit
     * cleared.
     */
    private static int licenceHash(File photo, boolean colour) {
        try {
            int rgb = colour ? ImageIO.read(photo).getRGB(0, 0) : 0;
            byte[] bytes = colour ? new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb}
                    : Files.readAllBytes(photo.toPath());
            return ByteBuffer.wrap(TspServer.sha256(bytes)).getInt() & 0x7fffffff;
        } catch (IOException | RuntimeException e) {
            throw new ApiError("30004", "行驶证照片无法识别，请重新上传");
        }
    }

    /** Binds a car read by bind/verify (again: a new plate). The first car becomes the default. */
    private static Object bindCar(Call c) {
        Account a = c.account();
        Car car = c.state.cars.get(c.require("VINCode", "车架号"));
        if (car == null) {
            throw new ApiError("30003", "车辆信息不存在，请重新上传行驶证");
        }
        if (car.userId != null && !car.userId.equals(a.userId)) {
            throw new ApiError("30002", "该车辆已被其他用户绑定");
        }
        return J.obj("default_vincode", bind(c.state, a, car, c.str("plateNumber"), c.str("userName"), c.str("idCard"), c.str("sex")));
    }

    /** Binds the car to the account (or gives it the new plate); returns the default VIN. */
    static String bind(TspState state, Account a, Car car, String plate, String userName, String idCard, String sex) {
        if (!plate.isEmpty()) {
            car.plate = plate;
            car.status.put("plate_number", car.plate);
        }
        if (!userName.isEmpty()) {
            a.name = userName;
        }
        if (!idCard.isEmpty()) {
            a.idCard = idCard;
        }
        if (!sex.isEmpty()) {
            a.gender = sex;
        }
        if (!a.vins.contains(car.vin)) {
            a.vins.add(car.vin);
            car.userId = a.userId;
            car.boundTime = TspState.millis();
            state.seedOwnerHistory(a, car);
        }
        if (a.defaultVin.isEmpty()) {
            a.defaultVin = car.vin;
        }
        return a.defaultVin;
    }

    private static Object changeDefault(Call c) {
        Account a = c.account();
        String vin = c.require("changeVINCode", "车架号");
        if (!a.vins.contains(vin)) {
            throw new ApiError("30001", "您还没有绑定该车辆");
        }
        a.defaultVin = vin;
        return "设置成功";
    }

    private static Object unbindCar(Call c) {
        Account a = c.account();
        Car car = c.state.cars.get(c.require("VINCode", "车架号"));
        if (car == null || !a.vins.contains(car.vin)) {
            throw new ApiError("30001", "您还没有绑定该车辆");
        }
        a.vins.remove(car.vin);
        car.userId = null;
        if (car.vin.equals(a.defaultVin)) {
            a.defaultVin = a.vins.isEmpty() ? "" : a.vins.get(0);
        }
        return J.obj("default_vincode", a.defaultVin);
    }

    private static Object sendDestination(Call c) {
        Account a = c.account();
        Car car = c.car();
        a.destinations.add(0, J.obj("vin", car.vin, "longitude", c.require("longitude", "经度"),
                "latitude", c.require("latitude", "纬度"), "address", c.str("address"),
                "addressName", c.str("addressName"), "time", TspState.now()));
        return "发送成功";
    }

    // ---- geofences ----

    private static Object addFence(Call c) {
        Account a = c.account();
        Map<String, Object> fence = J.obj("record_id", c.state.newId("GF"), "user_id", a.userId,
                "geofenceimg_url", "", "radius", 0);
        putFenceFields(c, fence);
        if (((String) fence.getOrDefault("geofence_name", "")).isEmpty()) {
            throw new ApiError("20001", "围栏名称不能为空");
        }
        a.fences.add(0, fence);
        return "添加成功";
    }

    private static Map<String, Object> fence(Call c) {
        String id = c.require("recordid", "围栏编号");
        for (Map<String, Object> f : c.account().fences) {
            if (id.equals(f.get("record_id"))) {
                return f;
            }
        }
        throw new ApiError("40001", "围栏不存在");
    }

    /** Copies the request's fence fields that are present (request name → record field). */
    private static void putFenceFields(Call c, Map<String, Object> fence) {
        String[][] names = {{"geofencemode", "geofence_mode"}, {"effectflag", "effect_flag"},
                {"warningmode", "warning_mode"}, {"starttime", "start_time"}, {"endtime", "end_time"},
                {"administrativearea", "administrative_area"}, {"administrativecode", "administrative_code"},
                {"geofencerepeat", "geofence_repeat"}, {"geofencename", "geofence_name"}, {"center", "center"},
                {"centeraddress", "center_address"}, {"vehiclejson", "vehicle_json"}};
        for (String[] n : names) {
            if (!c.str(n[0]).isEmpty()) {
                fence.put(n[1], "vehiclejson".equals(n[0]) ? decode(c.str(n[0])) : c.str(n[0]));
            }
        }
        if (!c.str("radius").isEmpty()) {
            fence.put("radius", c.num("radius", 0));
        }
    }

    /** The app percent-escapes the cars' JSON (%22, %7b, %7d); the record keeps the JSON itself. */
    private static String decode(String escaped) {
        try {
            return URLDecoder.decode(escaped, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- traffic packages (billing: orders stay unpaid until a payment is confirmed, which never comes here) ----

    private static Object flowPackages(Call c) {
        Car car = c.car();
        return J.obj("packagesDesc", "流量包购买后立即生效", "residualFlow", String.format("%.2fM", car.remainDataMb),
                "simCode", car.sim, "packages", c.state.flowPackages);
    }

    private static Object createOrder(Call c) {
        Account a = c.account();
        Car car = c.car();
        String code = c.require("flowCode", "流量包");
        for (Map<String, Object> p : c.state.flowPackages) {
            if (code.equals(p.get("flowCode"))) {
                String sn = c.state.newId("SN" + TspState.millis() / 1000);
                a.trafficOrders.add(0, J.obj("orderSn", sn, "orderSN", sn, "orderId", sn, "userId", a.userId,
                        "simCode", car.sim, "iccId", "8986" + car.sim, "vinCode", car.vin,
                        "flowAmmount", p.get("flowAmount"), "productDesc", p.get("flowName"),
                        "ammount", Double.parseDouble((String) p.get("flowPrice")),
                        "orderTime", String.valueOf(TspState.millis()),
                        "orderState", "待支付", "payType", "", "tradeNo", "", "payImgUrl", "",
                        "_payState", "0", "_package", p));
                return J.obj("orderSn", sn);
            }
        }
        throw new ApiError("40001", "流量包不存在");
    }

    private static Object preOrder(Call c) {
        Map<String, Object> o = trafficOrder(c);
        Map<String, Object> p = new LinkedHashMap<>((Map<String, Object>) o.get("_package"));
        p.put("orderSn", o.get("orderSn"));
        p.put("orderPayType", J.list(
                J.obj("payType", "0", "payTypeName", "支付宝支付", "payImgUrl", "", "payCheck", true),
                J.obj("payType", "1", "payTypeName", "微信支付", "payImgUrl", "", "payCheck", false)));
        return p;
    }

    /** payType "0" Alipay (an order string for PayTask), "1" WeChat (a PayReq). */
    private static Object payOrder(Call c) {
        Map<String, Object> o = trafficOrder(c);
        String payType = c.require("payType", "支付方式");
        o.put("payType", payType);
        String sn = (String) o.get("orderSn");
        if ("0".equals(payType)) {
            return J.obj("aliPayResult", "app_id=2021000000009602&method=alipay.trade.app.pay&out_trade_no=" + sn
                    + "&total_amount=" + o.get("ammount") + "&sign=" + TspServer.sha256(sn));
        }
        return J.obj("wxPayResult", J.obj("appid", "wx0000000000009602", "partnerid", "9602",
                "prepayid", "wx" + sn, "noncestr", TspServer.sha256(sn).substring(0, 16),
                "timestamp", String.valueOf(TspState.millis() / 1000), "package", "Sign=WXPay",
                "sign", TspServer.sha256("wx" + sn)));
    }

    private static Map<String, Object> trafficOrder(Call c) {
        String sn = c.require("orderSn", "订单号");
        for (Map<String, Object> o : c.account().trafficOrders) {
            if (sn.equals(o.get("orderSn"))) {
                return o;
            }
        }
        throw new ApiError("40001", "订单不存在");
    }

    // ---- wallet and points ----

    private static Object pointsRecord(Call c) {
        Account a = c.account();
        Map<String, Object> out = TspState.page(a.points, c.num("pageNumber", 0), "pointStatement");
        out.putAll(J.obj("myPoint", String.valueOf(points(a)), "myPointUnit", "分", "allNum", String.valueOf(a.points.size()),
                "integralPro", "积分可在保养维修时抵扣", "integralUse", "100积分抵扣1元"));
        return out;
    }

    private static Object walletRecord(Call c) {
        Account a = c.account();
        Map<String, Object> out = TspState.page(a.wallet, c.num("pageNumber", 0), "walletStatement");
        out.putAll(J.obj("myWallet", String.valueOf(ServiceHandlers.wallet(a)), "myWalletUnit", "元",
                "allNum", String.valueOf(a.wallet.size()), "subsidizedPro", "燃油补贴可在维修保养时抵扣",
                "subsidizedUse", "每单最多抵扣50元"));
        return out;
    }

    static int points(Account a) {
        int sum = 0;
        for (Map<String, Object> p : a.points) {
            sum += Integer.parseInt((String) p.get("points"));
        }
        return sum;
    }
}
