/*
 * Gson model of the cities of one state, read from the JSON key "states". Each City pairs the id
 * that the post search by city sends with its city_name text.
 */
package com.obrizo.apimodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The reply of /api/fetch/cities: {"states": [{"id": 1, "city_name": "..."}, ...]}. */
public class CityModel {
    private List<City> states;

    public List<City> getStates() {
        return states;
    }

    public static class City {
        private Integer id;
        @SerializedName("city_name")
        private String cityName;

        public Integer getId() {
            return id;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
