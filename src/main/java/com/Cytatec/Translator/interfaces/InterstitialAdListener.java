package com.Cytatec.Translator.interfaces;

/**
 * InterstitialAdListener is used to handle to Interstitial ad close action
 */
public interface InterstitialAdListener {
    /**
     * Takes no arguments, so implementers learn nothing about how the ad closed.
     */
    void adClosed();
}
