package appwall.config;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\t\b\0\u0018\0 \u00052\u00020\u0001:\u0002\u0005\tB\u0007\u00a2\u0006\u0004\b\u000f\u0010\u0010R\u001e\u0010\u0007\u001a\u0004\u0018\u00010\u00028\u0006@\u0007X\u0087\u0004\u00a2\u0006\f\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006R\u001c\u0010\r\u001a\u00020\b8\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\fR\u001e\u0010\u000e\u001a\u0004\u0018\u00010\u00028\u0006@\u0007X\u0087\u0004\u00a2\u0006\f\n\u0004\b\u000b\u0010\u0004\u001a\u0004\b\t\u0010\u0006\u00a8\u0006\u0011", d2 = {"Ld/g/e/p/d/a;",
        "", "Ld/g/e/p/d/a$b;", "d", "Ld/g/e/p/d/a$b;", "a", "()Ld/g/e/p/d/a$b;", "appStore", "", "b", "Z", "c", "()Z",
        "on", "appWall", "<init>", "()V", "appwall_release"}, k = 1, mv = {1, 5, 1})
public final class AppWallConfig {

    @NotNull
    public static final ConfigParser Companion = new ConfigParser(null);

    @Nullable
    @SerializedName("appWall")
    private VersionInfo appWall;

    @Nullable
    @SerializedName("appStore")
    private VersionInfo appStore;


    @SerializedName("on")
    private boolean enabled;

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u001e\n\0\n\u0002\u0010\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0006\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0011\u0010\u0012R\u001c\u0010\u0007\u001a\u00020\u00028\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006R\u001c\u0010\f\u001a\u00020\b8\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0003\u0010\u000bR\u001c\u0010\u0010\u001a\u00020\r8\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\u0005\u0010\u000e\u001a\u0004\b\t\u0010\u000f\u00a8\u0006\u0013", d2 = {"d/g/e/p/d/a$b",
            "", "", "a", "Z", "b", "()Z", "on", "", "c", "Ljava/lang/String;", "()Ljava/lang/String;", "code", "", "I",
            "()I", "ver", "<init>", "()V", "appwall_release"}, k = 1, mv = {1, 5, 1})
    public static final class VersionInfo {

        @SerializedName("on")
        private boolean on;

        @SerializedName("ver")
        private final int ver;

        @SerializedName("code")
        @NotNull
        private final String code;

        public VersionInfo() {
            this.ver = 1;
            this.code = "";
        }

        @NotNull
        public final String getCode() {
            return this.code;
        }

        public final boolean isOn() {
            return this.on;
        }

        public final int getVer() {
            return this.ver;
        }
    }

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u0014\n\0\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0015\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"d/g/e/p/d/a$a",
            "", "", "json", "Ld/g/e/p/d/a;", "a", "(Ljava/lang/String;)Ld/g/e/p/d/a;", "<init>", "()V",
            "appwall_release"}, k = 1, mv = {1, 5, 1})
    public static final class ConfigParser {
        private ConfigParser() {
        }

        @NotNull
        public final AppWallConfig fromJson(@NotNull String json) {
            Intrinsics.checkNotNullParameter(json, "json");
            AppWallConfig fromJson = new Gson().fromJson(json, AppWallConfig.class);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(json, Conf::class.java)");
            return fromJson;
        }

        public ConfigParser(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Nullable
    public final VersionInfo getAppStore() {
        return this.appStore;
    }

    @Nullable
    public final VersionInfo getAppWall() {
        return this.appWall;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
