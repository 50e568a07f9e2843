/*
 * Gson deserializer that turns a JSON string back into a Joda DateTime, so a value written by
 * JodaDateTimeSerializer reads back equal, offset included.
 */
package com.company.product.direct.util.serialization;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import org.joda.time.DateTime;

import java.lang.reflect.Type;

/**
 * Reads a DateTime back with DateTime.parse. A malformed or empty string throws.
 */
public class JodaDateTimeDeserializer implements JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsString takes the element's text, and the offset in that text becomes the zone of
        // the parsed value.
        return DateTime.parse(json.getAsString());
    }
}
