/*
 * Binds the rating_bottom_sheet layout to typed fields. inflate turns the layout into a view tree
 * and hands its root to bind. bind finds the five required children in turn: btnTxt, layoutCancel,
 * libRateButton, rateDescription and ratingBar. The instance exists only when all five are found;
 * the first missing one ends the lookup with an exception naming it.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// The committed R of this package does not name these ids; the app's R holds them.
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for rating_bottom_sheet: the close icon, the stars, the description shown for five
 * stars, and the button with its label.
 */
public final class RatingBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot; both it and libRateButton are ConstraintLayouts, the first being the
   * layout's root and the second a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTxt;

  @NonNull
  public final ImageView layoutCancel;

  @NonNull
  public final ConstraintLayout libRateButton;

  @NonNull
  public final TextView rateDescription;

  @NonNull
  public final RatingBar ratingBar;

  private RatingBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTxt,
      @NonNull ImageView layoutCancel, @NonNull ConstraintLayout libRateButton,
      @NonNull TextView rateDescription, @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.btnTxt = btnTxt;
    this.layoutCancel = layoutCancel;
    this.libRateButton = libRateButton;
    this.rateDescription = rateDescription;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from the R imported above, so this inflates the resource that R names;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.rating_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingBottomSheetBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnTxt;
      TextView btnTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.layoutCancel;
      ImageView layoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancel == null) {
        break missingId;
      }

      id = R.id.libRateButton;
      ConstraintLayout libRateButton = ViewBindings.findChildViewById(rootView, id);
      if (libRateButton == null) {
        break missingId;
      }

      id = R.id.rateDescription;
      TextView rateDescription = ViewBindings.findChildViewById(rootView, id);
      if (rateDescription == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails if the inflated root is not a
      // ConstraintLayout.
      return new RatingBottomSheetBinding((ConstraintLayout) rootView, btnTxt, layoutCancel,
          libRateButton, rateDescription, ratingBar);
    }
    // Example: a layout without ratingBar passes the first four checks, leaves id at
    // R.id.ratingBar, and throws with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
