package com.fendatix.commons.baserx;

import java.util.concurrent.ConcurrentHashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds one owner's subscriptions, and joins the process-wide event bus: post(tag, content) from
 * any instance or thread reaches every on(tag, ...) listener, on the main thread.
 */
public class RxManager {

    /** The bus: one subject per tag, shared by the whole process. */
    private static final ConcurrentHashMap<Object, Subject<Object, Object>> BUS = new ConcurrentHashMap<>();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Listens for events posted under eventName until clear(). */
    public void on(String eventName, Action1<Object> action) {
        subscriptions.add(subject(eventName).observeOn(AndroidSchedulers.mainThread()).subscribe(action));
    }

    /** Sends content to every listener of tag. */
    public void post(Object tag, Object content) {
        subject(tag).onNext(content);
    }

    public void add(Subscription m) {
        subscriptions.add(m);
    }

    /** Unsubscribes m and forgets it. */
    public void remove(Subscription m) {
        subscriptions.remove(m);
    }

    /** Unsubscribes this manager's listeners and subscriptions; the manager stays usable. */
    public void clear() {
        subscriptions.clear();
    }

    private static Subject<Object, Object> subject(Object tag) {
        Subject<Object, Object> subject = BUS.get(tag);
        if (subject == null) {
            Subject<Object, Object> created = PublishSubject.<Object>create().toSerialized();
            subject = BUS.putIfAbsent(tag, created);
            if (subject == null) {
                subject = created;
            }
        }
        return subject;
    }
}
