/*
 * Holds a product type's id, name and logo as strings, filled from JSON and only read through
 * getters.
 */
package com.ralrinix.carzu.entity;

public class ProTypeEntity {

    private String type_id;
    private String type_name;
    private String type_logo;

    public String getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_logo() {
        return type_logo;
    }
}
