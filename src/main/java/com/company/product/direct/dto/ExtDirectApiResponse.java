/*
 * Mutable reply to one remoting call, built from its request and then filled with data on success
 * or with message, where and cause on failure. Setters return this so they chain, and isSuccess
 * reads the result back from cause and type together.
 */
package com.company.product.direct.dto;

public class ExtDirectApiResponse {

    /**
     * Same text as ExtDirectApiRequest.REQUEST_TYPE_EXCEPTION, so a reply and a request marked as
     * exceptions carry the same type value.
     */
    public final static String TYPE_EXCEPTION = "exception";

    public final static String NAME_ACTION = "action";
    public final static String NAME_METHOD = "method";
    public final static String NAME_TID = "tid";
    public final static String NAME_TYPE = "type";
    public final static String NAME_DATA = "data";
    public final static String NAME_FILE = "file";
    public final static String NAME_MESSAGE = "message";
    public final static String NAME_WHERE = "where";
    public final static String NAME_CAUSE = "cause";

    private String action;
    private String method;
    private String tid;
    private String type;
    private String message;
    private String where;
    private String cause;
    private Object data;

    public ExtDirectApiResponse() {
    }

    /**
     * Copies only action, method, tid and type, so the reply answers the same call; data, message,
     * where and cause start as null, and sid and client are not carried over.
     */
    public ExtDirectApiResponse(ExtDirectApiRequest apiRequest) {
        this.action = apiRequest.getAction();
        this.method = apiRequest.getMethod();
        this.tid = apiRequest.getTid();
        this.type = apiRequest.getType();
    }

    public Object getData() {
        return data;
    }

    public ExtDirectApiResponse setData(Object data) {
        this.data = data;
        return this;
    }

    public String getAction() {
        return action;
    }

    public ExtDirectApiResponse setAction(String action) {
        this.action = action;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public ExtDirectApiResponse setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getTid() {
        return tid;
    }

    public ExtDirectApiResponse setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getType() {
        return type;
    }

    public ExtDirectApiResponse setType(String type) {
        this.type = type;
        return this;
    }


    public String getMessage() {
        return message;
    }

    public ExtDirectApiResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getWhere() {
        return where;
    }

    public String getCause() {
        return cause;
    }

    public ExtDirectApiResponse setCause(String cause) {
        this.cause = cause;
        return this;
    }

    public ExtDirectApiResponse setWhere(String where) {
        this.where = where;
        return this;
    }


    public ExtDirectApiResponse makeException() {
        setType(TYPE_EXCEPTION);
        return this;
    }

    /**
     * Takes its value from the request class, so "rpc" is defined in one place for both
     * directions.
     */
    public ExtDirectApiResponse makeRpc() {
        setType(ExtDirectApiRequest.REQUEST_TYPE_RPC);
        return this;
    }

    /**
     * Both conditions must hold: type "rpc" with cause "timeout" gives false, type "exception"
     * with no cause gives false, and type "rpc" with a null cause gives true.
     */
    public boolean isSuccess() {
        return cause == null && !TYPE_EXCEPTION.equals(type);
    }

}
