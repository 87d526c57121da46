/*
 * Gson model of the posting reply, holding only its message text.
 */
package com.obrizo.apimodel;

/** The reply of /api/create/new_post: {"msg": "success"} or the server's message. */
public class NewpostModel {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
