/*
 * Retrofit converter factory that shares one Gson: request bodies are written as UTF-8 JSON into
 * an in-memory buffer, and every response type goes to GsonResponseConverter along with its target
 * type.
 */
package app.net.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Retrofit converters: request bodies as JSON, responses through GsonResponseConverter. */
public class GsonBodyConverter extends Converter.Factory {
    /**
     * The content type stated on every request body this factory creates.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Gson gson;

    public GsonBodyConverter(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This factory claims every response type, so Retrofit never asks converter factories
        // added after it.
        return new GsonResponseConverter<>(gson, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> {
            Buffer buffer = new Buffer();
            // Closing the writer flushes the OutputStreamWriter's buffered characters into the
            // buffer before its bytes are read; reading earlier could miss the tail.
            try (JsonWriter writer = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8))) {
                // The adapter is chosen by the declared parameter type, not by the value's runtime
                // class.
                gson.getAdapter((TypeToken<Object>) TypeToken.get(type)).write(writer, value);
            }
            // Only buffer bytes are written, never the raw value.
            return RequestBody.create(JSON, buffer.readByteString());
        };
    }
}
