/*
 * Gives the show-image screen's code a static way to get the app-wide dictionary navigation action
 * by forwarding to NavigationDirections; the class cannot be instantiated.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.example.speechtotextconverternazmain.NavigationDirections;

public class ShowImageFragmentDirections {
  private ShowImageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDictionaryFragment() {
    return NavigationDirections.actionGlobalDictionaryFragment();
  }
}
