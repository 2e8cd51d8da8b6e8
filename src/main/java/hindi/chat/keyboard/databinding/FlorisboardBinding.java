/*
 * View binding for the florisboard layout. inflate loads the layout detached, adds it to parent
 * only when attachToParent is true, then calls bind. bind requires the text include, wraps it in a
 * KeyboardTextBinding, and casts the root to InputView, storing it both as rootView and as
 * inputView.
 */
package hindi.chat.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hindi.chat.keyboard.R;
import hindi.chat.keyboard.ime.core.InputView;

/**
 * Binds florisboard, the keyboard window: its root InputView (also exposed as inputView) and the
 * included text pane.
 */
public final class FlorisboardBinding implements ViewBinding {
  @NonNull
  private final InputView rootView;

  @NonNull
  public final InputView inputView;

  @NonNull
  public final KeyboardTextBinding text;

  private FlorisboardBinding(@NonNull InputView rootView, @NonNull InputView inputView,
      @NonNull KeyboardTextBinding text) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.text = text;
  }

  @Override
  @NonNull
  public InputView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlorisboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlorisboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.florisboard, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlorisboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include's root is found by its own id and wrapped by its nested binding.
      id = R.id.text;
      View text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      KeyboardTextBinding binding_text = KeyboardTextBinding.bind(text);

      // The cast throws ClassCastException if the layout's root is not an InputView.
      InputView inputView = (InputView) rootView;

      return new FlorisboardBinding((InputView) rootView, inputView, binding_text);
    }
    // id still holds the id that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
