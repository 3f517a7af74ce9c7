package com.fendatix.tspmobile.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.fendatix.commons.baserx.ServerException;
import com.fendatix.tspmobile.bean.CarTraceListBean2;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.server.TspServer;
import com.fendatix.tspmobile.ui.home.activity.HomeCarTraceActivity2;
import com.fendatix.tspmobile.ui.home.model.TraceListRemote;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * HomeApi through TraceListRemote: with no session the envelope's error 10001 (which LoadingSubscriber
 * treats as the session ended) arrives as a ServerException; once logged in with a bound car, the
 * car's trips come back.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeApiTest {

    @BeforeClass
    public static void start() {
        TspServer.start();
    }

    @Test
    public void tripsNeedASessionAndThenListTheBoundCarsTrips() {
        try {
            Api.await(new TraceListRemote().loadDriveTrace(
                    HomeCarTraceActivity2.buildDriveTraceParams("13800000023", "", 0, "")));
            fail("trips were listed without a session");
        } catch (ServerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("10001 "));
        }

        Api.startSession(Api.register("13800000023", "abc12345"));
        Api.bindCar("launch/licence-b11g.png");
        CarTraceListBean2 trips = Api.await(new TraceListRemote().loadDriveTrace(HomeCarTraceActivity2
                .buildDriveTraceParams(AppConstants.currentValueAlt, AppConstants.cachedString, 0, "")));
        assertEquals(2, trips.drive_traces.size());
        // Newest first: yesterday's 18.6 km from 文三路, then the 21.3 km trip of three days ago.
        assertEquals("西湖区文三路", trips.drive_traces.get(0).start_position_name);
        assertEquals("18.6", trips.drive_traces.get(0).drive_kilometer);
        assertEquals("21.3", trips.drive_traces.get(1).drive_kilometer);
    }
}
