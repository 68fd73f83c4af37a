/*
 * Builds a Retrofit service from ApiClient.buildRetrofit over a local HttpServer on a
 * system-chosen port. Its /api/ context picks a fixed body by the path name. The first test checks
 * three things. Envelope responses typed as ResBase are either accepted or turned into
 * ApiException. HttpResponse receives the raw body. Plain types and Dates are converted both ways.
 * The second test checks that trusting all certificates through SslHelper still leaves the default
 * hostname verifier refusing a session with no verified peer.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import app.exception.ApiException;
import app.net.client.ApiClient;
import app.net.list.HttpResponse;
import app.net.list.ResBase;
import app.ssl.SslHelper;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** A Retrofit client from ApiClient against a local server: envelope statuses, raw bodies, dates; the HTTPS setup. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * The Date field lets both a "yyyy-MM-dd HH:mm:ss" string and a millisecond number be tried as
     * input.
     */
    static class Item {
        String name;
        Date when;
    }

    interface Service {
        @GET("{name}") Single<ResBase<Item>> item(@Path("name") String name);
        @GET("{name}") Single<HttpResponse> raw(@Path("name") String name);
        @GET("{name}") Single<Item> plain(@Path("name") String name);
        @POST("echo") Single<HttpResponse> echo(@Body Item item);
    }

    private HttpServer server;
    private Service service;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, read back below when the base URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            // The name is the path after "/api/", so a call for "ok" gets the envelope whose
            // status is "100001".
            String name = exchange.getRequestURI().getPath().substring("/api/".length());
            String body = name.equals("ok") ? "{\"status\":\"100001\",\"data\":{\"name\":\"n\",\"when\":\"2024-01-02 03:04:05\"}}"
                    : name.equals("denied") ? "{\"status\":\"au1002\",\"message\":\"login\",\"data\":{\"name\":\"d\"}}"
                    : name.equals("bare") ? "{\"message\":\"no status\"}"
                    : name.equals("item") ? "{\"name\":\"p\",\"when\":86400000}"
                    : name.equals("echo") ? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8) : "not json";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which is what the fixed-length response needs.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        service = ApiClient.INSTANCE.buildRetrofit("http://127.0.0.1:" + server.getAddress().getPort() + "/api/", false)
                .create(Service.class);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void envelopesAreCheckedAndOtherBodiesConverted() {
        ResBase<Item> ok = service.item("ok").blockingGet();
        assertEquals("n", ok.getData().name);
        // Date.getYear counts from 1900, so 124 means the string date was read as 2024.
        assertEquals(124, ok.getData().when.getYear());

        // The "au1002" status becomes an ApiException carrying the status, the message and the
        // parsed envelope as its data.
        ApiException denied = assertThrows(ApiException.class, () -> service.item("denied").blockingGet());
        assertEquals("au1002", denied.getStatus());
        assertEquals("login", denied.getMessage());
        assertEquals("d", ((ResBase<Item>) denied.getData()).getData().name);
        // An envelope with no status field fails with "Status empty!".
        assertEquals("Status empty!", assertThrows(ApiException.class, () -> service.item("bare").blockingGet()).getMessage());

        // HttpResponse takes any body as text, even one that is not JSON.
        assertEquals("not json", service.raw("text").blockingGet().getBody());
        // Here the date arrives as a number and is taken as milliseconds since the epoch, 86400000
        // being one day.
        assertEquals(86400000L, service.plain("item").blockingGet().when.getTime());
        ApiException unreadable = assertThrows(ApiException.class, () -> service.plain("text").blockingGet());
        // The exception for an unreadable body records the type that conversion was aiming for.
        assertSame(Item.class, unreadable.getType());

        Item sent = new Item();
        sent.name = "s";
        sent.when = new Date(5);
        // Serialization writes the Date back as its millisecond number, 5.
        assertEquals("{\"name\":\"s\",\"when\":5}", service.echo(sent).blockingGet().getBody());
    }

    @Test
    public void theHttpsSetupKeepsCheckingHostNames() {
        SslHelper.trustAllCertificates();
        // Every method of this proxied session throws SSLPeerUnverifiedException, so it has no
        // verified peer; a verifier that accepted any host would still return true.
        SSLSession unverified = (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) -> {
                    throw new SSLPeerUnverifiedException("no certificate");
                });
        assertFalse(HttpsURLConnection.getDefaultHostnameVerifier().verify("example.com", unverified));
    }
}
