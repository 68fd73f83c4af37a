package app.net.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.convert.DateTypeAdapter;
import app.net.convert.GsonBodyConverter;
import app.net.interceptor.LoggingInterceptor;

import f.c3.w.k0;
import f.h0;

import j.c.a.d_2;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import n.u;
import n.z.a.h_2;

import okhttp3.OkHttpClient;

@h0(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\f\u0010\rJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u001f\u0010\n\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\b\b\u0002\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {"Ld/g/b/d/v/e/a;", "", "", "logger", "Lokhttp3/OkHttpClient;", "a", "(Z)Lokhttp3/OkHttpClient;", "", "url", "Ln/u;", "c", "(Ljava/lang/String;Z)Ln/u;", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class ApiClient {
    @d_2
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    private static final void log(String message) {
        k0.p(message, "message");
        Log.d("BookRead", message);
    }

    // Default-argument bridge: logger defaults to true when bit 2 of the mask is set
    public static u buildRetrofit$default(ApiClient client, String url, boolean logger, int mask, Object marker) throws MalformedURLException {
        return client.buildRetrofit(url, (mask & 2) != 0 ? true : logger);
    }

    @d_2
    public final OkHttpClient createHttpClient(boolean logger) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        return builder.connectTimeout(15L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).addInterceptor(new LoggingInterceptor()).build();
    }

    @d_2
    public final u buildRetrofit(@d_2 String url, boolean logger) throws MalformedURLException {
        k0.p(url, "url");
        u.b_2 builder = new u.b_2();
        URL parsedUrl = new URL(url);
        u.b_2 retrofitBuilder = builder.c(parsedUrl.getProtocol() + "://" + parsedUrl.getHost()).j(createHttpClient(logger)).a(h_2.d());
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter(Date.class)).create();
        k0.o(gson, "GsonBuilder().registerTy\u2026               ).create()");
        u retrofit = retrofitBuilder.b(new GsonBodyConverter(gson)).f();
        k0.o(retrofit, "Builder()\n            .b\u2026   )\n            .build()");
        return retrofit;
    }
}
