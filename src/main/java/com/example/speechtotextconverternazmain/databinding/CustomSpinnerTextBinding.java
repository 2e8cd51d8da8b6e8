/*
 * Wraps the custom_spinner_text layout, whose root is itself a TextView, so the binding holds only
 * that root and has no child lookups. The inflate overloads build the view and pass it to bind,
 * which checks it for null and casts it, and callers can also call bind directly on an existing
 * view.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.speechtotextconverternazmain.R;

public final class CustomSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CustomSpinnerTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // attaching, so attaching happens only below and only when requested.
    View root = inflater.inflate(R.layout.custom_spinner_text, parent, false);
    // When attachToParent is true, parent is dereferenced here, so a caller that attaches must
    // pass a non-null container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new CustomSpinnerTextBinding((TextView) rootView);
  }
}
