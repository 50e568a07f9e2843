/*
 * Shared string constants: protocol and charset names, a download header and its value prefix,
 * default app and tid values, view and model names, and URL paths.
 */
package com.company.product.direct.util;

public class ExtDirectConstants {

    public final static String TLS_NAME = "TLSv1.2";
    public final static String UTF_8 = "UTF-8";

    public final static String HEADER_CONTENT_DISPOSITION = "Content-Disposition";
    /**
     * A file name is appended after this prefix, as in "attachment; filename=report.pdf".
     */
    public final static String HEADER_CONTENT_DISPOSITION_FILE_NAME_PREFIX = "attachment; filename=";

    public final static String ACCESS_DENIED_TOKEN = "AccessDeniedException";
    public final static String DEFAULT_APP = "default";
    public final static String DEFAULT_TID = "0";

    public final static String EXT_API_PATH = "Ext.app.REMOTING_API";
    public final static String TYPE = "remoting";
    public final static String VIEW_STUB = "stub";
    public final static String VIEW_STUB_FOR_JS = "stubJs";

    public final static String MODEL_RESPONSE_FIELD = "response";

    public final static String URL_ROUTER = "/router";
    public final static String URL_API = "/api";
    /**
     * These concatenations give "/c/api" and "/c/router".
     */
    public final static String URL_API_FULL = "/c" + URL_API;
    public final static String URL_ROUTER_FULL = "/c" + URL_ROUTER;
}
