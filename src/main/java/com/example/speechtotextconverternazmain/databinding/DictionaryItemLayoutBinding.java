/*
 * Binds dictionary_item_layout, exposing its ConstraintLayout root, a part-of-speech TextView and
 * a plain View. bind checks the two child ids in order and throws on the first one that is absent,
 * and inflate only builds the views before handing them to bind.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

public final class DictionaryItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView partOfSpeechItemTV;

  @NonNull
  public final View view;

  private DictionaryItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView partOfSpeechItemTV, @NonNull View view) {
    this.rootView = rootView;
    this.layout = layout;
    this.partOfSpeechItemTV = partOfSpeechItemTV;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dictionary_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout is the root itself cast, so layout and getRoot() return the same object, and a root
      // that is not a ConstraintLayout fails here with ClassCastException before any lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.partOfSpeechItemTV;
      TextView partOfSpeechItemTV = ViewBindings.findChildViewById(rootView, id);
      if (partOfSpeechItemTV == null) {
        break missingId;
      }

      // Reached only when partOfSpeechItemTV was found, so if both children are missing the error
      // names partOfSpeechItemTV, because id is overwritten only after a successful check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DictionaryItemLayoutBinding((ConstraintLayout) rootView, layout,
          partOfSpeechItemTV, view);
    }
    // id is whichever lookup failed, for example R.id.view when only that child is missing, and
    // getResourceName turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
