/*
 * Stand-in for Google Play Billing (not served by the registries). It lists this app's store
 * products, but no purchase can be made here: every purchase flow ends as cancelled by the user,
 * and the user owns nothing.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {}
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {}
    }

    /** The products of this app's store listing: id, type, title, description, price, currency. */
    private static final String[][] LISTING = {
            {"speech_to_text_monthly", SkuType.SUBS, "Premium (monthly)", "All features without ads", "$2.99", "USD", "P3D"},
            {"sku_monthlysub_na_stt", SkuType.SUBS, "Premium (monthly)", "No ads in every screen", "$1.99", "USD", ""},
            {"yearly_sub", SkuType.SUBS, "Premium (yearly)", "No ads in every screen", "$9.99", "USD", ""},
            {"sku_removeads_nazmainspeechtotext", SkuType.INAPP, "Remove ads", "No ads in the voice keyboard app", "$1.99", "USD", ""},
    };

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready becomes true at once and setup always reports OK. The library binds to the Play
        // billing service and reports the outcome only after that.
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String[] p : LISTING) {
            if (p[1].equals(params.getSkuType()) && params.getSkusList().contains(p[0])) {
                found.add(new SkuDetails(p[0], p[1], p[2], p[3], p[4], p[5], p[6]));
            }
        }
        main.post(() -> responseListener.onSkuDetailsResponse(BillingResult.of(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        main.post(() -> responseListener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK), Collections.emptyList()));
    }

    /** Opens no payment sheet: the flow is reported as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED), null));
        return BillingResult.of(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds even with no listener or without enablePendingPurchases(). In both cases the
         * library's build() throws IllegalArgumentException.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
