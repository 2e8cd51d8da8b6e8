/*
 * Gives the dictionary screen's code a static way to get the app-wide dictionary navigation action
 * by forwarding to NavigationDirections; the class cannot be instantiated.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.speechtotextconverternazmain.NavigationDirections;

public class DictionaryFragmentDirections {
  private DictionaryFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDictionaryFragment() {
    return NavigationDirections.actionGlobalDictionaryFragment();
  }
}
