package appwall.config;

import com.google.gson.Gson;

import d.d.a.a.c_2;

import f.c3.w.k0;
import f.c3.w.w;
import f.h0;

import j.c.a.d_2;
import j.c.a.e_2;

@h0(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\t\b\0\u0018\0 \u00052\u00020\u0001:\u0002\u0005\tB\u0007\u00a2\u0006\u0004\b\u000f\u0010\u0010R\u001e\u0010\u0007\u001a\u0004\u0018\u00010\u00028\u0006@\u0007X\u0087\u0004\u00a2\u0006\f\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006R\u001c\u0010\r\u001a\u00020\b8\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u000b\u0010\fR\u001e\u0010\u000e\u001a\u0004\u0018\u00010\u00028\u0006@\u0007X\u0087\u0004\u00a2\u0006\f\n\u0004\b\u000b\u0010\u0004\u001a\u0004\b\t\u0010\u0006\u00a8\u0006\u0011", d2 = {"Ld/g/e/p/d/a;",
        "", "Ld/g/e/p/d/a$b;", "d", "Ld/g/e/p/d/a$b;", "a", "()Ld/g/e/p/d/a$b;", "appStore", "", "b", "Z", "c", "()Z",
        "on", "appWall", "<init>", "()V", "appwall_release"}, k = 1, mv = {1, 5, 1})
public final class AppWallConfig {

    @d_2
    public static final ConfigParser Companion = new ConfigParser(null);

    @e_2
    @c_2("appWall")
    private VersionInfo appWall;

    @e_2
    @c_2("appStore")
    private VersionInfo appStore;


    @c_2("on")
    private boolean enabled;

    @h0(bv = {1, 0, 3}, d1 = "\0\u001e\n\0\n\u0002\u0010\0\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0006\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0011\u0010\u0012R\u001c\u0010\u0007\u001a\u00020\u00028\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\u0003\u0010\u0004\u001a\u0004\b\u0005\u0010\u0006R\u001c\u0010\f\u001a\u00020\b8\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\t\u0010\n\u001a\u0004\b\u0003\u0010\u000bR\u001c\u0010\u0010\u001a\u00020\r8\u0006@\u0007X\u0087D\u00a2\u0006\f\n\u0004\b\u0005\u0010\u000e\u001a\u0004\b\t\u0010\u000f\u00a8\u0006\u0013", d2 = {"d/g/e/p/d/a$b",
            "", "", "a", "Z", "b", "()Z", "on", "", "c", "Ljava/lang/String;", "()Ljava/lang/String;", "code", "", "I",
            "()I", "ver", "<init>", "()V", "appwall_release"}, k = 1, mv = {1, 5, 1})
    public static final class VersionInfo {

        @c_2("on")
        private boolean on;

        @c_2("ver")
        private final int ver;

        @c_2("code")
        @d_2
        private final String code;

        public VersionInfo() {
            this.ver = 1;
            this.code = "";
        }

        @d_2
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

    @h0(bv = {1, 0, 3}, d1 = "\0\u0014\n\0\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u0007\u0010\bJ\u0015\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006\u00a8\u0006\t", d2 = {"d/g/e/p/d/a$a",
            "", "", "json", "Ld/g/e/p/d/a;", "a", "(Ljava/lang/String;)Ld/g/e/p/d/a;", "<init>", "()V",
            "appwall_release"}, k = 1, mv = {1, 5, 1})
    public static final class ConfigParser {
        private ConfigParser() {
        }

        @d_2
        public final AppWallConfig fromJson(@d_2 String json) {
            k0.p(json, "json");
            Object fromJson = new Gson().fromJson(json, AppWallConfig.class);
            k0.o(fromJson, "Gson().fromJson(json, Conf::class.java)");
            return (AppWallConfig) fromJson;
        }

        public ConfigParser(w marker) {
            this();
        }
    }

    @e_2
    public final VersionInfo getAppStore() {
        return this.appStore;
    }

    @e_2
    public final VersionInfo getAppWall() {
        return this.appWall;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
