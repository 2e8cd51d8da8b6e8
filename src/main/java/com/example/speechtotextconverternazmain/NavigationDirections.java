package com.example.speechtotextconverternazmain;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Actions of the navigation graph itself (global actions), reachable from every destination.
 */
public class NavigationDirections {
  private NavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalDictionaryFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_dictionaryFragment);
  }
}
