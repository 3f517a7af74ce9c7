/* Stand-in for Realm's RealmQuery (io.realm, obfuscated member names): filters the stored objects of one
   class; see Realm. */
package io.realm;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final List<E> objects;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    /** equalTo: keeps the objects whose field equals the value. */
    public RealmQuery<E> a(String field, Integer value) {
        for (Iterator<E> it = objects.iterator(); it.hasNext(); ) {
            if (!Objects.equals(Realm.get(it.next(), field), value)) {
                it.remove();
            }
        }
        return this;
    }

    /** findAll */
    public RealmResults<E> g() {
        return new RealmResults<>(objects);
    }
}
