/*
 * Gives the chat screen's code a static way to get the app-wide dictionary navigation action by
 * forwarding to NavigationDirections; the class cannot be instantiated.
 */
package com.example.speechtotextconverternazmain.ui.fragments.chat;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.speechtotextconverternazmain.NavigationDirections;

public class SpeakFragmentDirections {
  private SpeakFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDictionaryFragment() {
    return NavigationDirections.actionGlobalDictionaryFragment();
  }
}
