package app.bus;

import app.rx.DisposableObserver;

import e.a.b0;
import e.a.g1.e_2;
import e.a.g1.i_2;
import e.a.j0;
import e.a.s0.d.a_2;

import f.c3.v.l_2;
import f.c3.w.k0;
import f.h0;
import f.k2;
import f.s2.x;

import j.c.a.d_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus on a serialized subject; subscriptions are grouped by owner class so they can be disposed together.
 */
@h0(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010%\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b$\u0010%JK\u0010\u000b\u001a\u00020\u0007\"\u0004\b\0\u0010\u00022\b\u0010\u0003\u001a\u0004\u0018\u00010\u00012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u00042\u0012\u0010\b\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u00070\u00062\b\b\u0002\u0010\n\u001a\u00020\tH\u0002\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0015\u0010\u000e\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u0001\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\r\u0010\u0011\u001a\u00020\u0010\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0013\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00010\u0013\u00a2\u0006\u0004\b\u0014\u0010\u0015J'\u0010\u0016\u001a\b\u0012\u0004\u0012\u00028\u00000\u0013\"\u0004\b\0\u0010\u00022\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004\u00a2\u0006\u0004\b\u0016\u0010\u0017J?\u0010\u0018\u001a\u00020\u0007\"\u0004\b\0\u0010\u00022\b\u0010\u0003\u001a\u0004\u0018\u00010\u00012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u00042\u0012\u0010\b\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\u0004\b\u0018\u0010\u0019J\u0015\u0010\u001a\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u0001\u00a2\u0006\u0004\b\u001a\u0010\u000fR0\u0010\u001f\u001a\u001c\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0004\u0012\u000e\u0012\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u001d0\u001c0\u001b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0018\u0010\u001eR$\u0010#\u001a\u0010\u0012\f\u0012\n !*\u0004\u0018\u00010\u00010\u00010 8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\"\u00a8\u0006&", d2 = {
        "Ld/g/b/d/r;", "", "T", "owner", "Ljava/lang/Class;", "clazz", "Lkotlin/Function1;", "Lf/k2;", "method", "Le/a/j0;", "scheduler", "d", "(Ljava/lang/Object;Ljava/lang/Class;Lf/c3/v/l;Le/a/j0;)V", "obj", "b", "(Ljava/lang/Object;)V", "", "a", "()Z", "Le/a/b0;", "f", "()Le/a/b0;", "g", "(Ljava/lang/Class;)Le/a/b0;", "c", "(Ljava/lang/Object;Ljava/lang/Class;Lf/c3/v/l;)V", "h", "", "", "Ld/g/b/d/w/b;", "Ljava/util/Map;", "ownerObservers", "Le/a/g1/i;", "kotlin.jvm.PlatformType", "Le/a/g1/i;", "bus", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class EventBus {

    @d_2
    public static final EventBus INSTANCE = new EventBus();
    @d_2
    private static final i_2<Object> bus;
    @d_2
    private static final Map<Class<?>, List<DisposableObserver<?>>> ownerObservers;

    static {
        i_2 subject = e_2.o8().m8();
        k0.o(subject, "create<Any>().toSerialized()");
        bus = subject;
        ownerObservers = new LinkedHashMap();
    }

    private EventBus() {
    }

    private final <T> void subscribeInternal(Object owner, Class<T> clazz, l_2<? super T, k2> method, j0 scheduler) {
        b0<T> observable = bus.e4(clazz).b4(scheduler);
        final Subscriber subscriber = new Subscriber(method);
        // A Class owner is used as the key itself, any other owner by its class
        Class key = owner instanceof Class ? (Class) owner : owner == null ? null : owner.getClass();
        if (key != null) {
            Map map = ownerObservers;
            List list = (List) map.get(key);
            Boolean bool = list == null ? null : Boolean.valueOf(list.add(subscriber));
            if (bool == null) {
                map.put(key, x.P(subscriber));
            }
        }
        k2 unit = k2.a;
        observable.c(subscriber);
    }

    public static void subscribeInternalDefault(EventBus eventBus, Object owner, Class clazz, l_2 method, j0 scheduler, int mask, Object marker) {
        if ((mask & 8) != 0) {
            scheduler = e.a.f1.b_2.a();

            k0.o(scheduler, "computation()");
        }
        eventBus.subscribeInternal(owner, clazz, method, scheduler);
    }

    public final boolean hasObservers() {
        return bus.k8();
    }

    public final void post(@d_2 Object obj) {
        k0.p(obj, "obj");
        bus.onNext(obj);
    }

    public final <T> void subscribe(@j.c.a.e_2 Object owner, @d_2 Class<T> cls, @d_2 l_2<? super T, k2> method) {
        k0.p(cls, "clazz");
        k0.p(method, "method");
        j0 scheduler = a_2.c();
        k0.o(scheduler, "mainThread()");
        subscribeInternal(owner, cls, method, scheduler);
    }

    @d_2
    public final b0<Object> toObservable() {
        return bus;
    }

    @d_2
    public final <T> b0<T> toObservable(@d_2 Class<T> cls) {
        k0.p(cls, "clazz");
        b0<T> observable = bus.e4(cls);
        k0.o(observable, "bus.ofType(clazz)");
        return observable;
    }

    public final void unsubscribe(@d_2 Object owner) {
        k0.p(owner, "owner");
        Class key = owner instanceof Class ? (Class) owner : owner.getClass();
        List<DisposableObserver<?>> list = ownerObservers.remove(key);
        if (list == null) {
            return;
        }
        Iterator<DisposableObserver<?>> it = list.iterator();
        while (it.hasNext()) {
            it.next().dispose();
        }
    }
}
