/*
 * Gives typed access to the views of the fragment_show_image layout. inflate builds the view tree
 * from that layout and passes its root to bind. bind looks up each required child by id and, once
 * all are found, wraps them with the root in one instance; if any is missing it throws instead.
 * The ad slot is kept as the nested binding of the included layout rather than as a plain view.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

/**
 * Binding for fragment_show_image: the back arrow, the picture, its share button and the small
 * ad slot.
 */
public final class FragmentShowImageBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot; bind casts the layout's root to
   * ConstraintLayout, so a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView shareImage;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  private FragmentShowImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView resultImage, @NonNull TextView shareImage, @NonNull
      IncludeSmallNativeAdLayoutBinding smallAdLayout) {
    this.rootView = rootView;
    this.back = back;
    this.resultImage = resultImage;
    this.shareImage = shareImage;
    this.smallAdLayout = smallAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent, while the adding is left to the next step; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImageBinding bind(@NonNull View rootView) {
    // Each step stores the id before its lookup, so when a view is missing the break leaves id
    // naming that view.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.resultImage;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.shareImage;
      TextView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so callers go through that binding for the
      // ad layout's own views.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout =
          IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      return new FragmentShowImageBinding((ConstraintLayout) rootView, back, resultImage,
          shareImage, binding_smallAdLayout);
    }
    // Example: with no back view the checks stop at the first step and the message ends in a
    // resource name of the form package:id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
