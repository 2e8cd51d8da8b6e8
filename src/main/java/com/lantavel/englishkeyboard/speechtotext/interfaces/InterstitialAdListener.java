/*
 * Single-method callback interface; implementers receive a no-argument adClosed notification.
 */
package com.Lantavel.englishkeyboard.speechtotext.interfaces;

public interface InterstitialAdListener {
    abstract void adClosed();
}
