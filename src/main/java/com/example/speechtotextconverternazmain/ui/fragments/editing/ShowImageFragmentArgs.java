/*
 * Carries the show-image screen's single pathString argument between navigation and the fragment.
 * fromBundle and fromSavedStateHandle read the argument, and toBundle and toSavedStateHandle write
 * it. Builder creates new instances or copies existing ones. Every read and write path applies the
 * same rule: a missing key becomes the string "not found", while a set value, including null,
 * survives a round trip.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ShowImageFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. After fromBundle or fromSavedStateHandle, the pathString key is always
   * present, even if its value is null.
   */
  private final HashMap arguments = new HashMap();

  private ShowImageFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ShowImageFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShowImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShowImageFragmentArgs __result = new ShowImageFragmentArgs();
    // The class loader is set before any key is read so that parcelled values can be resolved with
    // this app's classes.
    bundle.setClassLoader(ShowImageFragmentArgs.class.getClassLoader());
    String pathString;
    // For example, a bundle whose pathString is null stores null, while a bundle without the key
    // stores "not found".
    if (bundle.containsKey("pathString")) {
      pathString = bundle.getString("pathString");
      __result.arguments.put("pathString", pathString);
    } else {
      __result.arguments.put("pathString", "not found");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShowImageFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShowImageFragmentArgs __result = new ShowImageFragmentArgs();
    String pathString;
    // Follows the same present, null or missing rule as fromBundle, but reads from a
    // SavedStateHandle.
    if (savedStateHandle.contains("pathString")) {
      pathString = savedStateHandle.get("pathString");
      __result.arguments.put("pathString", pathString);
    } else {
      __result.arguments.put("pathString", "not found");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPathString() {
    return (String) arguments.get("pathString");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only a Builder-made instance that never called setPathString can lack the key, so that is
    // the case that falls back to "not found".
    if (arguments.containsKey("pathString")) {
      String pathString = (String) arguments.get("pathString");
      __result.putString("pathString", pathString);
    } else {
      __result.putString("pathString", "not found");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("pathString")) {
      String pathString = (String) arguments.get("pathString");
      __result.set("pathString", pathString);
    } else {
      __result.set("pathString", "not found");
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ShowImageFragmentArgs that = (ShowImageFragmentArgs) object;
    // Builder-made args without a path are not equal to loaded args whose path is null, although
    // both getters return null.
    if (arguments.containsKey("pathString") != that.arguments.containsKey("pathString")) {
      return false;
    }
    if (getPathString() != null ? !getPathString().equals(that.getPathString()) : that.getPathString() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPathString() != null ? getPathString().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShowImageFragmentArgs{"
        + "pathString=" + getPathString()
        + "}";
  }

  /**
   * Builds args from scratch, or copies an existing instance's map so one value can be changed
   * without altering the original.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ShowImageFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ShowImageFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder do not change args
      // that were already built.
      ShowImageFragmentArgs result = new ShowImageFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPathString(@Nullable String pathString) {
      this.arguments.put("pathString", pathString);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPathString() {
      return (String) arguments.get("pathString");
    }
  }
}
