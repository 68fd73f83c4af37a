/*
 * Passes a Single's success to the overridable onNext; subscriptions and errors are dropped unless
 * a subclass overrides them, so failures pass silently.
 */
package app.kit.base.util.rx

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * A Single's observer that hands the value to onNext; each event does nothing unless overridden.
 */
open class SimpleSingleObserver<T : Any> : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(t: T) {
        onNext(t)
    }

    open fun onNext(t: T) {}

    override fun onError(e: Throwable) {}
}
