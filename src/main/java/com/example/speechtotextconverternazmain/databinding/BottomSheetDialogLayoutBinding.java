/*
 * Binds the bottom_sheet_dialog_layout layout: three TextViews, two nested ConstraintLayouts and a
 * plain View found under a ConstraintLayout root. bind resolves them by id in a fixed order and
 * builds the binding only when all are present, otherwise throwing a NullPointerException that
 * names the first missing id. Both inflate overloads go through bind, so every instance was
 * checked the same way.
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

public final class BottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No lookup fills this field: bind assigns it the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheeet;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final ConstraintLayout cancelExitBottom;

  @NonNull
  public final ConstraintLayout exitBottom;

  @NonNull
  public final View rateEmoji;

  @NonNull
  public final TextView text;

  private BottomSheetDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheeet, @NonNull TextView buttonCancel,
      @NonNull TextView buttonContinue, @NonNull ConstraintLayout cancelExitBottom,
      @NonNull ConstraintLayout exitBottom, @NonNull View rateEmoji, @NonNull TextView text) {
    this.rootView = rootView;
    this.bottomSheeet = bottomSheeet;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
    this.cancelExitBottom = cancelExitBottom;
    this.exitBottom = exitBottom;
    this.rateEmoji = rateEmoji;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails at once with ClassCastException
      // rather than with the missing-view message.
      ConstraintLayout bottomSheeet = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it names the failing view;
      // buttonCancel is checked first, so it is the one reported when several are missing.
      id = R.id.buttonCancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      TextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cancel_exit_bottom;
      ConstraintLayout cancelExitBottom = ViewBindings.findChildViewById(rootView, id);
      if (cancelExitBottom == null) {
        break missingId;
      }

      id = R.id.exit_bottom;
      ConstraintLayout exitBottom = ViewBindings.findChildViewById(rootView, id);
      if (exitBottom == null) {
        break missingId;
      }

      // Typed as plain View, so callers get no widget-specific methods without casting.
      id = R.id.rate_emoji;
      View rateEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rateEmoji == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BottomSheetDialogLayoutBinding((ConstraintLayout) rootView, bottomSheeet,
          buttonCancel, buttonContinue, cancelExitBottom, exitBottom, rateEmoji, text);
    }
    // Reached only through a break, since the block's return exits first when every lookup
    // succeeds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
