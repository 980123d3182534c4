package com.jalvadex.models;

/**
 * One lab test in the locally saved cart; the quantity is kept as text.
 */
public class LocalSavedCart {
    /**
     * These field names become the JSON keys in getCartInfo's cart parameter, so renaming them
     * changes what the server receives.
     */
    private String product_id;

    private String product_quantity;

    public LocalSavedCart(String product_id, String product_quantity) {
        this.product_id = product_id;
        this.product_quantity = product_quantity;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_quantity() {
        return product_quantity;
    }

    public void setProduct_quantity(String product_quantity) {
        this.product_quantity = product_quantity;
    }
}
