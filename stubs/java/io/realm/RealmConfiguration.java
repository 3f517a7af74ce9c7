/* Stand-in for Realm's RealmConfiguration (io.realm): names the database; the in-memory store of this
   stand-in is one for the whole process, whatever the name. */
package io.realm;

public class RealmConfiguration {

    private String name = "default.realm";

    public RealmConfiguration() {
    }

    /** Sets the database file name; returns this configuration. */
    public RealmConfiguration name(String name) {
        this.name = name;
        return this;
    }
}
