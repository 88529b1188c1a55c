/*
 * Plain mutable holder for three string values with getters and setters. In the activities shown
 * here it arrives as an EventBus event, where only its arrival matters and none of its fields are
 * read.
 */
package com.ralrinix.carzu.entity;

public class PayEntity {

    private String html;
    private String ordersn;
    private String order_id;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
