/*
 * Checks the Gson that ExtDirectUtils builds. Every date and time type must round-trip, nulls are
 * written, and HTML characters stay unescaped. Malformed date text must throw. Abstract fields are
 * read through RuntimeTypeAdaptor, and File fields are dropped. The tests also cover the
 * root-cause description and the md5 hex format.
 */
package com.company.product.direct.util;

import com.company.product.direct.util.serialization.RuntimeTypeAdaptor;
import com.google.gson.Gson;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.io.IOException;
import java.sql.Time;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ExtDirectUtilsTest {

    /**
     * Holds one field of each date type the builder handles, plus text for the HTML check and a
     * field that is never set to show that nulls are written.
     */
    static class Dates {
        LocalDate localDate;
        DateTime dateTime;
        LocalDateTime localDateTime;
        Time time;
        Date date;
        String text;
        String missing;
    }

    /**
     * Abstract, so Gson can only fill a Shape field when an adaptor names a concrete class.
     */
    abstract static class Shape {
    }

    static class Circle extends Shape {
        int r;
    }

    static class Holder {
        Shape shape;
        File file;
        String name;
    }

    /**
     * The type attribute name is chosen by the caller, and getConcreteType maps "circle" and also
     * a missing name (null) to Circle, and anything else to null.
     */
    static RuntimeTypeAdaptor adaptor(String attribute) {
        return new RuntimeTypeAdaptor() {
            public Class getBaseType() { return Shape.class; }
            public String getTypeAttribute() { return attribute; }
            public Class getConcreteType(String typeName) {
                return typeName == null || typeName.equals("circle") ? Circle.class : null;
            }
        };
    }

    @Test
    void gsonBuilderWritesAndReadsBackDatesNullsAndHtml() {
        Gson gson = ExtDirectUtils.createGsonBuilder().create();
        Dates dates = new Dates();
        dates.localDate = new LocalDate(2026, 12, 15);
        dates.dateTime = new DateTime(2026, 12, 15, 7, 3, 19, DateTimeZone.forOffsetHours(1));
        dates.localDateTime = new LocalDateTime(2026, 12, 15, 7, 3, 19);
        dates.time = Time.valueOf("07:03:19");
        // The millisecond value ends in 000, so the second-precision date string shown below is
        // enough for it to read back equal.
        dates.date = new Date(1_797_318_199_000L);
        // Contains characters that Gson escapes by default, so the raw match below shows HTML
        // escaping is off.
        dates.text = "<b>a & b</b>";

        String json = gson.toJson(dates);
        assertTrue(json.contains("\"localDate\":\"2026-12-15\""), json);
        assertTrue(json.contains("\"dateTime\":\"2026-12-15T07:03:19.000+01:00\""), json);
        assertTrue(json.contains("\"localDateTime\":\"2026-12-15T07:03:19.000\""), json);
        assertTrue(json.contains("\"time\":\"07:03:19\""), json);
        // The Date string has seconds and a numeric offset but no milliseconds, and the offset
        // follows the default time zone, hence a pattern instead of a fixed string.
        assertTrue(json.matches(".*\"date\":\"\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d[+-]\\d{4}\".*"), json);
        assertTrue(json.contains("\"text\":\"<b>a & b</b>\""), json);
        // missing was never set, so this shows that the builder writes nulls.
        assertTrue(json.contains("\"missing\":null"), json);

        Dates back = gson.fromJson(json, Dates.class);
        assertEquals(dates.localDate, back.localDate);
        // Equality holds only because the parsed DateTime keeps +01:00 as its zone.
        assertEquals(dates.dateTime, back.dateTime);
        assertEquals(dates.localDateTime, back.localDateTime);
        assertEquals(dates.time, back.time);
        assertEquals(dates.date, back.date);
        // A JSON null for time goes through TimeTypeAdapter.read and comes back as null.
        assertNull(gson.fromJson("{\"time\":null}", Dates.class).time);
    }

    @Test
    void malformedDatesFail() {
        Gson gson = ExtDirectUtils.createGsonBuilder().create();
        // Each case reaches a different parser: month 13, an empty string, free text and a time
        // that is not hh:mm:ss all end in IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> gson.fromJson("{\"localDate\":\"2026-13-45\"}", Dates.class));
        assertThrows(IllegalArgumentException.class, () -> gson.fromJson("{\"dateTime\":\"\"}", Dates.class));
        assertThrows(IllegalArgumentException.class, () -> gson.fromJson("{\"localDateTime\":\"noon\"}", Dates.class));
        assertThrows(IllegalArgumentException.class, () -> gson.fromJson("{\"time\":\"7 o'clock\"}", Dates.class));
    }

    @Test
    void gsonReadsConcreteTypesThroughAdaptors() {
        Gson byAttribute = ExtDirectUtils.createGson(List.of(adaptor("kind")));
        // The "kind" value "circle" selects Circle, so the cast succeeds and r is 2.
        assertEquals(2, ((Circle) byAttribute.fromJson("{\"shape\":{\"kind\":\"circle\",\"r\":2}}", Holder.class).shape).r);
        // The adaptor names a type attribute that this object lacks, and the read fails with
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> byAttribute.fromJson("{\"shape\":{\"r\":2}}", Holder.class));

        Gson withoutAttribute = ExtDirectUtils.createGson(List.of(adaptor(null)));
        // With a null attribute name the object needs no type key and still reads as Circle,
        // matching the adaptor's null mapping, so r is 3.
        assertEquals(3, ((Circle) withoutAttribute.fromJson("{\"shape\":{\"r\":3}}", Holder.class).shape).r);
    }

    @Test
    void gsonLeavesFileFieldsOut() {
        Holder holder = new Holder();
        holder.file = new File("report.pdf");
        holder.name = "report";
        // The file key is absent even though the null shape is still written, so File fields are
        // left out by type, not dropped for being null.
        assertEquals("{\"shape\":null,\"name\":\"report\"}", ExtDirectUtils.createGson(null).toJson(holder));
    }

    @Test
    void descriptionNamesTheRootCause() {
        // The description uses the innermost cause's message and simple class name, and the outer
        // message is dropped.
        assertEquals("Connection refused (IOException)",
                ExtDirectUtils.getDescription(new RuntimeException("outer", new IOException("Connection refused"))));
        // "N/A" takes the place of a missing message.
        assertEquals("N/A (IllegalStateException)", ExtDirectUtils.getDescription(new IllegalStateException()));
        // A null throwable gives the string "null" instead of an exception.
        assertEquals("null", ExtDirectUtils.getDescription(null));
    }

    @Test
    void md5IsUppercaseHex() throws Exception {
        // The digest comes back as upper-case hex, 32 characters for the 16 bytes.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", ExtDirectUtils.md5("abc"));
    }
}
