/*
 * Gson model of a post search reply; data is null when the key is absent.
 */
package com.obrizo.apimodel;

import java.util.List;

/** The reply of /api/filter/posts: {"data": [post, ...]}. */
public class FilterPostmodel {
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }
}
