/* Stand-in for Realm's RealmResults (io.realm, obfuscated member names): a list of query results; see Realm. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(Collection<E> objects) {
        super(objects);
    }

    /** sort: new results ordered by the field (nulls first when ascending). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> a(String field, Sort order) {
        Comparator<E> byField = Comparator.comparing(o -> (Comparable) Realm.get(o, field),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort(order == Sort.DESCENDING ? byField.reversed() : byField);
        return sorted;
    }
}
