package com.dorberix.tapp.ui.news.utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * An event bus between screens. Every posted event is also kept as the latest of its class, so a
 * screen that subscribes later still gets it first.
 */
public class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    /**
     * Serialized so that posts from several threads reach subscribers one at a time.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());
    private final Map<Class<?>, Object> stickyEvents = new HashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        synchronized (stickyEvents) {
            // There is one slot per exact class, so a later post replaces the earlier one. A
            // subclass event is stored under its own class and is not found by a supertype lookup.
            // A null event throws here.
            stickyEvents.put(event.getClass(), event);
        }
        bus.onNext(event);
    }

    /** The latest event of this class posted so far, if any, then every one posted from now on. */
    public <T> Observable<T> toObservableSticky(final Class<T> eventType) {
        synchronized (stickyEvents) {
            Observable<T> events = bus.ofType(eventType);
            // The latest event is read under the same lock that post writes it with.
            Object sticky = stickyEvents.get(eventType);
            if (sticky == null) {
                return events;
            }
            return events.mergeWith(Observable.just(eventType.cast(sticky)));
        }
    }
}
