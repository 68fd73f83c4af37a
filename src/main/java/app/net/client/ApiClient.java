package app.net.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.net.convert.DateTypeAdapter;
import app.net.convert.GsonBodyConverter;
import app.net.interceptor.LoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\f\u0010\rJ\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u001f\u0010\n\u001a\u00020\t2\u0006\u0010\b\u001a\u00020\u00072\b\b\u0002\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {"Ld/g/b/d/v/e/a;", "", "", "logger", "Lokhttp3/OkHttpClient;", "a", "(Z)Lokhttp3/OkHttpClient;", "", "url", "Ln/u;", "c", "(Ljava/lang/String;Z)Ln/u;", "<init>", "()V", "apparch_release"}, k = 1, mv = {1, 5, 1})
public final class ApiClient {
    @NotNull
    public static final ApiClient INSTANCE = new ApiClient();

    private ApiClient() {
    }

    private static final void log(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Log.d("BookRead", message);
    }

    // Default-argument bridge: logger defaults to true when bit 2 of the mask is set
    public static Retrofit buildRetrofitDefault(ApiClient client, String url, boolean logger, int mask, Object marker) throws MalformedURLException {
        return client.buildRetrofit(url, (mask & 2) != 0 ? true : logger);
    }

    @NotNull
    public final OkHttpClient createHttpClient(boolean logger) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit).readTimeout(60L, unit).writeTimeout(60L, unit);
        if (logger) {
            builder.addInterceptor(new LoggingInterceptor());
        }
        return builder.build();
    }

    @NotNull
    public final Retrofit buildRetrofit(@NotNull String url, boolean logger) throws MalformedURLException {
        Intrinsics.checkNotNullParameter(url, "url");
        Retrofit.Builder builder = new Retrofit.Builder();
        URL parsedUrl = new URL(url);
        Retrofit.Builder retrofitBuilder = builder.baseUrl(parsedUrl.getProtocol() + "://" + parsedUrl.getAuthority() + parsedUrl.getPath()).client(createHttpClient(logger)).addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter(Date.class)).create();
        Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().registerTy\u2026               ).create()");
        Retrofit retrofit = retrofitBuilder.addConverterFactory(new GsonBodyConverter(gson)).build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026   )\n            .build()");
        return retrofit;
    }
}
