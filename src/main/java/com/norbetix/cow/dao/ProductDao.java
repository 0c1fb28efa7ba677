/*
 * Serializable holder for a product name, amount and transaction id, all kept as strings with no
 * parsing or checks; each field is null until its setter runs.
 */
package com.norbetix.cow.dao;

import java.io.Serializable;

public class ProductDao implements Serializable {
    private String mProductName;
    private String mAmount;
    private String mTransactionId;

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String productName) {
        this.mProductName = productName;
    }

    public String getAmount() {
        return mAmount;
    }

    /**
     * The amount is text, so any arithmetic needs it parsed first.
     */
    public void setAmount(String amount) {
        this.mAmount = amount;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public void setTransactionId(String mTransactionId) {
        this.mTransactionId = mTransactionId;
    }
}
