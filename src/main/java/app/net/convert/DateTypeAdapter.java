/*
 * Gson adapter for Date fields: JSON null reads as null, a number or a digit string as epoch
 * milliseconds, and any other text through a fixed date-time pattern.
 */
package app.net.convert;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the services send them: milliseconds since the epoch (a number or a string of digits) or
 * "yyyy-MM-dd HH:mm:ss". Written as milliseconds.
 */
public class DateTypeAdapter extends TypeAdapter<Date> {
    /**
     * Used only to name the type in parse errors; read always returns a plain Date.
     */
    private final Class<? extends Date> dateType;

    public DateTypeAdapter(Class<? extends Date> dateType) {
        this.dateType = dateType;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value.getTime());
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextString also accepts a JSON number and returns its text, so 1500000000000 and
        // "1500000000000" read the same.
        String text = in.nextString();
        // A leading minus is allowed, so -1000 reads as one second before the epoch; a fraction
        // such as 1.5 does not match and goes on to the pattern, which fails.
        if (text.matches("-?\\d+")) {
            return new Date(Long.parseLong(text));
        }
        try {
            // Each call makes a new formatter in the default time zone; text that does not fit the
            // pattern throws JsonParseException with the type's name.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text);
        } catch (ParseException e) {
            throw new JsonParseException("not a " + dateType.getSimpleName() + ": " + text, e);
        }
    }
}
