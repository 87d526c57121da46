/*
 * Gson model of the state list; each name is itself the key that getAllCity takes.
 */
package com.obrizo.apimodel;

import java.util.List;

/** The reply of /api/fetch/states: {"states": ["name", ...]}. */
public class StateModel {
    private List<String> states;

    public List<String> getStates() {
        return states;
    }
}
