package com.fendatix.tspmobile.database.database;

import com.fendatix.tspmobile.bean.AddressHistoryBean;

import io.realm.Realm;

/**
 * Writes of the destination search history; the screen reads it with its own query.
 */
public class AddressHistoryDao {

    /**
     * Saves a picked place. A place is keyed by its position, so picking it again replaces its
     * row (with the new times) instead of adding a second one.
     */
    public static void save(AddressHistoryBean bean) {
        if (bean.getId() == null) {
            bean.setId(bean.getLat() + "," + bean.getLon());
        }
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(bean));
        realm.close();
    }

    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.delete(AddressHistoryBean.class));
        realm.close();
    }
}
