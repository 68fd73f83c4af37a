package app.bus;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.ObservableSource;
import io.reactivex.CompletableSource;
import io.reactivex.Scheduler;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.Executors;

/**
 * Transformers that subscribe on a worker scheduler and observe on the main thread.
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b \u0010!J\u001f\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u0003\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u001f\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u0003\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0005J\u001f\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u0003\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0007\u0010\u0005J\u001f\u0010\t\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\t\u0010\nJ\u001f\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u000b\u0010\nJ\u001f\u0010\f\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\f\u0010\nJ\u001f\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u001f\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0010\u0010\u000fJ\u001f\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0011\u0010\u000fJ)\u0010\u0014\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u00022\b\b\u0002\u0010\u0013\u001a\u00020\u0012\u00a2\u0006\u0004\b\u0014\u0010\u0015J\r\u0010\u0017\u001a\u00020\u0016\u00a2\u0006\u0004\b\u0017\u0010\u0018J\r\u0010\u0019\u001a\u00020\u0016\u00a2\u0006\u0004\b\u0019\u0010\u0018J\r\u0010\u001a\u001a\u00020\u0016\u00a2\u0006\u0004\b\u001a\u0010\u0018J\u001f\u0010\u001c\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u001b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u001f\u0010\u001e\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u001b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u001e\u0010\u001dJ\u001f\u0010\u001f\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u001b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u001f\u0010\u001d\u00a8\u0006\"", d2 = {
        "Ld/g/b/d/s;", "", "U", "Le/a/r0;", "T", "()Le/a/r0;", "R", "V", "Le/a/z;", "E", "()Le/a/z;", "C", "G", "Le/a/h0;", "K", "()Le/a/h0;", "I", "M", "", "poolNum", "O", "(I)Le/a/h0;", "Le/a/j;", "c", "()Le/a/j;", "a", "e", "Le/a/r;", "i", "()Le/a/r;", "g", "k", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class Schedulers {

    @NotNull
    public static final Schedulers INSTANCE = new Schedulers();

    private Schedulers() {
    }

    private static final MaybeSource computationToMainMaybe(io.reactivex.Maybe upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final MaybeSource ioToMainMaybe(io.reactivex.Maybe upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final MaybeSource newThreadToMainMaybe(io.reactivex.Maybe upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final ObservableSource computationToMainObservable(Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final ObservableSource ioToMainObservable(Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final ObservableSource newThreadToMainObservable(Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static io.reactivex.ObservableTransformer fixedPoolToMainObservableTransformerDefault(Schedulers schedulers, int poolNum, int mask, Object marker) {
        if ((mask & 1) != 0) {
            poolNum = 3;

        }
        return schedulers.fixedPoolToMainObservableTransformer(poolNum);
    }

    private static final ObservableSource fixedPoolToMainObservable(int poolNum, Observable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.from(Executors.newFixedThreadPool(poolNum));
        Intrinsics.checkNotNullExpressionValue(scheduler, "from(Executors.newFixedThreadPool(poolNum))");

        try {
            return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        } finally {
            scheduler.shutdown();
        }
    }

    private static final SingleSource computationToMainSingle(io.reactivex.Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final SingleSource ioToMainSingle(io.reactivex.Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final SingleSource newThreadToMainSingle(io.reactivex.Single upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final CompletableSource computationToMainCompletable(Completable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final CompletableSource ioToMainCompletable(Completable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final CompletableSource newThreadToMainCompletable(Completable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final org.reactivestreams.Publisher computationToMainFlowable(Flowable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final org.reactivestreams.Publisher ioToMainFlowable(Flowable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static final org.reactivestreams.Publisher newThreadToMainFlowable(Flowable upstream) {
        Intrinsics.checkNotNullParameter(upstream, "upstream");
        return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    @NotNull
    public final <U> io.reactivex.ObservableTransformer<U, U> fixedPoolToMainObservableTransformer(final int poolNum) {
        return (upstream) -> {
            return fixedPoolToMainObservable(poolNum, upstream);
        };
    }

    @NotNull
    public final <U> MaybeTransformer<U, U> computationToMainMaybeTransformer() {
        return (upstream) -> {
            return computationToMainMaybe(upstream);
        };
    }

    @NotNull
    public final <U> MaybeTransformer<U, U> ioToMainMaybeTransformer() {
        return (upstream) -> {
            return ioToMainMaybe(upstream);
        };
    }

    @NotNull
    public final <U> MaybeTransformer<U, U> newThreadToMainMaybeTransformer() {
        return (upstream) -> {
            return newThreadToMainMaybe(upstream);
        };
    }

    @NotNull
    public final <U> io.reactivex.ObservableTransformer<U, U> computationToMainObservableTransformer() {
        return (upstream) -> {
            return computationToMainObservable(upstream);
        };
    }

    @NotNull
    public final <U> io.reactivex.ObservableTransformer<U, U> ioToMainObservableTransformer() {
        return (upstream) -> {
            return ioToMainObservable(upstream);
        };
    }

    @NotNull
    public final <U> io.reactivex.ObservableTransformer<U, U> newThreadToMainObservableTransformer() {
        return (upstream) -> {
            return newThreadToMainObservable(upstream);
        };
    }

    @NotNull
    public final <U> SingleTransformer<U, U> computationToMainSingleTransformer() {
        return (upstream) -> {
            return computationToMainSingle(upstream);
        };
    }

    @NotNull
    public final <U> SingleTransformer<U, U> ioToMainSingleTransformer() {
        return (upstream) -> {
            return ioToMainSingle(upstream);
        };
    }

    @NotNull
    public final <U> SingleTransformer<U, U> newThreadToMainSingleTransformer() {
        return (upstream) -> {
            return newThreadToMainSingle(upstream);
        };
    }

    @NotNull
    public final CompletableTransformer computationToMainCompletableTransformer() {
        return (upstream) -> {
            return computationToMainCompletable(upstream);
        };
    }

    @NotNull
    public final CompletableTransformer ioToMainCompletableTransformer() {
        return (upstream) -> {
            return ioToMainCompletable(upstream);
        };
    }

    @NotNull
    public final CompletableTransformer newThreadToMainCompletableTransformer() {
        return (upstream) -> {
            return newThreadToMainCompletable(upstream);
        };
    }

    @NotNull
    public final <U> io.reactivex.FlowableTransformer<U, U> computationToMainFlowableTransformer() {
        return (upstream) -> {
            return computationToMainFlowable(upstream);
        };
    }

    @NotNull
    public final <U> io.reactivex.FlowableTransformer<U, U> ioToMainFlowableTransformer() {
        return (upstream) -> {
            return ioToMainFlowable(upstream);
        };
    }

    @NotNull
    public final <U> io.reactivex.FlowableTransformer<U, U> newThreadToMainFlowableTransformer() {
        return (upstream) -> {
            return newThreadToMainFlowable(upstream);
        };
    }
}
