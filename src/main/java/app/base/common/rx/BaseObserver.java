/*
 * Lets a subscriber override only the callbacks it needs; an error that reaches the default
 * onError is dropped without any report.
 */
package app.base.common.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** An Observer whose callbacks do nothing until overridden. */
public class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
