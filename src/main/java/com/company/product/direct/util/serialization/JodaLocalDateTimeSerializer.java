/*
 * Gson serializer that writes a Joda LocalDateTime as a JSON string with milliseconds and no
 * offset, paired with JodaLocalDateTimeDeserializer.
 */
package com.company.product.direct.util.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import org.joda.time.LocalDateTime;

import java.lang.reflect.Type;

/**
 * Writes a LocalDateTime as the ISO-8601 string of its own toString(), e.g. "2026-12-15T07:03:19.000".
 */
public class JodaLocalDateTimeSerializer implements JsonSerializer<LocalDateTime> {

    @Override
    public JsonElement serialize(LocalDateTime src, Type typeOfSrc, JsonSerializationContext context) {
        // Because no zone is written, the value reads back as the same wall-clock time wherever it
        // is parsed.
        return new JsonPrimitive(src.toString());
    }
}
