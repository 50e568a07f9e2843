/*
 * Gson deserializer that restores a Joda LocalDateTime from a JSON string holding a date and a
 * time but no offset.
 */
package com.company.product.direct.util.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import org.joda.time.LocalDateTime;

import java.lang.reflect.Type;

/**
 * Reads a LocalDateTime back with LocalDateTime.parse. A malformed or empty string throws.
 */
public class JodaLocalDateTimeDeserializer implements JsonDeserializer<LocalDateTime> {

    @Override
    public LocalDateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Text that is not an ISO date-time, such as "noon", throws IllegalArgumentException, and
        // no zone is applied to the result.
        return LocalDateTime.parse(json.getAsString());
    }
}
