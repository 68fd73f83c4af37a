package app.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0003\n\u0002\b\n\b&\u0018\0*\u0004\b\0\u0010\u00012\b\u0012\u0004\u0012\u00028\u00000\u0002B\u0007\u00a2\u0006\u0004\b\u0013\u0010\tJ\u0017\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u000f\u0010\b\u001a\u00020\u0005H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ\u0017\u0010\f\u001a\u00020\u00052\u0006\u0010\u000b\u001a\u00020\nH\u0016\u00a2\u0006\u0004\b\f\u0010\rJ\r\u0010\u000e\u001a\u00020\u0005\u00a2\u0006\u0004\b\u000e\u0010\tR$\u0010\u0012\u001a\u0004\u0018\u00010\u00038\u0004@\u0004X\u0084\u000e\u00a2\u0006\u0012\n\u0004\b\u0006\u0010\u000f\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0004\u0010\u0007\u00a8\u0006\u0014", d2 = {"Ld/g/b/d/w/b;", "T", "Le/a/i0;", "Le/a/u0/c;", "d", "Lf/k2;", "a", "(Le/a/u0/c;)V", "onComplete", "()V", "", "e", "onError", "(Ljava/lang/Throwable;)V", "b", "Le/a/u0/c;", "c", "()Le/a/u0/c;", "disposable", "<init>", "apparch_release"}, k = 1, mv = {1, 5, 1})
public abstract class DisposableObserver<T> implements Observer<T> {
    @Nullable
    private Disposable disposable;

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        this.disposable = d;
    }

    public final void dispose() {
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            Disposable toDispose = this.disposable;
            if (toDispose != null) {
                toDispose.dispose();
            }
        }
    }

    @Nullable
    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable(@Nullable Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public void onComplete() {
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            Disposable toDispose = this.disposable;
            if (toDispose != null) {
                toDispose.dispose();
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "e");
        Disposable current = this.disposable;
        if (current != null && !current.isDisposed()) {
            Disposable toDispose = this.disposable;
            if (toDispose != null) {
                toDispose.dispose();
            }
        }
    }
}
