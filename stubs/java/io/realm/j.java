/* Stand-in for Realm's static setup calls under their obfuscated name (io.realm.j). */
package io.realm;

public class j {

    /** Realm.setDefaultConfiguration */
    public static void d(RealmConfiguration configuration) {
        Realm.defaultConfiguration = configuration;
    }
}
