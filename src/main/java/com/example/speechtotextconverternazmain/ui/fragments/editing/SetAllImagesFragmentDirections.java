/*
 * Navigation actions available from the set-all-images screen. Callers get the nested action from
 * actionSetAllImagesFragmentToShowImageFragment, may chain setPathString, and then hand the object
 * to navigation, which reads getActionId and getArguments. The global dictionary action is
 * forwarded to NavigationDirections.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.example.speechtotextconverternazmain.NavigationDirections;
import com.example.speechtotextconverternazmain.R;

import java.util.HashMap;

public class SetAllImagesFragmentDirections {
  private SetAllImagesFragmentDirections() {
  }

  @NonNull
  public static ActionSetAllImagesFragmentToShowImageFragment actionSetAllImagesFragmentToShowImageFragment(
      ) {
    return new ActionSetAllImagesFragmentToShowImageFragment();
  }

  @NonNull
  public static NavDirections actionGlobalDictionaryFragment() {
    return NavigationDirections.actionGlobalDictionaryFragment();
  }

  public static class ActionSetAllImagesFragmentToShowImageFragment implements NavDirections {
    /**
     * Holds only arguments that were explicitly set. A key present with a null value behaves
     * differently from a missing key in equals and getArguments.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetAllImagesFragmentToShowImageFragment() {
    }

    @NonNull
    public ActionSetAllImagesFragmentToShowImageFragment setPathString(
        @Nullable String pathString) {
      this.arguments.put("pathString", pathString);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset pathString is written to the Bundle as the literal "not found", while a
      // pathString explicitly set to null is written as null.
      if (arguments.containsKey("pathString")) {
        String pathString = (String) arguments.get("pathString");
        __result.putString("pathString", pathString);
      } else {
        __result.putString("pathString", "not found");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_setAllImagesFragment_to_showImageFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPathString() {
      return (String) arguments.get("pathString");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetAllImagesFragmentToShowImageFragment that = (ActionSetAllImagesFragmentToShowImageFragment) object;
      // Two actions are equal only if both set pathString or both left it unset, even when both
      // getters return null.
      if (arguments.containsKey("pathString") != that.arguments.containsKey("pathString")) {
        return false;
      }
      if (getPathString() != null ? !getPathString().equals(that.getPathString()) : that.getPathString() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash ignores whether pathString was set and uses only its value, which still gives
      // equal objects equal hashes.
      result = 31 * result + (getPathString() != null ? getPathString().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetAllImagesFragmentToShowImageFragment(actionId=" + getActionId() + "){"
          + "pathString=" + getPathString()
          + "}";
    }
  }
}
