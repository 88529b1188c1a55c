/*
 * Holds one product's id, car name, volume, passenger count, price, three picture values and
 * status, all as strings parsed from JSON and exposed only through getters.
 */
package com.ralrinix.carzu.entity;

import java.io.Serializable;

/**
 * Must stay Serializable because OrderEntity, which is Serializable, embeds it; a non-serializable
 * field here would make serializing an order fail.
 */
public class ProEntity implements Serializable {

    private String product_id;
    private String car_name;
    private String volume;
    private String passengers_num;
    /**
     * Numeric values such as price and passenger count stay strings and need parsing before use as
     * numbers.
     */
    private String price;
    private String product_pic1;
    private String product_pic2;
    private String product_pic3;
    private String status;

    public String getProduct_id() {
        return product_id;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getVolume() {
        return volume;
    }

    public String getPassengers_num() {
        return passengers_num;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_pic1() {
        return product_pic1;
    }

    public String getProduct_pic2() {
        return product_pic2;
    }

    public String getProduct_pic3() {
        return product_pic3;
    }

    public String getStatus() {
        return status;
    }
}
