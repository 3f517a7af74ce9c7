/*
 * Hands navigation off to external map apps by building each app's URI scheme and starting a VIEW
 * intent pinned to that app's package. showNavigationDialog ties these together: it checks which
 * of the three packages are present with isAppInstalled and shows a bottom sheet listing only
 * those. On a tap, it converts the shared policy code with toBaiduMode or toTencentMode and calls
 * the matching route method. Coordinates for the Baidu route go through convertCoordinate first,
 * while convertLatLng relies on the Amap SDK converter instead. The class also turns distances and
 * second counts into display text.
 */
package com.fendatix.tspmobile.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;
import com.fendatix.tspmobile.R;
import com.fendatix.tspmobile.app.AppApplication;

import java.io.File;
import java.net.URISyntaxException;

/**
 * 地图导航工具
 * <p>
 * 通过地图 APP 来启动APP的导航功能
 */
public class MapNavigator {

    public static final String M_UNIT = "米";

    public static final String KM_UNIT = "公里";

    /**
     * Pi scaled by 3000/180; convertCoordinate multiplies longitude and latitude by it inside the
     * sine and cosine of its small perturbation terms.
     */
    private static double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 打开高德地图导航功能
     *
     * @param context    上下文
     * @param sourceApp  第三方调用应用名称
     * @param poiName    POI 名称
     * @param lat        纬度
     * @param lon        经度
     * @param dev        坐标系
     * @param style      路线规划方式
     */
    public static void openAmapNavi(Context context, String sourceApp,
                                    String poiName, String lat, String lon, String dev, String style) {
        // poiname is added only when non-empty; the remaining values are appended exactly as
        // given, with no URL encoding.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(sourceApp);
        if (!TextUtils.isEmpty(poiName)) {
            stringBuffer.append("&poiname=").append(poiName);
        }
        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // Setting the package makes the intent go only to that app. If the app is not installed,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        // showNavigationDialog hides the entries for packages that isAppInstalled reports missing.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 打开高德地图的路面规划功能
     *
     * @param context      上下文
     * @param sourceApp    第三方调用应用名称
     * @param sourceLat    起点纬度
     * @param sourceLon    起点经度
     * @param sourceName   起点名称
     * @param destLat      终点纬度
     * @param destLon      终点经度
     * @param destName     终点名称
     * @param destDev      起终点坐标系
     * @param destStyle    路线规划方式
     * @param busStyle     公交路线规划方式
     * @param showVehicles 是否展示实况车景
     */
    public static void openAmapRoute(Context context, String sourceApp,
                                     String sourceLat, String sourceLon, String sourceName,
                                     String destLat, String destLon, String destName,
                                     String destDev, String destStyle,
                                     String busStyle, String showVehicles) {
        // Every parameter is concatenated unconditionally, so an empty or null argument still
        // produces its key, e.g. "&sname=" or "&sname=null".
        String routeUrl = "androidamap://route?sourceApplication=" + sourceApp +
                "&slat=" + sourceLat +
                "&slon=" + sourceLon +
                "&sname=" + sourceName +
                "&dlat=" + destLat +
                "&dlon=" + destLon +
                "&dname=" + destName +
                "&dev=" + destDev +
                "&m=" + destStyle +
                "&t=" + busStyle +
                "&showType=" + showVehicles;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(routeUrl));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 启动百度地图导航(Native)
     *
     * @param context           上下文
     * @param start             起点
     * @param end               终点
     * @param type              路线规划方式(mode)
     * @param coordinateType    城市(region)
     * @param originCoordType   起点城市
     * @param destCoordiateType 终点城市
     * @param typeBaidu         坐标类型(coord_type)
     * @param naviType          缩放级别(zoom)
     * @param bdAppStyle        App标识，调用来源
     */
    public static void openBaiduMapIntent(Context context, String start, String end, String type,
                                          String coordinateType, String originCoordType, String destCoordiateType,
                                          String typeBaidu, String naviType, String bdAppStyle) {
        // Builds an intent: URI whose fragment after "#Intent" carries the scheme and package.
        // Origin, destination and mode are always present; region, origin_region,
        // destination_region, coord_type and zoom are added only when non-empty.
        StringBuffer sb = new StringBuffer("intent://map/direction?origin=");
        sb.append(start).append("&destination=").append(end)
                .append("&mode=").append(type);
        if (!TextUtils.isEmpty(coordinateType)) {
            sb.append("&region=").append(coordinateType);
        }
        if (!TextUtils.isEmpty(originCoordType)) {
            sb.append("&origin_region=").append(originCoordType);
        }
        if (!TextUtils.isEmpty(destCoordiateType)) {
            sb.append("&destination_region=").append(destCoordiateType);
        }
        if (!TextUtils.isEmpty(typeBaidu)) {
            sb.append("&coord_type=").append(typeBaidu);
        }
        if (!TextUtils.isEmpty(naviType)) {
            sb.append("&zoom=").append(naviType);
        }
        sb.append("&src=").append(bdAppStyle).append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
        String urlString = sb.toString();

        try {
            // Intent.getIntent parses the intent: URI into an Intent with the bdapp scheme and
            // package. A malformed string raises URISyntaxException, which is only printed, so no
            // activity starts.
            Intent intent = Intent.getIntent(urlString);
            context.startActivity(intent);
        } catch (URISyntaxException uriSyntaxException) {
            uriSyntaxException.printStackTrace();
        }
    }


    /**
     * 启动百度地图导航(Web)
     * 坐标先转换为百度坐标
     *
     * @param context 上下文
     * @param sLat    起始位置纬度
     * @param sLong   起始位置经度
     * @param dLat    目标位置纬度
     * @param dLong   目标位置经度
     * @param type    出行方式
     */
    public static void openBaiduMapRoute(Context context, double sLat, double sLong, double dLat, double dLong, String type){
        // convertCoordinate takes (longitude, latitude) and returns [0] longitude, [1] latitude,
        // so each point is written as [1],[0], that is latitude,longitude. Each point is converted
        // twice with identical results.
        String URI = "baidumap://map/direction?origin=" +
                convertCoordinate((double) sLong, (double) sLat)[1] + "," + convertCoordinate((double) sLong, (double) sLat)[0] +
                "&destination=" + convertCoordinate((double) dLong, (double) dLat)[1] + "," + convertCoordinate((double) dLong, (double) dLat)[0] + "&mode=" + type;
        Intent nativeIntent = new Intent("android.intent.action.VIEW", Uri.parse(URI));
        nativeIntent.setPackage("com.baidu.BaiduMap");
        context.startActivity(nativeIntent);
    }

    /**
     * 打开腾讯地图导航(Native)
     *
     * @param type     路线规划方式
     * @param fromName 出发点名称
     * @param fromLat  出发点纬度
     * @param fromLng  出发点经度
     * @param toName   目的地名
     * @param toLat    目的地纬度
     * @param toLng    目的地经度
     */
    public static void openTencentMapRoute(Context context, String type, String fromName, double fromLat, double fromLng, String toName, double toLat, double toLng){
        // Coordinates are sent unconverted, in latitude,longitude order, with Java's default
        // double formatting; the URI is also printed to standard output.
        String URI = "qqmap://map/routeplan?type=" + type +
                "&from=" + fromName +
                "&fromcoord=" + fromLat + "," + fromLng +
                "&to=" + toName +
                "&tocoord=" + toLat + "," + toLng;
        System.out.println("tencent-location:" + URI);
        Intent nativeIntent = new Intent("android.intent.action.VIEW", Uri.parse(URI));
        nativeIntent.setPackage("com.tencent.map");
        context.startActivity(nativeIntent);
    }

    /**
     * 判断地图应用是否已存在
     *
     * @param packageName 包名
     *
     * @return true 存在，false不存在
     */
    public static boolean isAppInstalled(String packageName) {
        // Presence is judged only by whether the directory /data/data/<packageName> exists;
        // PackageManager is not consulted.
        String path = "/data/data/" + packageName;
        File file = new File(path);
        return file.exists();
    }

    /**
     * 地图经纬度转换：将高德坐标转为百度坐标
     *
     * @param gg_lng 当前经度
     * @param gg_lat 当前纬度
     *
     * @return 百度坐标，[0] 为经度，[1] 为纬度
     */
    public static Double[] convertCoordinate(Double gg_lng, Double gg_lat) {
        Double[] ggloc = new Double[2];
        // Unboxing gg_lng or gg_lat throws NullPointerException if either is null.
        double x = gg_lng, y = gg_lat;
        // Treats longitude and latitude as x and y and adds a small sine-based term to the polar
        // radius and a cosine-based term to the angle. It then converts back to Cartesian form and
        // shifts by 0.0065 in longitude and 0.006 in latitude.
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        ggloc[0] = z * Math.cos(theta) + 0.0065D;
        ggloc[1] = z * Math.sin(theta) + 0.006D;
        return ggloc;
    }

    public static void showNavigationDialog(final Context context, final LatLng from, final LatLng to, final String policy) {
        //定义最外层弹出框整布局
        View view = LayoutInflater.from(context).inflate(R.layout.map_select_alert_dialog, null);
        //定义弹出框显示界面
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.ActionSheetDialogStyle).create();
        // show() comes before setContentView because AlertDialog installs its own layout when
        // first shown, and replacing the window content afterwards keeps the custom view. The
        // window attributes are also set after show(): full width, bottom gravity, and y 20, which
        // with bottom gravity lifts the sheet 20 pixels from the bottom edge.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.y = 20;
        window.setAttributes(lp);
        window.setContentView(view);
        window.setGravity(Gravity.BOTTOM);

        //绑定view的id
        TextView amapTv = (TextView) view.findViewById(R.id.tv_amap);
        TextView baiduMapTv = (TextView) view.findViewById(R.id.tv_baidumap);
        TextView tencentMapTv = (TextView) view.findViewById(R.id.tv_tencentmap);
        TextView cancelTv = (TextView) view.findViewById(R.id.tv_cancel);
        View lineView1 = view.findViewById(R.id.view_line_start);
        View lineView2 = view.findViewById(R.id.view_line_end);


        //设置显示可用的地图应用
        boolean amapInstalled = MapNavigator.isAppInstalled("com.autonavi.minimap");
        amapTv.setVisibility(amapInstalled ? View.VISIBLE : View.GONE);
        boolean baiduInstalled = MapNavigator.isAppInstalled("com.baidu.BaiduMap");
        baiduMapTv.setVisibility(baiduInstalled ? View.VISIBLE : View.GONE);
        boolean tencentInstalled = MapNavigator.isAppInstalled("com.tencent.map");
        tencentMapTv.setVisibility(tencentInstalled ? View.VISIBLE : View.GONE);

        // The first divider shows when the Amap entry and at least one other entry are visible;
        // the second shows only when both the Baidu and Tencent entries are visible. For example,
        // Amap and Tencent alone give first divider visible and second gone. With no app
        // installed, no branch touches the dividers, so they keep their layout visibility.
        if (amapInstalled) {
            if (baiduInstalled) {
                if (tencentInstalled) {
                    lineView2.setVisibility(View.VISIBLE);
                    lineView1.setVisibility(View.VISIBLE);
                } else {
                    lineView2.setVisibility(View.GONE);
                    lineView1.setVisibility(View.VISIBLE);
                }
            } else {
                if (tencentInstalled) {
                    lineView2.setVisibility(View.GONE);
                    lineView1.setVisibility(View.VISIBLE);
                } else {
                    lineView2.setVisibility(View.GONE);
                    lineView1.setVisibility(View.GONE);
                }
            }
        } else {
            if (baiduInstalled) {
                if (tencentInstalled) {
                    lineView2.setVisibility(View.VISIBLE);
                    lineView1.setVisibility(View.GONE);
                } else {
                    lineView2.setVisibility(View.GONE);
                    lineView1.setVisibility(View.GONE);

                }
            } else {
                if (tencentInstalled) {
                    lineView2.setVisibility(View.GONE);
                    lineView1.setVisibility(View.GONE);
                }
            }
        }


        amapTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates are stringified with default double formatting and passed
                // unconverted. dev and m are fixed at "0", policy is passed as the bus style t,
                // and showType is "1". The source name is empty, so the URI contains "&sname=".
                MapNavigator.openAmapRoute(context, "tspmobile", from.latitude+"", from.longitude+"", "", to.latitude+"", to.longitude+"", "目的地", "0", "0",policy,"1");
                // Each handler cancels the dialog after launching, so the sheet closes once a
                // choice is made.
                dialog.cancel();
            }
        });

        baiduMapTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LatLng values are passed latitude first, matching openBaiduMapRoute's parameter
                // order; the policy is translated to a Baidu mode word.
                MapNavigator.openBaiduMapRoute(context, from.latitude, from.longitude, to.latitude, to.longitude, toBaiduMode(policy));
                dialog.cancel();
            }
        });

        tencentMapTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigator.openTencentMapRoute(context, toTencentMode(policy), "", from.latitude, from.longitude, "目的地", to.latitude, to.longitude);
                dialog.cancel();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 定义转换策略
     * @param navPolicy  导航策略值
     *                   公交
     *                   1
     *                   驾车
     *                   2
     *                   步行
     *                   4
     * @return           百度地图页的策略值
     *                   公交 transit
     *                   驾车 driving
     *                   步行 walking
     */
    private static String toBaiduMode(String navPolicy){
        // Unknown policy values fall back to "walking", the same as "4"; a null navPolicy throws
        // NullPointerException because a switch on a null String does.
        String model = "walking";
        switch (navPolicy) {
            case "1":
                model = "transit";
                break;
            case "2":
                model = "driving";
                break;
            case "4":
                model = "walking";
                break;
        }
        return model;
    }

    /**
     * 定义转换策略
     * @param navPolicy  导航策略值
     *                   公交
     *                   1
     *                   驾车
     *                   2
     *                   步行
     *                   4
     * @return           腾讯地图页的策略值
     *                   公交 bus
     *                   驾车 drive
     *                   步行 walk
     */
    private static String toTencentMode(String navPolicy){
        // Unknown policy values fall back to "walk", the same as "4"; a null navPolicy throws
        // NullPointerException in the switch.
        String model = "walk";
        switch (navPolicy) {
            case "1":
                model = "bus";
                break;
            case "2":
                model = "drive";
                break;
            case "4":
                model = "walk";
                break;
        }
        return model;
    }

    /**
     * 检查已安装三方地图应用
     *
     * @return true 有地图应用，false 无地图应用
     */
    public static boolean hasMapApp() {
        // Checks the Amap, Baidu and Tencent packages in that order, stopping at the first one
        // found; the result is true if any is present.
        boolean flag = false;
        flag = MapNavigator.isAppInstalled("com.autonavi.minimap") ? true : false;
        if (!flag) {
            flag = MapNavigator.isAppInstalled("com.baidu.BaiduMap") ? true : false;
        }
        if (!flag) {
            flag = MapNavigator.isAppInstalled("com.tencent.map") ? true : false;
        }
        return flag;
    }

    /**
     * 转换高德地图经纬度
     *
     * @param baidLatLng 待转换坐标
     * @param _CoorType  原坐标类型
     *
     * @return 高德经纬度
     */
    public static LatLng convertLatLng(LatLng baidLatLng, String _CoorType) {
        // valueOf throws IllegalArgumentException when _CoorType is not the exact name of a
        // CoordinateConverter.CoordType constant, and NullPointerException when it is null.
        CoordinateConverter converter  = new CoordinateConverter(AppApplication.getAppContext());
        // 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.valueOf(_CoorType));
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(baidLatLng);
        // 执行转换操作
        LatLng desLatLng = converter.convert();
        return desLatLng;
    }

    /**
     * 格式化距离
     *
     * @param distance 距离
     *
     * @return 格式化的距离
     */
    public static String formatDistance(float distance) {
        String value;
        // Below 1000, the float's own string form gets "m", e.g. 500f gives "500.0m". Otherwise,
        // the kilometre value is cut, not rounded, to one decimal. For 1234f, the value is "1.234"
        // with the dot at index 1, so substring(0, 3) yields "1.2" and the result is "1.2km";
        // 1999f gives "1.9km". The literal units are used, not M_UNIT or KM_UNIT.
        if (distance < 1000) {
            value = distance + "m";
        } else {
            int index = String.valueOf(distance / 1000.0).indexOf(".");
            value = String.valueOf(distance / 1000.0).substring(0, index + 2) + "km";
        }
        return value;
    }

    /**
     * 格式化时间
     *
     * @param seconds 秒
     *
     * @return 格式化的时间
     */
    public static String formatSeconds(long seconds) {
        String value = "";
        // Exactly 3600 seconds is not above the threshold and falls to the minutes branch, giving
        // "60分钟". 3725 gives 1 hour and 125 / 60 = 2 minutes, "1小时2分钟", and 45 gives "45秒".
        // Leftover seconds are dropped in both the hour and minute branches.
        if (seconds > 3600) {
            long hours = seconds / 3600;
            value += hours + "小时";
            long minutes = (seconds % 3600) / 60;
            value += minutes + "分钟";
        } else if (seconds < 60) {
            value += seconds + "秒";
        } else {
            long minutes = seconds / 60;
            value += minutes + "分钟";
        }
        return value;
    }

}
