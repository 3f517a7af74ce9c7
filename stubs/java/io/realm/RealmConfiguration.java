/* Stand-in for Realm's RealmConfiguration (io.realm): names the database; the in-memory store of this
   stand-in is one for the whole process, whatever the name. */
package io.realm;

public class RealmConfiguration {

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        /** Sets the database file name; returns this builder. */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
