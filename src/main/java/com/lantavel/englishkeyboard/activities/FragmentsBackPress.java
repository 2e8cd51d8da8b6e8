/*
 * Callback contract with a single method, callAd, for implementers to provide.
 */
package com.Lantavel.englishkeyboard.activities;

public interface FragmentsBackPress {

    void callAd();
}
