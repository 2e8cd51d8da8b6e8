/*
 * Navigation actions available from the text-on-image screen. Moving to the set-all-images screen
 * uses an argument-free action that holds only its id, and the global dictionary action is
 * forwarded to NavigationDirections.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.example.speechtotextconverternazmain.NavigationDirections;
import com.example.speechtotextconverternazmain.R;

public class TextOnImageFragmentDirections {
  private TextOnImageFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTextOnImageFragmentToSetAllImagesFragment() {
    return new ActionOnlyNavDirections(R.id.action_textOnImageFragment_to_setAllImagesFragment);
  }

  @NonNull
  public static NavDirections actionGlobalDictionaryFragment() {
    return NavigationDirections.actionGlobalDictionaryFragment();
  }
}
