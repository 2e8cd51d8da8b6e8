/*
 * Stand-in for Google Play Billing (not served by the registries). It lists this app's store
 * products, but no purchase can be made here: every purchase flow ends as cancelled by the user,
 * and the user owns nothing.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    SkuDetails(String sku, String type, String title, String description, String price, String currency, String freeTrial) {
        try {
            json = new JSONObject().put("productId", sku).put("type", type).put("title", title)
                    .put("description", description).put("price", price).put("price_currency_code", currency)
                    .put("freeTrialPeriod", freeTrial);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        originalJson = json.toString();
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getIntroductoryPrice() {
        return json.optString("introductoryPrice");
    }

    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
