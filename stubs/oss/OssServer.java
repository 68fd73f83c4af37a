package oss;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for an OSS-style object storage server (one bucket, objects kept in memory) on 127.0.0.1,
 * for app.arch.oss.OssTransfer: PUT, HEAD and GET of objects under "/key", and listings with
 * GET "/?prefix=..&marker=..&max-keys=.." (ListBucketResult XML with NextMarker while truncated).
 * A request with an Authorization header must carry "OSS accessKey:signature", the Base64 HMAC-SHA1
 * of "VERB\nContent-MD5\nContent-Type\nDate\n/bucket/key"; without one only reads are allowed.
 */
public final class OssServer {
    private final HttpServer server;
    private final String bucket;
    private final String accessKey;
    private final String secretKey;
    private final TreeMap<String, byte[]> objects = new TreeMap<>();

    public OssServer(String bucket, String accessKey, String secretKey) throws IOException {
        this.bucket = bucket;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The bucket's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Anonymous reads always pass here, while real OSS refuses them on a private bucket.
        if (auth != null ? !auth.equals("OSS " + accessKey + ":" + sign(exchange, method, path)) : method.equals("PUT")) {
            // A plain-text body, where real OSS sends an XML Error document.
            send(exchange, 403, null, "AccessDenied".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = path.substring(1);
        if (method.equals("GET") && key.isEmpty()) {
            send(exchange, 200, null, list(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("PUT")) {
            byte[] data = exchange.getRequestBody().readAllBytes();
            objects.put(key, data);
            send(exchange, 200, etag(data), new byte[0]);
        } else if (objects.containsKey(key)) {
            byte[] data = objects.get(key);
            send(exchange, 200, etag(data), method.equals("HEAD") ? null : data);
        } else {
            send(exchange, 404, null, method.equals("HEAD") ? null : "NoSuchKey".getBytes(StandardCharsets.UTF_8));
        }
    }

    private String list(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String prefix = params.getOrDefault("prefix", "");
        int maxKeys = Integer.parseInt(params.getOrDefault("max-keys", "100"));
        StringBuilder keys = new StringBuilder();
        String last = null;
        int count = 0;
        boolean truncated = false;
        // The delimiter parameter is ignored, so no CommonPrefixes come back as they would from
        // real OSS.
        for (String key : objects.tailMap(params.getOrDefault("marker", ""), false).keySet()) {
            if (!key.startsWith(prefix)) {
                continue;
            }
            if (count == maxKeys) {
                truncated = true;
                break;
            }
            keys.append("<Contents><Key>").append(escape(key)).append("</Key></Contents>");
            last = key;
            count++;
        }
        // Real listings also carry Prefix, Marker, MaxKeys and each object's size, ETag and
        // last-modified time.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult><Name>" + escape(bucket) + "</Name>"
                + "<IsTruncated>" + truncated + "</IsTruncated>"
                + (truncated ? "<NextMarker>" + escape(last) + "</NextMarker>" : "") + keys + "</ListBucketResult>";
    }

    private String sign(HttpExchange exchange, String method, String path) {
        // Real OSS also signs x-oss- headers and sub-resources and rejects a Date too far from its
        // clock; neither happens here.
        String text = method + "\n" + header(exchange, "Content-MD5") + "\n" + header(exchange, "Content-Type") + "\n"
                + header(exchange, "Date") + "\n/" + bucket + path;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static String etag(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02X", b));
            }
            return hex.append('"').toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A null body sends headers only (HEAD). */
    private static void send(HttpExchange exchange, int code, String etag, byte[] body) throws IOException {
        if (etag != null) {
            exchange.getResponseHeaders().set("ETag", etag);
        }
        exchange.sendResponseHeaders(code, body == null ? -1 : body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
