/* Stand-in for Realm's RealmObject (io.realm): the base of stored model classes; see Realm. */
package io.realm;

public abstract class RealmObject {
}
