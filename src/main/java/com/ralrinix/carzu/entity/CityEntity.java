/*
 * Holds a city's code and name filled by Gson; the code is what the district request sends.
 */
package com.ralrinix.carzu.entity;

public class CityEntity {

    private String city_code;
    private String city_name;

    public String getCity_code() {
        return city_code;
    }

    public String getCity_name() {
        return city_name;
    }
}
