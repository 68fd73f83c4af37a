package app.bus;

import app.rx.DisposableObserver;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus on a serialized subject; subscriptions are grouped by owner class so they can be disposed together.
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0L\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010%\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b$\u0010%JK\u0010\u000b\u001a\u00020\u0007\"\u0004\b\0\u0010\u00022\b\u0010\u0003\u001a\u0004\u0018\u00010\u00012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u00042\u0012\u0010\b\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u00070\u00062\b\b\u0002\u0010\n\u001a\u00020\tH\u0002\u00a2\u0006\u0004\b\u000b\u0010\fJ\u0015\u0010\u000e\u001a\u00020\u00072\u0006\u0010\r\u001a\u00020\u0001\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\r\u0010\u0011\u001a\u00020\u0010\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u0013\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00010\u0013\u00a2\u0006\u0004\b\u0014\u0010\u0015J'\u0010\u0016\u001a\b\u0012\u0004\u0012\u00028\u00000\u0013\"\u0004\b\0\u0010\u00022\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u0004\u00a2\u0006\u0004\b\u0016\u0010\u0017J?\u0010\u0018\u001a\u00020\u0007\"\u0004\b\0\u0010\u00022\b\u0010\u0003\u001a\u0004\u0018\u00010\u00012\f\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00000\u00042\u0012\u0010\b\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00020\u00070\u0006\u00a2\u0006\u0004\b\u0018\u0010\u0019J\u0015\u0010\u001a\u001a\u00020\u00072\u0006\u0010\u0003\u001a\u00020\u0001\u00a2\u0006\u0004\b\u001a\u0010\u000fR0\u0010\u001f\u001a\u001c\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u0004\u0012\u000e\u0012\f\u0012\b\u0012\u0006\u0012\u0002\b\u00030\u001d0\u001c0\u001b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0018\u0010\u001eR$\u0010#\u001a\u0010\u0012\f\u0012\n !*\u0004\u0018\u00010\u00010\u00010 8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\"\u00a8\u0006&", d2 = {
        "Ld/g/b/d/r;", "", "T", "owner", "Ljava/lang/Class;", "clazz", "Lkotlin/Function1;", "Lf/k2;", "method", "Le/a/j0;", "scheduler", "d", "(Ljava/lang/Object;Ljava/lang/Class;Lf/c3/v/l;Le/a/j0;)V", "obj", "b", "(Ljava/lang/Object;)V", "", "a", "()Z", "Le/a/b0;", "f", "()Le/a/b0;", "g", "(Ljava/lang/Class;)Le/a/b0;", "c", "(Ljava/lang/Object;Ljava/lang/Class;Lf/c3/v/l;)V", "h", "", "", "Ld/g/b/d/w/b;", "Ljava/util/Map;", "ownerObservers", "Le/a/g1/i;", "kotlin.jvm.PlatformType", "Le/a/g1/i;", "bus", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class EventBus {

    @NotNull
    public static final EventBus INSTANCE = new EventBus();
    @NotNull
    private static final Subject<Object> bus;
    @NotNull
    private static final Map<Class<?>, List<DisposableObserver<?>>> ownerObservers;

    static {
        Subject subject = PublishSubject.create().toSerialized();
        Intrinsics.checkNotNullExpressionValue(subject, "create<Any>().toSerialized()");
        bus = subject;
        ownerObservers = new LinkedHashMap();
    }

    private EventBus() {
    }

    private final <T> void subscribeInternal(Object owner, Class<T> clazz, Function1<? super T, Unit> method, Scheduler scheduler) {
        Observable<T> observable = bus.ofType(clazz).observeOn(scheduler);
        final Subscriber subscriber = new Subscriber(method);
        // A Class owner is used as the key itself, any other owner by its class
        Class key = owner instanceof Class ? (Class) owner : owner == null ? null : owner.getClass();
        if (key != null) {
            Map map = ownerObservers;
            List list = (List) map.get(key);
            Boolean bool = list == null ? null : Boolean.valueOf(list.add(subscriber));
            if (bool == null) {
                map.put(key, CollectionsKt.mutableListOf(subscriber));
            }
        }
        observable.subscribe(subscriber);
    }

    public static void subscribeInternalDefault(EventBus eventBus, Object owner, Class clazz, Function1 method, Scheduler scheduler, int mask, Object marker) {
        if ((mask & 8) != 0) {
            scheduler = io.reactivex.schedulers.Schedulers.computation();

            Intrinsics.checkNotNullExpressionValue(scheduler, "computation()");
        }
        eventBus.subscribeInternal(owner, clazz, method, scheduler);
    }

    public final boolean hasObservers() {
        return bus.hasObservers();
    }

    public final void post(@NotNull Object obj) {
        Intrinsics.checkNotNullParameter(obj, "obj");
        bus.onNext(obj);
    }

    public final <T> void subscribe(@org.jetbrains.annotations.Nullable Object owner, @NotNull Class<T> cls, @NotNull Function1<? super T, Unit> method) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Intrinsics.checkNotNullParameter(method, "method");
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(scheduler, "mainThread()");
        subscribeInternal(owner, cls, method, scheduler);
    }

    @NotNull
    public final Observable<Object> toObservable() {
        return bus;
    }

    @NotNull
    public final <T> Observable<T> toObservable(@NotNull Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "clazz");
        Observable<T> observable = bus.ofType(cls);
        Intrinsics.checkNotNullExpressionValue(observable, "bus.ofType(clazz)");
        return observable;
    }

    public final void unsubscribe(@NotNull Object owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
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
