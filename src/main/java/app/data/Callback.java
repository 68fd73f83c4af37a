package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0003\n\0\n\u0002\u0010\u000e\n\u0002\b\u0004\bf\u0018\0*\u0004\b\0\u0010\u00012\u00020\u0002J\u000f\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u0017\u0010\u0007\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00028\0H&\u00a2\u0006\u0004\b\u0007\u0010\bJ#\u0010\r\u001a\u00020\u00032\b\u0010\n\u001a\u0004\u0018\u00010\t2\b\u0010\f\u001a\u0004\u0018\u00010\u000bH\u0016\u00a2\u0006\u0004\b\r\u0010\u000e\u00a8\u0006\u000f", d2 = {"Ld/g/b/d/x/c;", "T", "", "Lf/k2;", "d", "()V", "result", "b", "(Ljava/lang/Object;)V", "", "throwable", "", "msg", "c", "(Ljava/lang/Throwable;Ljava/lang/String;)V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public interface Callback<T> {
    void onError(@Nullable Throwable throwable, @Nullable String msg);

    void onResult(T result);

    void onComplete();

    @Metadata(bv = {1, 0, 3}, d1 = {}, d2 = {}, k = 3, mv = {1, 5, 1})
    public static final class DefaultImpls {
        public static <T> void onError(@NotNull Callback<T> this_, @Nullable Throwable throwable, @Nullable String msg) {
            Intrinsics.checkNotNullParameter(this_, "this");
        }

        public static <T> void onComplete(@NotNull Callback<T> this_) {
            Intrinsics.checkNotNullParameter(this_, "this");
        }
    }
}
