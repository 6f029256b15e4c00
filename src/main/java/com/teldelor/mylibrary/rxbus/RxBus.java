/*
 * Routes integer-coded events from send to annotated methods. send pushes an Event into one
 * serialized PublishSubject. register scans an object's public methods and subscribes one filtered
 * stream per @Subscribe method, and unRegister disposes that object's streams. Each registered
 * object owns one CompositeDisposable kept in the subscribers map, and register and unRegister are
 * both synchronized on the bus. Because the bus is a PublishSubject, a method receives only events
 * sent after it subscribed.
 */
package com.teldelor.mylibrary.rxbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Process-wide event bus: a sent code reaches the {@link Subscribe} methods of the registered objects with that code
 * whose parameters fit, the no-argument ones for send(code) and the one-argument ones for a payload of their type.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    /**
     * toSerialized lets send be called from several threads at once without overlapping onNext
     * calls.
     */
    private final Subject<Event> bus = PublishSubject.<Event>create().toSerialized();
    /**
     * Looked up through the subscriber's equals and hashCode, and holds a strong reference to it
     * until unRegister.
     */
    private final Map<Object, CompositeDisposable> subscribers = new HashMap<>();

    public static RxBus get() {
        return INSTANCE;
    }

    public void send(int code) {
        bus.onNext(new Event(code, null, false));
    }

    public void send(int code, Object payload) {
        bus.onNext(new Event(code, payload, true));
    }

    public synchronized void register(Object subscriber) {
        // Registering the same object again returns here, so its methods are never subscribed
        // twice.
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (Method method : subscriber.getClass().getMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            // Methods with two or more parameters are skipped. No-parameter methods take
            // send(code) and one-parameter methods take a payload.
            if (subscribe == null || method.getParameterTypes().length > 1) {
                continue;
            }
            Class<?>[] params = method.getParameterTypes();
            // Each event is tested on code and parameter shape. For example, send(5, "x") reaches
            // @Subscribe(code = 5) void f(String s), but not void g() or void h(Integer i).
            Observable<Event> events = bus.filter(e -> e.code == subscribe.code() && e.fits(params));
            // Any mode other than MAIN and NEW_THREAD adds no observeOn, so the method runs on the
            // thread that called send.
            if (subscribe.threadMode() == ThreadMode.MAIN) {
                events = events.observeOn(AndroidSchedulers.mainThread());
            } else if (subscribe.threadMode() == ThreadMode.NEW_THREAD) {
                events = events.observeOn(Schedulers.newThread());
            }
            // No error consumer is given, so an exception from invoke ends this method's
            // subscription and goes to RxJava's global error handling.
            disposables.add(events.subscribe(e -> invoke(method, subscriber, e)));
        }
        subscribers.put(subscriber, disposables);
    }

    public synchronized void unRegister(Object subscriber) {
        CompositeDisposable disposables = subscribers.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Unwraps InvocationTargetException so that the subscriber's own Exception or Error reaches
     * the stream instead of the reflective wrapper.
     */
    private static void invoke(Method method, Object subscriber, Event event) throws Exception {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, event.payload);
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) {
                throw (Exception) e.getCause();
            }
            throw (Error) e.getCause();
        }
    }

    private static class Event {
        final int code;
        final Object payload;
        final boolean hasPayload;

        Event(int code, Object payload, boolean hasPayload) {
            this.code = code;
            this.payload = payload;
            this.hasPayload = hasPayload;
        }

        /**
         * A no-argument method accepts only events without a payload. A one-argument method needs
         * a payload that is an instance of its parameter type, so a null payload fits nothing and
         * a primitive parameter such as int never matches.
         */
        boolean fits(Class<?>[] params) {
            if (params.length == 0) {
                return !hasPayload;
            }
            return hasPayload && params[0].isInstance(payload);
        }
    }
}
