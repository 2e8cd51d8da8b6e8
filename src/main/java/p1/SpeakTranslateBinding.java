/*
 * View binding for the speak_translate layout. Inflate creates the layout and passes its root to
 * bind, which finds the two required spinners and wraps them with the root as a LinearLayout.
 */
package p1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for speak_translate: the two language spinners (the screen finds its other views by id).
 */
public final class SpeakTranslateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner leftSpinner;

  @NonNull
  public final Spinner rightSpinner;

  private SpeakTranslateBinding(@NonNull LinearLayout rootView, @NonNull Spinner leftSpinner,
      @NonNull Spinner rightSpinner) {
    this.rootView = rootView;
    this.leftSpinner = leftSpinner;
    this.rightSpinner = rightSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for the layout params. Adding the root
    // by hand afterwards means parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.speak_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakTranslateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block checks each required view in turn. The first one not found keeps its id
    // in id and breaks out to the error below.
    missingId: {
      id = R.id.leftSpinner;
      Spinner leftSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leftSpinner == null) {
        break missingId;
      }

      id = R.id.rightSpinner;
      Spinner rightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightSpinner == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SpeakTranslateBinding((LinearLayout) rootView, leftSpinner, rightSpinner);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
