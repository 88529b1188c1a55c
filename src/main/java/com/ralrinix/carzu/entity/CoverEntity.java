/*
 * Holds one cover string parsed from JSON, read through its getter.
 */
package com.ralrinix.carzu.entity;

public class CoverEntity {

    private String cover;

    public String getCover() {
        return cover;
    }
}
