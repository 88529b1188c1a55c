/*
 * Holds a district's code and display name, filled by Gson from the district list reply.
 */
package com.ralrinix.carzu.entity;

public class CountyEntity {

    private String county_code;
    private String county_name;

    public String getCounty_code() {
        return county_code;
    }

    public String getCounty_name() {
        return county_name;
    }
}
