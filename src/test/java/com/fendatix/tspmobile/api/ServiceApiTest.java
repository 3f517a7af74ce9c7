/*
 * Registers a new user and binds the car read from a licence picture. It then fetches the
 * violation screen's bound-car list with the session user code and 0, and checks the listed car
 * against the bind reply.
 */
package com.fendatix.tspmobile.api;

import static org.junit.Assert.assertEquals;

import com.fendatix.tspmobile.bean.UserImgVerifyBean;
import com.fendatix.tspmobile.bean.ViolationListBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.server.TspServer;
import com.fendatix.tspmobile.ui.service.activity.ViolationListActivity;
import com.fendatix.tspmobile.ui.service.d.ViolationListRemote;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ServiceApi through ViolationListRemote: the bound-car list shows the car the user just bound. */
@RunWith(RobolectricTestRunner.class)
public class ServiceApiTest {

    @BeforeClass
    public static void start() {
        TspServer.start();
    }

    @Test
    public void theBoundCarListShowsTheBoundCarAsDefault() {
        Api.startSession(Api.register("13800000024", "abc12345"));
        // The bind reply supplies the VIN and plate to expect, so the test does not hard-code what
        // the picture yields.
        UserImgVerifyBean bound = Api.bindCar("launch/licence-b11g.png");

        ViolationListBean list = Api.await(new ViolationListRemote().fetchViolationList(
                ViolationListActivity.buildParams(AppConstants.currentValueAlt, 0)));
        assertEquals("13800000024", list.mobile);
        assertEquals(1, list.vehicles.size());
        ViolationListBean.VehiclesBean car = list.vehicles.get(0);
        assertEquals(bound.VIN_code, car.VIN_code);
        assertEquals(bound.plate_number, car.plate_number);
        // The only bound car is expected to carry default_flag "1".
        assertEquals("1", car.default_flag);
    }
}
