/*
 * No-op CompletableObserver: a subclass overrides only the events it needs, and errors are
 * otherwise swallowed.
 */
package app.rx

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

/**
 * Observes a download's Completable; each event does nothing unless overridden.
 */
open class DownloadCallbackAdapter : CompletableObserver {
    override fun onSubscribe(d: Disposable) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {}
}
