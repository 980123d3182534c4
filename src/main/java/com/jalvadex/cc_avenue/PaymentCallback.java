/*
 * Callback pair that reports a payment outcome as a status string.
 */
package com.jalvadex.cc_avenue;

public interface PaymentCallback {
    public void onSuccess(String status);
    public void onFailure(String status);
}
