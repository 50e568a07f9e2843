/*
 * Builds the Gson instances used for JSON, and has small helpers for error text and MD5 hex.
 * createGsonBuilder sets up the shared date and time handling; createGson starts from that, adds
 * one hierarchy deserializer per RuntimeTypeAdaptor and drops File values when writing. Each of
 * those deserializers reads the concrete class from the adaptor and hands the JSON to a second
 * Gson built only from the shared builder.
 */
package com.company.product.direct.util;

import com.company.product.direct.util.serialization.JodaDateTimeDeserializer;
import com.company.product.direct.util.serialization.JodaDateTimeSerializer;
import com.company.product.direct.util.serialization.JodaLocalDateDeserializer;
import com.company.product.direct.util.serialization.JodaLocalDateSerializer;
import com.company.product.direct.util.serialization.JodaLocalDateTimeDeserializer;
import com.company.product.direct.util.serialization.JodaLocalDateTimeSerializer;
import com.company.product.direct.util.serialization.RuntimeTypeAdaptor;
import com.company.product.direct.util.serialization.TimeTypeAdapter;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Time;
import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class ExtDirectUtils {

    public static GsonBuilder createGsonBuilder() {
        // The paired registrations give each Joda type its own writer and reader, and Time gets
        // one adapter for both directions.
        return new GsonBuilder()
                .registerTypeAdapter(LocalDate.class, new JodaLocalDateSerializer())
                .registerTypeAdapter(LocalDate.class, new JodaLocalDateDeserializer())
                .registerTypeAdapter(DateTime.class, new JodaDateTimeSerializer())
                .registerTypeAdapter(DateTime.class, new JodaDateTimeDeserializer())
                .registerTypeAdapter(LocalDateTime.class, new JodaLocalDateTimeSerializer())
                .registerTypeAdapter(LocalDateTime.class, new JodaLocalDateTimeDeserializer())
                .registerTypeAdapter(Time.class, new TimeTypeAdapter())
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .serializeNulls()
                .disableHtmlEscaping();
    }

    public static Gson createGson(List<RuntimeTypeAdaptor> runtimeTypeAdaptorList) {
        GsonBuilder gsonBuilder = createGsonBuilder();

        // Built without the runtime adaptors: those hierarchy adapters also match subclasses, so
        // parsing the concrete class with the Gson being built would call the same adapter again.
        final Gson standaloneGson = ExtDirectUtils.createGsonBuilder().create();
        if (runtimeTypeAdaptorList != null) {
            for (final RuntimeTypeAdaptor adaptor : runtimeTypeAdaptorList) {
                gsonBuilder.registerTypeHierarchyAdapter(adaptor.getBaseType(), (JsonDeserializer) (json, typeOfT, context) -> {
                    JsonObject jsonObject = json.getAsJsonObject();
                    Class itemClass;
                    // With no type attribute the adaptor picks the class from null; otherwise the
                    // string value of that JSON property is passed, e.g. {"kind":"circle"} with
                    // attribute "kind" passes "circle".
                    if (adaptor.getTypeAttribute() == null) {
                        itemClass = adaptor.getConcreteType(null);
                    } else {
                        JsonElement type = jsonObject.get(adaptor.getTypeAttribute());
                        itemClass = adaptor.getConcreteType(type.getAsString());
                    }
                    return standaloneGson.fromJson(json, itemClass);
                });
            }
        }

        gsonBuilder
                .addSerializationExclusionStrategy(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // Compares with equals, so only the class File itself matches and
                        // subclasses such as FileResponse do not.
                        return File.class.equals(clazz);
                    }
                });
        return gsonBuilder.create();
    }

    /**
     * Reports the innermost cause: an exception wrapping an IOException with message "disk full"
     * gives "disk full (IOException)". A null message gives "N/A (IOException)" and a null
     * argument gives "null".
     */
    public static String getDescription(Throwable t) {
        if (t != null) {
            Throwable rc = ExceptionUtils.getRootCause(t);
            // Falls back to t when no root cause is returned.
            rc = rc == null ? t : rc;
            return (rc.getMessage() != null ? rc.getMessage() : "N/A") + " (" + rc.getClass().getSimpleName() + ")";
        } else {
            return "null";
        }
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 uppercase hex characters for the 16-byte digest.
     */
    public static String md5(String input) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(input.getBytes(StandardCharsets.UTF_8));
        byte[] digest = md.digest();
        return bytesToHex(digest);
    }

    private final static char[] HEX_ARRAY = "0123456789ABCDEF".toCharArray();
    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // The mask turns a negative byte into 0 to 255, so the index is never negative: byte
            // 0xA7 (-89) becomes 167, the high nibble 10 gives 'A' and the low nibble 7 gives '7'.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
