/*
 * Drives the geofence flow for one new account: it registers and starts a session, adds a radius
 * fence through StringModel, lists the account's fences through CarFenceModel, then deletes the
 * listed fence by its record id and lists again. The fences helper builds the list parameters from
 * the session's user code and the user's id. It therefore has to run after startSession, and it
 * reflects the server's state at the moment of each call.
 */
package com.fendatix.tspmobile.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendatix.tspmobile.bean.CarFenceListItemBean;
import com.fendatix.tspmobile.bean.LoginResultBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.server.TspServer;
import com.fendatix.tspmobile.ui.mine.activity.CarFenceListActivity;
import com.fendatix.tspmobile.ui.mine.model.CarFenceModel;
import com.fendatix.tspmobile.ui.mine.model.StringModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MineApiService through the geofence models: a fence added is listed, and after a delete (which must
 * call the delete endpoint) the list no longer has it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineApiServiceTest {

    @BeforeClass
    public static void start() {
        TspServer.start();
    }

    /**
     * Awaits the geofence list for this user, with 0 as the page argument, and returns only the
     * geofences list from the reply.
     */
    private static List<CarFenceListItemBean.GeofencesBean> fences(LoginResultBean user) {
        return Api.await(new CarFenceModel().requestGeofences(
                CarFenceListActivity.buildPageParams(AppConstants.currentValueAlt, user.user_id, 0))).geofences;
    }

    @Test
    public void anAddedFenceIsListedUntilDeleted() {
        LoginResultBean user = Api.register("13800000025", "abc12345");
        Api.startSession(user);

        // CarFenceUniversalInfoActivity.saveNewFence: a 500 m radius fence, on, every day, all day.
        Map<String, Object> add = new HashMap<>();
        add.put("userCode", AppConstants.currentValueAlt);
        add.put("geofencemode", "0");
        add.put("effectflag", "1");
        add.put("radius", "500");
        add.put("warningmode", "0");
        add.put("starttime", "00:00");
        add.put("endtime", "23:59");
        add.put("geofencerepeat", "每天");
        add.put("geofencename", "公司");
        add.put("center", "120.1551,30.2741");
        add.put("centeraddress", "杭州市西湖区");
        add.put("userid", user.user_id);
        add.put("vehiclejson", "[]");
        assertEquals("添加成功", Api.await(new StringModel().requestAddFence(add)));

        // A new account starts with no fences, so exactly one row shows the add reached the
        // server; the radius sent as the string "500" comes back as the int 500.
        List<CarFenceListItemBean.GeofencesBean> listed = fences(user);
        assertEquals(1, listed.size());
        CarFenceListItemBean.GeofencesBean fence = listed.get(0);
        assertEquals("公司", fence.geofence_name);
        assertEquals(500, fence.radius);
        assertEquals("杭州市西湖区", fence.center_address);

        // CarFenceListActivity.buildRecordParams
        Map<String, Object> delete = new HashMap<>();
        delete.put("userCode", AppConstants.currentValueAlt);
        // The delete is keyed by the record id the server gave in the list, not by the fence's
        // name.
        delete.put("recordid", fence.record_id);
        assertEquals("删除成功", Api.await(new CarFenceModel().requestGeofenceDelete(delete)));
        assertTrue(fences(user).isEmpty());
    }
}
