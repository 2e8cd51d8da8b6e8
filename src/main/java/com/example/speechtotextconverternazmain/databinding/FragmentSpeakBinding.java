/*
 * Gives typed access to the nine child views of the fragment_speak layout, from bannerFrame to
 * swapping, including the included small ad layout. inflate turns the layout into views and hands
 * the root to bind. bind resolves each child in a fixed order and builds the instance only when
 * every one is present; otherwise it throws, naming the first absent id. Callers then use the
 * public fields and getRoot for as long as that view tree lives.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

/**
 * Holds direct references to the views of the fragment_speak layout. Every view listed is
 * required: bind either finds all of them or throws.
 */
public final class FragmentSpeakBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout's root to ConstraintLayout, so another root type
   * ends in a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final ImageView leftMic;

  @NonNull
  public final Spinner leftSpinner;

  @NonNull
  public final RecyclerView mainRecycler;

  @NonNull
  public final TextView nothingTxt;

  @NonNull
  public final ImageView rightMic;

  @NonNull
  public final Spinner rightSpinner;

  /**
   * Held as the included layout's own binding rather than a View, so callers go through it for
   * that layout's views.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final TextView swapping;

  private FragmentSpeakBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerFrame, @NonNull ImageView leftMic, @NonNull Spinner leftSpinner,
      @NonNull RecyclerView mainRecycler, @NonNull TextView nothingTxt,
      @NonNull ImageView rightMic, @NonNull Spinner rightSpinner,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout, @NonNull TextView swapping) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.leftMic = leftMic;
    this.leftSpinner = leftSpinner;
    this.mainRecycler = mainRecycler;
    this.nothingTxt = nothingTxt;
    this.rightMic = rightMic;
    this.rightSpinner = rightSpinner;
    this.smallAdLayout = smallAdLayout;
    this.swapping = swapping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeakBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false here and the explicit addView below keep inflation and attaching apart; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_speak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeakBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.bannerFrame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.leftMic;
      ImageView leftMic = ViewBindings.findChildViewById(rootView, id);
      if (leftMic == null) {
        break missingId;
      }

      id = R.id.leftSpinner;
      Spinner leftSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leftSpinner == null) {
        break missingId;
      }

      id = R.id.mainRecycler;
      RecyclerView mainRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mainRecycler == null) {
        break missingId;
      }

      id = R.id.nothingTxt;
      TextView nothingTxt = ViewBindings.findChildViewById(rootView, id);
      if (nothingTxt == null) {
        break missingId;
      }

      id = R.id.rightMic;
      ImageView rightMic = ViewBindings.findChildViewById(rootView, id);
      if (rightMic == null) {
        break missingId;
      }

      id = R.id.rightSpinner;
      Spinner rightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightSpinner == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found; if swapping is then missing, this binding
      // is dropped and the method still throws.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.swapping;
      TextView swapping = ViewBindings.findChildViewById(rootView, id);
      if (swapping == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; nothingTxt and swapping are both
      // TextViews, so passing them in each other's place would still compile.
      return new FragmentSpeakBinding((ConstraintLayout) rootView, bannerFrame, leftMic,
          leftSpinner, mainRecycler, nothingTxt, rightMic, rightSpinner, binding_smallAdLayout,
          swapping);
    }
    // Example: if the layout lacks leftSpinner, bannerFrame and leftMic have been found, id still
    // holds R.id.leftSpinner, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
