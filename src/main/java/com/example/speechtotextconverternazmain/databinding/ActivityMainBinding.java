/*
 * Binds the activity_main layout: bind finds six required children under the root, wrapping
 * small_ad_layout in an IncludeSmallNativeAdLayoutBinding, and builds the binding only when none
 * is missing; otherwise it throws a NullPointerException naming the absent id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.speechtotextconverternazmain.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout getStarted;

  @NonNull
  public final ImageView imageView3;

  /**
   * Lottie animation view; the found view is assigned as a LottieAnimationView, so the element
   * with id progressLoading must be of that type.
   */
  @NonNull
  public final LottieAnimationView progressLoading;

  /**
   * Held as a nested binding, not a View; IncludeSmallNativeAdLayoutBinding.bind runs on the
   * included root during the lookup.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final TextView textView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnText,
      @NonNull ConstraintLayout getStarted, @NonNull ImageView imageView3,
      @NonNull LottieAnimationView progressLoading,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnText = btnText;
    this.getStarted = getStarted;
    this.imageView3 = imageView3;
    this.progressLoading = progressLoading;
    this.smallAdLayout = smallAdLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate gets attachToRoot false so it returns the new root; the method then adds that
   * root to parent itself only when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, skipping the
    // constructor and falling through to the exception.
    missingId: {
      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.getStarted;
      ConstraintLayout getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      LottieAnimationView progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // Built before textView is checked, so a layout missing only textView still runs this nested
      // bind and then throws.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, btnText, getStarted, imageView3,
          progressLoading, binding_smallAdLayout, textView);
    }
    // Example: if only progressLoading is absent, btnText, getStarted and imageView3 are found,
    // the fourth lookup breaks, and the message names progressLoading's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
