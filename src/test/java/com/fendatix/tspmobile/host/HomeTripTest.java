/*
 * Checks Home's trip card for a car owner created by owner(), using the two seeded trips. One test
 * picks the month of the newest trip with the wheel picker and reads the month label and distance
 * total. One swipes away a trip and reopens the list to see it stay gone. One opens a trip's
 * replay and parses phone.dump() for times, distance and map markers.
 */
package com.fendatix.tspmobile.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fendatix.tspmobile.R;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.YearMonth;

/**
 * The car's trips (Home's trip card). A car comes with two trips: 18.6 km (35 minutes) a day and two
 * hours ago, and 21.3 km (50 minutes) three days ago.
 */
public class HomeTripTest extends AppJobTest {

    @Test
    public void pickingTheMonthOfTheLatestTripShowsItsTotal() {
        owner("13916000201", A12);
        // Twenty-six hours back is the newest trip's time, so this is the month it falls in.
        YearMonth latest = YearMonth.from(LocalDateTime.now().minusHours(26));
        boolean bothInIt = latest.equals(YearMonth.from(LocalDateTime.now().minusDays(3)));
        // Column 0 takes the year and column 1 the zero-padded month: March becomes "03".
        phone.click("行车轨迹").click("选择月份").pick(0, String.valueOf(latest.getYear()))
                .pick(1, String.format("%02d", latest.getMonthValue())).click("确定");
        assertEquals(latest.toString(), text(R.id.tv_cartrace_Month));
        // Totals are cut to whole km: 18.6 + 21.3 = 39.9 shows as "39km" when both trips share the
        // month, and 18.6 alone as "18km".
        assertEquals(bothInIt ? "39km" : "18km", text(R.id.tv_car_totalmiles));
    }

    @Test
    public void aDeletedTripIsGoneAfterAReload() {
        owner("13916000202", B11G);
        // The left swipe on the first row, the newer 18.6 km trip, uncovers its 删除 button.
        phone.click("行车轨迹").swipe("swipe_layout", "left").click("删除");
        // Leaving and reopening the trip list loads it again, so what is shown after comes from
        // the server rather than the old list.
        phone.back().click("行车轨迹");
        assertFalse(shows("18km") || shows("35分钟"));
        assertTrue(shows("21km") && shows("50分钟"));
    }

    @Test
    public void aTripReplaysWithItsTimeAndDistanceOnTheMap() {
        owner("13916000203", A16);
        phone.click("行车轨迹").click("tv_car_start");
        String replay = phone.dump();
        assertTrue(replay.contains("行驶时长 | 35分钟 | 行驶里程 | 18km"));
        assertTrue(replay.matches(".*出发时间 \\| \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\| 到达时间.*"));
        assertTrue(replay.matches(".*\\[map\\] .*marker .*marker .*polyline \\d+ points.*"));
    }

    /** The first shown view with this id. */
    private String text(int id) {
        // The cast assumes the view with this id in the current activity is a TextView.
        return ((TextView) phone.current().findViewById(id)).getText().toString();
    }
}
