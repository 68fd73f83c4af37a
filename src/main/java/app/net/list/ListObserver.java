package app.net.list;

import kotlin.Metadata;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010!\n\u0002\b\u0003\u0018\0*\u0004\b\0\u0010\u00012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00028\u00000\u00030\u0002B\u0007\u00a2\u0006\u0004\b\u0004\u0010\u0005\u00a8\u0006\u0006", d2 = {"Ld/g/b/d/v/g/e;", "T", "Ld/g/b/d/v/g/b;", "", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class ListObserver<T> extends BaseObserver<List<T>> {
}
