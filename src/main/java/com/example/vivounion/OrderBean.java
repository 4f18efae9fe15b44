/*
 * Holds one order's six String fields. The constructor sets them and the class has no setters, so
 * an order never changes after it is built, and VivoSign reads every field.
 */
package com.example.vivounion;

/**
 * One order as ShadowManager builds it; VivoSign turns it into the union SDK's pay info.
 */
public class OrderBean {
    private String cpOrderNo;
    private String extInfo;
    private String notifyUrl;
    private String orderAmount;
    private String productName;
    private String productDesc;

    /**
     * All six parameters are Strings, so swapping two of them, such as amount and name, still
     * compiles; the tests pass order number, "ext", notify URL, amount, name and description in
     * that order.
     */
    public OrderBean(String cpOrderNo, String extInfo, String notifyUrl, String orderAmount, String productName, String productDesc) {
        this.cpOrderNo = cpOrderNo;
        this.extInfo = extInfo;
        this.notifyUrl = notifyUrl;
        this.orderAmount = orderAmount;
        this.productName = productName;
        this.productDesc = productDesc;
    }

    public String getCpOrderNo() {
        return cpOrderNo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }
}
