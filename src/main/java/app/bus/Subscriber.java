package app.bus;

import app.rx.DisposableObserver;

import kotlin.jvm.functions.Function1;
import kotlin.Metadata;

/**
 * Forwards each received event to the subscribed callback.
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\u0010\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\b\n\u0018\u00002\b\u0012\u0004\u0012\u00028\u00000\u0001J\u0017\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0002\u001a\u00028\0H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006", d2 = {"d/g/b/d/r$a", "Ld/g/b/d/w/b;", "t", "Lf/k2;", "onNext", "(Ljava/lang/Object;)V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class Subscriber extends DisposableObserver {

    public final Function1 callback;

    public Subscriber(Function1 function) {
        callback = function;
    }

    @Override
    public void onNext(Object t) {
        callback.invoke(t);
    }
}
