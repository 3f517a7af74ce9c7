/*
 * Saves three destination rows through AddressHistoryDao, two of them for the same place with
 * different times, then reads them back with the query SearchDestinationActivity uses and clears
 * them. The deleteAll at the start keeps rows already in the default Realm out of the counts, and
 * the one at the end checks that clearing leaves the query empty.
 */
package com.fendatix.tspmobile.database.database;

import static org.junit.Assert.assertEquals;

import com.fendatix.tspmobile.bean.AddressHistoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

@RunWith(RobolectricTestRunner.class)
public class AddressHistoryDaoTest {

    private static AddressHistoryBean place(String name, String lat, String lon, long time) {
        AddressHistoryBean bean = new AddressHistoryBean();
        bean.setAddress(name);
        bean.setLat(lat);
        bean.setLon(lon);
        bean.setAddtime(time);
        bean.setModtime(time);
        bean.setStatus(1);
        return bean;
    }

    /** The destination history as SearchDestinationActivity queries it. */
    private static RealmResults<AddressHistoryBean> history() {
        return Realm.getDefaultInstance().where(AddressHistoryBean.class).a("status", Integer.valueOf(1)).g().a("addtime", Sort.DESCENDING);
    }

    @Test
    public void historyIsNewestFirstWithOneRowPerPlace() {
        AddressHistoryDao.deleteAll();
        AddressHistoryDao.save(place("西湖", "30.25", "120.15", 1000));
        AddressHistoryDao.save(place("东站", "30.29", "120.21", 2000));
        // Same name and coordinates as the first save: expecting two rows means the DAO keeps one
        // row per place, and this row's addtime 3000 puts it ahead of 东站's 2000.
        AddressHistoryDao.save(place("西湖", "30.25", "120.15", 3000));

        RealmResults<AddressHistoryBean> rows = history();
        assertEquals(2, rows.size());
        assertEquals("西湖", rows.get(0).getAddress());
        assertEquals(3000, rows.get(0).getAddtime());
        assertEquals("东站", rows.get(1).getAddress());

        AddressHistoryDao.deleteAll();
        assertEquals(0, history().size());
    }
}
