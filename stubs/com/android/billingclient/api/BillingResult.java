/*
 * Stand-in for Google Play Billing (not served by the registries). It lists this app's store
 * products, but no purchase can be made here: every purchase flow ends as cancelled by the user,
 * and the user owns nothing.
 */
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    private BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    static BillingResult of(int responseCode) {
        return new BillingResult(responseCode);
    }

    public int getResponseCode() {
        return responseCode;
    }
}
