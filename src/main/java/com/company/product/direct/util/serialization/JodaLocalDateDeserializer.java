/*
 * Gson deserializer that turns a JSON date string such as "2026-12-15" back into a Joda LocalDate,
 * with no time or zone attached.
 */
package com.company.product.direct.util.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import org.joda.time.LocalDate;

import java.lang.reflect.Type;

/**
 * Reads a LocalDate back with LocalDate.parse. A malformed or empty string throws.
 */
public class JodaLocalDateDeserializer implements JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Out-of-range parts such as month 13 fail with IllegalArgumentException, as the tests
        // expect.
        return LocalDate.parse(json.getAsString());
    }
}
