package com.fentazo.auctions.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Gson set-up of the app's JSON: raw HTTP responses, realtime messages and the Retrofit
 * converter.
 */
public final class JsonParser {

    /**
     * A body that is not the JSON of the expected type.
     */
    public static class JsonParsingException extends JsonParseException {
        private static final long serialVersionUID = 5296457911326398316L;

        public JsonParsingException(Throwable cause) {
            super(cause);
        }
    }

    private static JsonParser sInstance;

    private final Gson mGson = new Gson();

    private JsonParser() {
    }

    /**
     * Lazy creation under the class lock, so only one instance is ever made.
     */
    public static synchronized JsonParser getInstance() {
        if (sInstance == null) {
            sInstance = new JsonParser();
        }
        return sInstance;
    }

    /**
     * Reads the stream as UTF-8 JSON; an empty stream gives null.
     */
    public <T> T fromJson(InputStream stream, Class<T> type) {
        try {
            // The reader is not closed here; the caller owns the stream.
            return mGson.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), type);
        } catch (JsonParseException e) {
            // The exception is wrapped in the app's own type. It is still a JsonParseException, so
            // handlers of Gson's type catch it too.
            throw new JsonParsingException(e);
        }
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }

    public GsonConverterFactory getGsonConverterFactory() {
        // Each call makes a new factory over the same Gson, so Retrofit bodies parse like the
        // rest.
        return GsonConverterFactory.create(mGson);
    }
}
