/*
 * Holds direct references to the views of the fragment_speech_text layout, so callers need no
 * lookups of their own. The inflate overloads build the layout from its resource and pass the
 * resulting root to bind. bind finds each required child by ID in a fixed order and wraps the
 * included ad layout in its own binding. It then builds the object through the private
 * constructor. If any required view is absent, bind throws a NullPointerException naming the first
 * missing ID, so a partly filled binding is never returned.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

public final class FragmentSpeechTextBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind obtains it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final ImageView micOpen;

  @NonNull
  public final ImageView micTwo;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final ImageView share;

  /**
   * Stores the included layout's own binding object rather than the raw view, so the included
   * children are reached through this field's members.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final EditText speechTextOutput;

  @NonNull
  public final Spinner tospinner;

  /**
   * Private, so instances come only from bind, which has already checked that each view argument
   * is non-null before calling this.
   */
  private FragmentSpeechTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerFrame, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ImageView copy, @NonNull ImageView delete, @NonNull TextView empty,
      @NonNull ImageView imgInput, @NonNull ImageView micOpen, @NonNull ImageView micTwo,
      @NonNull ConstraintLayout resultContainer, @NonNull ImageView share,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout, @NonNull ImageView speaker,
      @NonNull EditText speechTextOutput, @NonNull Spinner tospinner) {
    this.rootView = rootView;
    this.bannerFrame = bannerFrame;
    this.constraintLayout12 = constraintLayout12;
    this.copy = copy;
    this.delete = delete;
    this.empty = empty;
    this.imgInput = imgInput;
    this.micOpen = micOpen;
    this.micTwo = micTwo;
    this.resultContainer = resultContainer;
    this.share = share;
    this.smallAdLayout = smallAdLayout;
    this.speaker = speaker;
    this.speechTextOutput = speechTextOutput;
    this.tospinner = tospinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeechTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeechTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout attributes be
    // turned into parameters for that parent. Attaching is done separately below, before bind
    // runs.
    View root = inflater.inflate(R.layout.fragment_speech_text, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeechTextBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the exception. Lookups run in the order below, so if several views are absent
    // only the first is reported.
    missingId: {
      id = R.id.bannerFrame;
      FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrame == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.img_input;
      ImageView imgInput = ViewBindings.findChildViewById(rootView, id);
      if (imgInput == null) {
        break missingId;
      }

      id = R.id.micOpen;
      ImageView micOpen = ViewBindings.findChildViewById(rootView, id);
      if (micOpen == null) {
        break missingId;
      }

      id = R.id.micTwo;
      ImageView micTwo = ViewBindings.findChildViewById(rootView, id);
      if (micTwo == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      // Fetched as a plain View and null-checked before it is handed to the included layout's
      // bind.
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.speech_text_output;
      EditText speechTextOutput = ViewBindings.findChildViewById(rootView, id);
      if (speechTextOutput == null) {
        break missingId;
      }

      id = R.id.tospinner;
      Spinner tospinner = ViewBindings.findChildViewById(rootView, id);
      if (tospinner == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentSpeechTextBinding((ConstraintLayout) rootView, bannerFrame,
          constraintLayout12, copy, delete, empty, imgInput, micOpen, micTwo, resultContainer,
          share, binding_smallAdLayout, speaker, speechTextOutput, tospinner);
    }
    // Turns the numeric ID into its resource name, so the message shows a readable name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
