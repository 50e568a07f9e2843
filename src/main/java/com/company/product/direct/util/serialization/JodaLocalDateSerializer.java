/*
 * Gson serializer that writes a Joda LocalDate as a JSON string, which JodaLocalDateDeserializer
 * parses back to an equal date.
 */
package com.company.product.direct.util.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import org.joda.time.LocalDate;

import java.lang.reflect.Type;

/**
 * Writes a LocalDate as the ISO-8601 string of its own toString(), e.g. "2026-12-15".
 */
public class JodaLocalDateSerializer implements JsonSerializer<LocalDate> {

    @Override
    public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
        // toString gives year, month and day only, so no time or zone reaches the JSON.
        return new JsonPrimitive(src.toString());
    }
}
