/*
 * Exposes the navigation action toward the dictionary screen for this fragment by delegating to
 * the shared global action in NavigationDirections.
 */
package com.example.speechtotextconverternazmain.ui.fragments.favourite;

import androidx.navigation.NavDirections;

import com.example.speechtotextconverternazmain.NavigationDirections;

public class FavouriteFragmentDirections {
  private FavouriteFragmentDirections() {
  }

  public static NavDirections actionGlobalDictionaryFragment() {
    return NavigationDirections.actionGlobalDictionaryFragment();
  }
}
