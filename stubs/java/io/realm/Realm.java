/* Stand-in for Realm (io.realm): a small in-memory database. Objects are kept per class in one static map
   for the process; queries read fields by reflection. Stored objects are copies of what was written. */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    /** A block of writes run by executeTransaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    static RealmConfiguration defaultConfiguration;
    private static final Map<Class<?>, List<RealmObject>> STORE = new HashMap<>();

    private Realm() {
    }

    /** A Realm on the store (the configuration set with j.d only names it). */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** A query over all stored objects of the class. */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        synchronized (STORE) {
            return new RealmQuery<>(new ArrayList<>((List<E>) objects(clazz)));
        }
    }

    /** copyFromRealm: detached copies of the objects, in order. */
    public <E extends RealmObject> List<E> c(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E o : objects) {
            copies.add(copy(o));
        }
        return copies;
    }

    /** Runs the writes in the block as one transaction (writers are serialized). */
    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    /**
     * Stores a copy of the object, replacing the stored object with the same @PrimaryKey value if
     * there is one; returns the stored copy.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        E stored = copy(object);
        synchronized (STORE) {
            List<RealmObject> list = objects(object.getClass());
            Field key = primaryKey(object.getClass());
            for (int i = 0; i < list.size(); i++) {
                if (key != null && Objects.equals(get(list.get(i), key), get(stored, key))) {
                    list.set(i, stored);
                    return stored;
                }
            }
            list.add(stored);
        }
        return stored;
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (STORE) {
            objects(clazz).clear();
        }
    }

    /** Nothing to release: the store stays in memory for the process. */
    public void close() {
    }

    private static List<RealmObject> objects(Class<?> clazz) {
        List<RealmObject> list = STORE.get(clazz);
        if (list == null) {
            list = new ArrayList<>();
            STORE.put(clazz, list);
        }
        return list;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    /** The instance fields of the class and its superclasses below RealmObject, made accessible. */
    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    /** The value of the named field of the object. */
    static Object get(Object object, String field) {
        for (Field f : fields(object.getClass())) {
            if (f.getName().equals(field)) {
                return get(object, f);
            }
        }
        throw new IllegalArgumentException("no field " + field + " in " + object.getClass().getName());
    }

    private static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A field-by-field copy, made with the class's no-argument constructor. */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getConstructor().newInstance();
            for (Field f : fields(object.getClass())) {
                f.set(copy, f.get(object));
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
