/*
 * Observer base with an empty onNext; the other events are left to app.rx.DisposableObserver.
 */
package app.net.list;

import app.rx.DisposableObserver;

/** An observer that ignores every item unless a subclass overrides onNext. */
public class BaseObserver<T> extends DisposableObserver<T> {
    @Override
    public void onNext(T t) {
    }
}
