/*
 * Passes a Single's success to the overridable onResult; subscriptions and errors are ignored, so
 * a failed Single ends without any call.
 */
package app.rx;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** A SingleObserver that hands the result to onResult and drops errors. */
public class ResultCallback<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
        onResult(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    public void onResult(T result) {
    }
}
