package com.example.speechtotextconverternazmain;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the navigation graph; each fragment's Directions class hands these on.
 */
public class NavigationDirections {
  private NavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDictionaryFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_dictionaryFragment);
  }
}
