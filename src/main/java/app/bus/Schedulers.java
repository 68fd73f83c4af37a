package app.bus;

import e.a.b0;
import e.a.c_2;
import e.a.f1.b_2;
import e.a.g0;
import e.a.i_2;
import e.a.j0;
import e.a.j_2;
import e.a.l_2;
import e.a.q0;
import e.a.r0;
import e.a.s0.d.a_2;
import e.a.y;
import e.a.z;

import f.c3.w.k0;
import f.h0;

import j.c.a.d_2;

import java.util.concurrent.Executors;

/**
 * Transformers that subscribe on a worker scheduler and observe on the main thread.
 */
@h0(bv = {1, 0, 3}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b \u0010!J\u001f\u0010\u0004\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u0003\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u001f\u0010\u0006\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u0003\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0006\u0010\u0005J\u001f\u0010\u0007\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u0003\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0007\u0010\u0005J\u001f\u0010\t\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\t\u0010\nJ\u001f\u0010\u000b\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u000b\u0010\nJ\u001f\u0010\f\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\f\u0010\nJ\u001f\u0010\u000e\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u001f\u0010\u0010\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0010\u0010\u000fJ\u001f\u0010\u0011\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u0011\u0010\u000fJ)\u0010\u0014\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\r\"\u0004\b\0\u0010\u00022\b\b\u0002\u0010\u0013\u001a\u00020\u0012\u00a2\u0006\u0004\b\u0014\u0010\u0015J\r\u0010\u0017\u001a\u00020\u0016\u00a2\u0006\u0004\b\u0017\u0010\u0018J\r\u0010\u0019\u001a\u00020\u0016\u00a2\u0006\u0004\b\u0019\u0010\u0018J\r\u0010\u001a\u001a\u00020\u0016\u00a2\u0006\u0004\b\u001a\u0010\u0018J\u001f\u0010\u001c\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u001b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u001c\u0010\u001dJ\u001f\u0010\u001e\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u001b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u001e\u0010\u001dJ\u001f\u0010\u001f\u001a\u000e\u0012\u0004\u0012\u00028\0\u0012\u0004\u0012\u00028\u00000\u001b\"\u0004\b\0\u0010\u0002\u00a2\u0006\u0004\b\u001f\u0010\u001d\u00a8\u0006\"", d2 = {
        "Ld/g/b/d/s;", "", "U", "Le/a/r0;", "T", "()Le/a/r0;", "R", "V", "Le/a/z;", "E", "()Le/a/z;", "C", "G", "Le/a/h0;", "K", "()Le/a/h0;", "I", "M", "", "poolNum", "O", "(I)Le/a/h0;", "Le/a/j;", "c", "()Le/a/j;", "a", "e", "Le/a/r;", "i", "()Le/a/r;", "g", "k", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class Schedulers {

    @d_2
    public static final Schedulers INSTANCE = new Schedulers();

    private Schedulers() {
    }

    private static final y computationToMainMaybe(e.a.s upstream) {
        k0.p(upstream, "upstream");
        return upstream.t1(b_2.a()).R0(a_2.c());
    }

    private static final y ioToMainMaybe(e.a.s upstream) {
        k0.p(upstream, "upstream");
        return upstream.t1(b_2.d()).R0(a_2.c());
    }

    private static final y newThreadToMainMaybe(e.a.s upstream) {
        k0.p(upstream, "upstream");
        return upstream.t1(b_2.e()).R0(a_2.c());
    }

    private static final g0 computationToMainObservable(b0 upstream) {
        k0.p(upstream, "upstream");
        return upstream.J5(b_2.a()).b4(a_2.c());
    }

    private static final g0 ioToMainObservable(b0 upstream) {
        k0.p(upstream, "upstream");
        return upstream.J5(b_2.d()).b4(a_2.c());
    }

    private static final g0 newThreadToMainObservable(b0 upstream) {
        k0.p(upstream, "upstream");
        return upstream.J5(b_2.e()).b4(a_2.c());
    }

    public static e.a.h0 fixedPoolToMainObservableTransformerDefault(Schedulers schedulers, int poolNum, int mask, Object marker) {
        if ((mask & 1) != 0) {
            poolNum = 1 + 1 + 1;

        }
        return schedulers.fixedPoolToMainObservableTransformer(poolNum);
    }

    private static final g0 fixedPoolToMainObservable(int poolNum, b0 upstream) {
        k0.p(upstream, "upstream");
        j0 scheduler = b_2.b(Executors.newFixedThreadPool(poolNum));
        k0.o(scheduler, "from(Executors.newFixedThreadPool(poolNum))");

        try {
            return upstream.J5(scheduler).b4(a_2.c());
        } finally {
            scheduler.h();
        }
    }

    private static final q0 computationToMainSingle(e.a.k0 upstream) {
        k0.p(upstream, "upstream");
        b_2.a();
        return upstream.e1(b_2.a()).J0(a_2.c());
    }

    private static final q0 ioToMainSingle(e.a.k0 upstream) {
        k0.p(upstream, "upstream");
        return upstream.e1(b_2.d()).J0(a_2.c());
    }

    private static final q0 newThreadToMainSingle(e.a.k0 upstream) {
        k0.p(upstream, "upstream");
        return upstream.e1(b_2.e()).J0(a_2.c());
    }

    private static final i_2 computationToMainCompletable(c_2 upstream) {
        k0.p(upstream, "upstream");
        return upstream.K0(b_2.a()).o0(a_2.c());
    }

    private static final i_2 ioToMainCompletable(c_2 upstream) {
        k0.p(upstream, "upstream");
        return upstream.K0(b_2.d()).o0(a_2.c());
    }

    private static final i_2 newThreadToMainCompletable(c_2 upstream) {
        k0.p(upstream, "upstream");
        return upstream.K0(b_2.e()).o0(a_2.c());
    }

    private static final j.d.c_2 computationToMainFlowable(l_2 upstream) {
        k0.p(upstream, "upstream");
        return upstream.l6(b_2.a()).l4(a_2.c());
    }

    private static final j.d.c_2 ioToMainFlowable(l_2 upstream) {
        k0.p(upstream, "upstream");
        return upstream.l6(b_2.d()).l4(a_2.c());
    }

    private static final j.d.c_2 newThreadToMainFlowable(l_2 upstream) {
        k0.p(upstream, "upstream");
        return upstream.l6(b_2.e()).l4(a_2.c());
    }

    @d_2
    public final <U> e.a.h0<U, U> fixedPoolToMainObservableTransformer(final int poolNum) {
        return (upstream) -> {
            return fixedPoolToMainObservable(poolNum, upstream);
        };
    }

    @d_2
    public final <U> z<U, U> computationToMainMaybeTransformer() {
        return (upstream) -> {
            return computationToMainMaybe(upstream);
        };
    }

    @d_2
    public final <U> z<U, U> ioToMainMaybeTransformer() {
        return (upstream) -> {
            return ioToMainMaybe(upstream);
        };
    }

    @d_2
    public final <U> z<U, U> newThreadToMainMaybeTransformer() {
        return (upstream) -> {
            return newThreadToMainMaybe(upstream);
        };
    }

    @d_2
    public final <U> e.a.h0<U, U> computationToMainObservableTransformer() {
        return (upstream) -> {
            return computationToMainObservable(upstream);
        };
    }

    @d_2
    public final <U> e.a.h0<U, U> ioToMainObservableTransformer() {
        return (upstream) -> {
            return ioToMainObservable(upstream);
        };
    }

    @d_2
    public final <U> e.a.h0<U, U> newThreadToMainObservableTransformer() {
        return (upstream) -> {
            return newThreadToMainObservable(upstream);
        };
    }

    @d_2
    public final <U> r0<U, U> computationToMainSingleTransformer() {
        return (upstream) -> {
            return computationToMainSingle(upstream);
        };
    }

    @d_2
    public final <U> r0<U, U> ioToMainSingleTransformer() {
        return (upstream) -> {
            return ioToMainSingle(upstream);
        };
    }

    @d_2
    public final <U> r0<U, U> newThreadToMainSingleTransformer() {
        return (upstream) -> {
            return newThreadToMainSingle(upstream);
        };
    }

    @d_2
    public final j_2 computationToMainCompletableTransformer() {
        return (upstream) -> {
            return computationToMainCompletable(upstream);
        };
    }

    @d_2
    public final j_2 ioToMainCompletableTransformer() {
        return (upstream) -> {
            return ioToMainCompletable(upstream);
        };
    }

    @d_2
    public final j_2 newThreadToMainCompletableTransformer() {
        return (upstream) -> {
            return newThreadToMainCompletable(upstream);
        };
    }

    @d_2
    public final <U> e.a.r<U, U> computationToMainFlowableTransformer() {
        return (upstream) -> {
            return computationToMainFlowable(upstream);
        };
    }

    @d_2
    public final <U> e.a.r<U, U> ioToMainFlowableTransformer() {
        return (upstream) -> {
            return ioToMainFlowable(upstream);
        };
    }

    @d_2
    public final <U> e.a.r<U, U> newThreadToMainFlowableTransformer() {
        return (upstream) -> {
            return newThreadToMainFlowable(upstream);
        };
    }
}
