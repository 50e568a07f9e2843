/*
 * Mutable holder for one remoting call: action and method name the target, tid tags the call, type
 * is "rpc" or "exception", and data carries the argument list. Every setter and the
 * makeRpc/makeException helpers return this, so a request can be built in one chain, such as new
 * ExtDirectApiRequest().setAction("a").setMethod("m").makeRpc(). The copy constructor lets a
 * caller take a request and change some fields without touching the source.
 */
package com.company.product.direct.dto;

import java.util.List;

public class ExtDirectApiRequest {

    /**
     * Key strings named after the properties; this class never reads them itself, and NAME_FILE
     * has no matching field here.
     */
    public final static String NAME_ACTION = "action";
    public final static String NAME_METHOD = "method";
    public final static String NAME_TID = "tid";
    public final static String NAME_TYPE = "type";
    public final static String NAME_DATA = "data";
    public final static String NAME_FILE = "file";
    public final static String NAME_SID = "sid";
    public final static String NAME_CLIENT_NAME = "client";

    public static final String REQUEST_TYPE_RPC = "rpc";
    public static final String REQUEST_TYPE_EXCEPTION = "exception";

    private String action;
    private String method;
    private String tid;
    private String type;
    /**
     * Raw List with no element type, so each entry comes back as Object and callers must cast.
     */
    private List data;
    private String sid;
    private String client;

    public ExtDirectApiRequest() {
    }

    /**
     * Copies all seven fields, but data gets the same list reference, so adding to the copy's list
     * also changes the source's list.
     */
    public ExtDirectApiRequest(ExtDirectApiRequest apiRequest) {
        this.action = apiRequest.getAction();
        this.method = apiRequest.getMethod();
        this.tid = apiRequest.getTid();
        this.type = apiRequest.getType();
        this.sid = apiRequest.getSid();
        this.client = apiRequest.getClient();
        this.data = apiRequest.getData();
    }

    public List getData() {
        return data;
    }

    public ExtDirectApiRequest setData(List data) {
        this.data = data;
        return this;
    }

    public String getClient() {
        return client;
    }

    public ExtDirectApiRequest setClient(String client) {
        this.client = client;
        return this;
    }

    public String getSid() {
        return sid;
    }

    public ExtDirectApiRequest setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public String getAction() {
        return action;
    }

    public ExtDirectApiRequest setAction(String action) {
        this.action = action;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public ExtDirectApiRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getTid() {
        return tid;
    }

    public ExtDirectApiRequest setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getType() {
        return type;
    }

    public ExtDirectApiRequest setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * Shortcuts for setType with the two type constants; makeException gives "exception" and
     * makeRpc gives "rpc".
     */
    public ExtDirectApiRequest makeException() {
        setType(REQUEST_TYPE_EXCEPTION);
        return this;
    }

    public ExtDirectApiRequest makeRpc() {
        setType(REQUEST_TYPE_RPC);
        return this;
    }

}
