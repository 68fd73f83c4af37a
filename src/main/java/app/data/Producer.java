package app.data;

import io.reactivex.Single;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u0015\u0010\u0004\u001a\b\u0012\u0004\u0012\u00028\u00000\u0003H&\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006", d2 = {"Ld/g/b/d/x/e;", "T", "", "Le/a/k0;", "run", "()Le/a/k0;", "apparch_release"}, k = 1, mv = {1, 5, 1})
public interface Producer<T> {
    @NotNull
    Single<T> run();
}
