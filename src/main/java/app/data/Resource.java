package app.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\u00004\n\u0002\u0018\u0002\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u000e\n\u0002\u0010\u0003\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\t\u0018\0 \u0012*\u0004\b\0\u0010\u00012\u00020\u0002:\u0002\u0012\u0017B-\u0012\u0006\u0010!\u001a\u00020\u001e\u0012\b\u0010\u0014\u001a\u0004\u0018\u00018\0\u0012\b\u0010\u0018\u001a\u0004\u0018\u00010\n\u0012\b\u0010\u001d\u001a\u0004\u0018\u00010\u0019\u00a2\u0006\u0004\b%\u0010&J\u001a\u0010\u0005\u001a\u00020\u00042\b\u0010\u0003\u001a\u0004\u0018\u00010\u0002H\u0096\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\b\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ\u000f\u0010\u000b\u001a\u00020\nH\u0016\u00a2\u0006\u0004\b\u000b\u0010\fR\u0013\u0010\u000f\u001a\u00020\u00048F@\u0006\u00a2\u0006\u0006\u001a\u0004\b\r\u0010\u000eR\u001b\u0010\u0014\u001a\u0004\u0018\u00018\08\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0011\u001a\u0004\b\u0012\u0010\u0013R\u001b\u0010\u0018\u001a\u0004\u0018\u00010\n8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0015\u0010\u0016\u001a\u0004\b\u0017\u0010\fR\u001b\u0010\u001d\u001a\u0004\u0018\u00010\u00198\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u001a\u0010\u001b\u001a\u0004\b\u0015\u0010\u001cR\u0019\u0010!\u001a\u00020\u001e8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0017\u0010\u001f\u001a\u0004\b\u0010\u0010 R\u0013\u0010\"\u001a\u00020\u00048F@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u001a\u0010\u000eR\u0013\u0010$\u001a\u00020\u00048F@\u0006\u00a2\u0006\u0006\u001a\u0004\b#\u0010\u000e\u00a8\u0006'", d2 = {"Ld/g/b/d/x/b;", "T", "", "other", "", "equals", "(Ljava/lang/Object;)Z", "", "hashCode", "()I", "", "toString", "()Ljava/lang/String;", "g", "()Z", "isSuccess", "c", "Ljava/lang/Object;", "a", "()Ljava/lang/Object;", "data", "d", "Ljava/lang/String;", "b", "message", "", "e", "Ljava/lang/Throwable;", "()Ljava/lang/Throwable;", "throwable", "Ld/g/b/d/x/b$b;", "Ld/g/b/d/x/b$b;", "()Ld/g/b/d/x/b$b;", "status", "isError", "f", "isLoading", "<init>", "(Ld/g/b/d/x/b$b;Ljava/lang/Object;Ljava/lang/String;Ljava/lang/Throwable;)V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class Resource<T> {
    @NotNull
    public static final Factory Companion = new Factory(null);
    @NotNull
    private final Status status;
    @Nullable
    private final T data;
    @Nullable
    private final String message;
    @Nullable
    private final Throwable throwable;

    public Resource(@NotNull Status status, @Nullable T data, @Nullable String message, @Nullable Throwable throwable) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
        this.throwable = throwable;
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    @NotNull
    public final Status getStatus() {
        return this.status;
    }

    @Nullable
    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final boolean isError() {
        return this.status == Status.ERROR;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Resource.class), Reflection.getOrCreateKotlinClass(other.getClass()))) {
            return false;
        }
        Resource resource = (Resource) other;
        if (this.status != resource.status || !Intrinsics.areEqual(this.message, resource.message) || !Intrinsics.areEqual(this.data, resource.data) || !Intrinsics.areEqual(this.throwable, resource.throwable)) {
            return false;
        }
        return true;
    }

    public final boolean isLoading() {
        return this.status == Status.LOADING;
    }

    public final boolean isSuccess() {
        return this.status == Status.SUCCESS;
    }

    @Override
    public int hashCode() {
        int statusPart = this.status.hashCode() * 31;
        String msg = this.message;
        int throwableHash = 0;
        int withMessage = (statusPart + (msg != null ? msg.hashCode() : 0)) * 31;
        T value = this.data;
        int withData = (withMessage + (value != null ? value.hashCode() : 0)) * 31;
        Throwable error = this.throwable;
        if (error != null) {
            throwableHash = error.hashCode();
        }
        return withData + throwableHash;
    }

    @Override
    @NotNull
    public String toString() {
        return "Resource{status=" + this.status + ", message='" + this.message + "', data=" + this.data + "}";
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0010\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0086\u0001\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004j\u0002\b\u0005j\u0002\b\u0006j\u0002\b\u0007\u00a8\u0006\b", d2 = {"d/g/b/d/x/b$b", "", "Ld/g/b/d/x/b$b;", "<init>", "(Ljava/lang/String;I)V", "SUCCESS", "ERROR", "LOADING", "apparch_release"}, k = 1, mv = {1, 5, 1})
    public enum Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\0\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0003\n\u0002\b\u0006\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0010J%\u0010\u0005\u001a\b\u0012\u0004\u0012\u00028\u00010\u0004\"\u0004\b\u0001\u0010\u00022\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00018\u0001\u00a2\u0006\u0004\b\u0005\u0010\u0006J1\u0010\t\u001a\b\u0012\u0004\u0012\u00028\u00010\u0004\"\u0004\b\u0001\u0010\u00022\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00018\u00012\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u0007\u00a2\u0006\u0004\b\t\u0010\nJ=\u0010\r\u001a\b\u0012\u0004\u0012\u00028\u00010\u0004\"\u0004\b\u0001\u0010\u00022\n\b\u0002\u0010\f\u001a\u0004\u0018\u00010\u000b2\n\b\u0002\u0010\b\u001a\u0004\u0018\u00010\u00072\n\b\u0002\u0010\u0003\u001a\u0004\u0018\u00018\u0001\u00a2\u0006\u0004\b\r\u0010\u000e\u00a8\u0006\u0011", d2 = {"d/g/b/d/x/b$a", "", "T", "data", "Ld/g/b/d/x/b;", "c", "(Ljava/lang/Object;)Ld/g/b/d/x/b;", "", "message", "e", "(Ljava/lang/Object;Ljava/lang/String;)Ld/g/b/d/x/b;", "", "throwable", "a", "(Ljava/lang/Throwable;Ljava/lang/String;Ljava/lang/Object;)Ld/g/b/d/x/b;", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final <T> Resource<T> error(@Nullable Throwable throwable, @Nullable String message, @Nullable T data) {
            return new Resource<>(Status.ERROR, data, message, throwable);
        }

        @NotNull
        public final <T> Resource<T> loading(@Nullable T data) {
            return new Resource<>(Status.LOADING, data, null, null);
        }

        // Default-argument bridge: each set mask bit replaces that argument with null
        public static Resource errorDefault(Factory factory, Throwable throwable, String message, Object data, int mask, Object marker) {
            if ((mask & 1) != 0) {
                throwable = null;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            if ((mask & 4) != 0) {
                data = null;
            }
            return factory.error(throwable, message, data);
        }

        @NotNull
        public final <T> Resource<T> success(@Nullable T data, @Nullable String message) {
            return new Resource<>(Status.SUCCESS, data, message, null);
        }

        public static Resource loadingDefault(Factory factory, Object data, int mask, Object marker) {
            if ((mask & 1) != 0) {
                data = null;
            }
            return factory.loading(data);
        }

        public static Resource successDefault(Factory factory, Object data, String message, int mask, Object marker) {
            if ((mask & 1) != 0) {
                data = null;
            }
            if ((mask & 2) != 0) {
                message = null;
            }
            return factory.success(data, message);
        }
    }
}
