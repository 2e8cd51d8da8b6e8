/*
 * Wraps the black_spinner_text layout, whose only view is its root TextView; there are no child
 * lookups, so bind just checks for null and casts.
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

public final class BlackSpinnerTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private BlackSpinnerTextBinding(@NonNull TextView rootView) {

        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static BlackSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BlackSpinnerTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {

        View root = inflater.inflate(R.layout.black_spinner_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static BlackSpinnerTextBinding bind(@NonNull View rootView) {

        // Explicit check because no lookup would otherwise fail first; a null root gives a
        // NullPointerException with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the view passed in is not a TextView.
        return new BlackSpinnerTextBinding((TextView) rootView);
    }

}
