/*
 * Holds an order's ids, number, start and end, amount and nested product, all filled from JSON and
 * read only through getters.
 */
package com.ralrinix.carzu.entity;

import java.io.Serializable;

/**
 * Being Serializable lets an order go into a Bundle; serializing it needs the nested ProEntity to
 * be Serializable too, which it is.
 */
public class OrderEntity implements Serializable {

    private String order_id;
    private String order_no;
    private String product_id;
    private String start;
    private String end;
    /**
     * Kept as the string received, so it must be parsed before any arithmetic.
     */
    private String real_amount;
    private ProEntity productInfo;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getReal_amount() {
        return real_amount;
    }

    public ProEntity getProductInfo() {
        return productInfo;
    }
}
