/*
 * Runs the full round trip with one Gson from ExtDirectUtils: standard input becomes an
 * ExtDirectApiRequest, a response is built from it, and that response is written out. The failure
 * path also ends in a printed response.
 */
package com.company.product.direct.example;

import com.company.product.direct.dto.ExtDirectApiRequest;
import com.company.product.direct.dto.ExtDirectApiResponse;
import com.company.product.direct.util.ExtDirectUtils;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The README's example, playing a caller: reads one request envelope from standard input and
 * prints a response carrying the request's data.
 */
public class EchoExample {

    public static void main(String[] args) {
        Gson gson = ExtDirectUtils.createGson(null);
        ExtDirectApiResponse response;
        try {
            // Input is decoded as UTF-8 whatever the platform default is, and malformed JSON
            // throws here and is caught below.
            ExtDirectApiRequest request = gson.fromJson(new InputStreamReader(System.in, StandardCharsets.UTF_8), ExtDirectApiRequest.class);
            // Empty input gives a null request, so the getData call throws and control also
            // reaches the catch.
            response = new ExtDirectApiResponse(request).setData(request.getData());
        } catch (Exception e) {
            // The message holds the innermost cause's text and class from getDescription, for
            // example "Connection refused (IOException)".
            response = new ExtDirectApiResponse().makeException().setMessage(ExtDirectUtils.getDescription(e));
        }
        // Reached on both paths, so a caller always gets exactly one response.
        System.out.println(gson.toJson(response));
    }
}
