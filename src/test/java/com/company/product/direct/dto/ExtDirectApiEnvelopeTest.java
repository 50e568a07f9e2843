/*
 * Checks the request and response envelopes as Gson writes them. The top-level JSON keys must be
 * exactly the classes' NAME_ constants. isSuccess must depend on both the type and the cause.
 */
package com.company.product.direct.dto;

import com.company.product.direct.util.ExtDirectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class ExtDirectApiEnvelopeTest {

    /**
     * Built with a null adaptor list, the same setup EchoExample uses.
     */
    private final Gson gson = ExtDirectUtils.createGson(null);

    private Set<String> keys(Object envelope) {
        // Serializes the envelope, parses it again and keeps only the top-level key set, so the
        // comparison ignores field order and values.
        return JsonParser.parseString(gson.toJson(envelope)).getAsJsonObject().keySet();
    }

    @Test
    void jsonKeysAreTheNameConstants() {
        // Every request field is set, and makeRpc sets the type, so each of the seven constants
        // has a value behind it.
        ExtDirectApiRequest request = new ExtDirectApiRequest().setAction("Orders").setMethod("load")
                .setTid("7").setSid("s1").setClient("web").setData(List.of(1)).makeRpc();
        assertEquals(Set.of(ExtDirectApiRequest.NAME_ACTION, ExtDirectApiRequest.NAME_METHOD, ExtDirectApiRequest.NAME_TID,
                ExtDirectApiRequest.NAME_TYPE, ExtDirectApiRequest.NAME_DATA, ExtDirectApiRequest.NAME_SID,
                ExtDirectApiRequest.NAME_CLIENT_NAME), keys(request));
        // The response has no sid or client key but adds message, where and cause. These are never
        // set here and still appear, because this Gson writes null fields.
        assertEquals(Set.of(ExtDirectApiResponse.NAME_ACTION, ExtDirectApiResponse.NAME_METHOD, ExtDirectApiResponse.NAME_TID,
                ExtDirectApiResponse.NAME_TYPE, ExtDirectApiResponse.NAME_DATA, ExtDirectApiResponse.NAME_MESSAGE,
                ExtDirectApiResponse.NAME_WHERE, ExtDirectApiResponse.NAME_CAUSE), keys(new ExtDirectApiResponse(request)));
    }

    @Test
    void successNeedsNoCauseAndNoExceptionType() {
        ExtDirectApiRequest request = new ExtDirectApiRequest().setTid("1");
        // isSuccess needs the rpc type and no cause: an exception type alone, or a cause alone,
        // makes it false.
        assertTrue(new ExtDirectApiResponse(request.makeRpc()).isSuccess());
        assertFalse(new ExtDirectApiResponse(request.makeException()).isSuccess());
        assertFalse(new ExtDirectApiResponse(request.makeRpc()).setCause("timeout").isSuccess());
        // The type setters overwrite one another, so the last call wins: makeException followed by
        // makeRpc gives rpc.
        assertEquals(ExtDirectApiRequest.REQUEST_TYPE_RPC, new ExtDirectApiResponse().makeException().makeRpc().getType());
    }
}
