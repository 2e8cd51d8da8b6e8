/*
 * Gives the text translation screen typed, non-null handles to the views of its layout. Callers
 * either use one of the inflate overloads, which inflate fragment_text_translation and then call
 * bind, or pass an already inflated root straight to bind. bind looks up each required view by id
 * beneath that root and turns the two included ad sections into their own binding objects. It then
 * hands everything to the private constructor, so an instance exists only when every view was
 * found. After that the instance is plain immutable state: public final fields plus the root
 * returned by getRoot.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

/**
 * A view binding for fragment_text_translation.xml
 *
 * This class uses:
 * - adLayout: native ad layout (binded separately)
 * - smallAdLayout: small native ad layout (binded separately)
 * - Main UI views for text translation screen
 */
public final class FragmentTextTranslationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind sets it by casting the view it was given,
   * so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a nested binding for the included native ad section, built in bind from the
   * view with id ad_layout; its own fields reach the ad frame, container, inner layout and shimmer
   * inside that include.
   */
  @NonNull
  public final IncludeNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView cancelInput;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView copyTextTranslation;

  @NonNull
  public final ImageView deleteTextTranslation;

  @NonNull
  public final TextView edOutputTxt;

  @NonNull
  public final EditText enterText;

  @NonNull
  public final Spinner fromspinner;

  @NonNull
  public final ImageView imageOutput;

  @NonNull
  public final ImageView imgInput;

  @NonNull
  public final TextView inputTextHeading;

  /**
   * A Guideline is a ConstraintLayout helper that other views constrain against; it is invisible
   * itself but is held here like any other view.
   */
  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final TextView outputTextHeading;

  @NonNull
  public final ConstraintLayout resultOfTranslation;

  @NonNull
  public final ImageView shareTextTranslation;

  /**
   * Second nested binding, for the small native ad include found under id small_ad_layout; it is a
   * separate object from adLayout with its own set of inner views.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final ImageView speakerTextTranslation;

  @NonNull
  public final ConstraintLayout swapping;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Spinner tospinner;

  @NonNull
  public final ConstraintLayout translateBtn;

  private FragmentTextTranslationBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNativeAdLayoutBinding adLayout, @NonNull ImageView cancelInput,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ConstraintLayout constraintLayout12,
      @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ImageView copyTextTranslation,
      @NonNull ImageView deleteTextTranslation, @NonNull TextView edOutputTxt,
      @NonNull EditText enterText, @NonNull Spinner fromspinner, @NonNull ImageView imageOutput,
      @NonNull ImageView imgInput, @NonNull TextView inputTextHeading, @NonNull Guideline midGuide,
      @NonNull TextView outputTextHeading, @NonNull ConstraintLayout resultOfTranslation,
      @NonNull ImageView shareTextTranslation,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout,
      @NonNull ImageView speakerTextTranslation, @NonNull ConstraintLayout swapping,
      @NonNull TextView textView6, @NonNull Spinner tospinner,
      @NonNull ConstraintLayout translateBtn) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.cancelInput = cancelInput;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.copyTextTranslation = copyTextTranslation;
    this.deleteTextTranslation = deleteTextTranslation;
    this.edOutputTxt = edOutputTxt;
    this.enterText = enterText;
    this.fromspinner = fromspinner;
    this.imageOutput = imageOutput;
    this.imgInput = imgInput;
    this.inputTextHeading = inputTextHeading;
    this.midGuide = midGuide;
    this.outputTextHeading = outputTextHeading;
    this.resultOfTranslation = resultOfTranslation;
    this.shareTextTranslation = shareTextTranslation;
    this.smallAdLayout = smallAdLayout;
    this.speakerTextTranslation = speakerTextTranslation;
    this.swapping = swapping;
    this.textView6 = textView6;
    this.tospinner = tospinner;
    this.translateBtn = translateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so LayoutInflater cannot build layout params for the root and its
   * layout_ attributes from XML are not applied until a parent supplies them.
   */
  @NonNull
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that match it; attachment
    // is always false here and handled by the next step, so the returned root is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_text_translation, parent, false);
    // When attachToParent is true, parent must be non-null; the root is added with the params
    // built during inflation, and bind runs afterwards either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids; each lookup uses
   * ViewBindings.findChildViewById, which searches below rootView rather than matching the root
   * itself.
   */
  @NonNull
  public static FragmentTextTranslationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; each step assigns it before searching, so when a
    // search fails it still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out of it to the error path below, while the success
    // path returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The include's view is bound with that include's own bind, which searches only inside that
      // subtree; if one of its inner views is absent, that call throws with the inner id, not with
      // ad_layout.
      IncludeNativeAdLayoutBinding binding_adLayout = IncludeNativeAdLayoutBinding.bind(adLayout);

      id = R.id.cancelInput;
      ImageView cancelInput = ViewBindings.findChildViewById(rootView, id);
      if (cancelInput == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout12;
      ConstraintLayout constraintLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout12 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.copyTextTranslation;
      ImageView copyTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (copyTextTranslation == null) {
        break missingId;
      }

      id = R.id.deleteTextTranslation;
      ImageView deleteTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextTranslation == null) {
        break missingId;
      }

      id = R.id.ed_output_txt;
      TextView edOutputTxt = ViewBindings.findChildViewById(rootView, id);
      if (edOutputTxt == null) {
        break missingId;
      }

      id = R.id.enter_text;
      EditText enterText = ViewBindings.findChildViewById(rootView, id);
      if (enterText == null) {
        break missingId;
      }

      id = R.id.fromspinner;
      Spinner fromspinner = ViewBindings.findChildViewById(rootView, id);
      if (fromspinner == null) {
        break missingId;
      }

      id = R.id.image_output;
      ImageView imageOutput = ViewBindings.findChildViewById(rootView, id);
      if (imageOutput == null) {
        break missingId;
      }

      id = R.id.img_input;
      ImageView imgInput = ViewBindings.findChildViewById(rootView, id);
      if (imgInput == null) {
        break missingId;
      }

      id = R.id.inputTextHeading;
      TextView inputTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (inputTextHeading == null) {
        break missingId;
      }

      // Found like the other views because a Guideline is an actual view in the hierarchy.
      id = R.id.mid_guide;
      Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
      if (midGuide == null) {
        break missingId;
      }

      id = R.id.outputTextHeading;
      TextView outputTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (outputTextHeading == null) {
        break missingId;
      }

      id = R.id.resultOfTranslation;
      ConstraintLayout resultOfTranslation = ViewBindings.findChildViewById(rootView, id);
      if (resultOfTranslation == null) {
        break missingId;
      }

      id = R.id.shareTextTranslation;
      ImageView shareTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (shareTextTranslation == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // Same nested pattern as adLayout; because each ad binding searches only its own subtree,
      // the ids the two includes share, such as adFrame and splash_shimmer, do not collide.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.speakerTextTranslation;
      ImageView speakerTextTranslation = ViewBindings.findChildViewById(rootView, id);
      if (speakerTextTranslation == null) {
        break missingId;
      }

      id = R.id.swapping;
      ConstraintLayout swapping = ViewBindings.findChildViewById(rootView, id);
      if (swapping == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tospinner;
      Spinner tospinner = ViewBindings.findChildViewById(rootView, id);
      if (tospinner == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is reported; for example, if both fromspinner and tospinner are absent, the
      // exception names fromspinner.
      id = R.id.translateBtn;
      ConstraintLayout translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout, and that is checked only here, after all searching is done.
      return new FragmentTextTranslationBinding((ConstraintLayout) rootView, binding_adLayout,
          cancelInput, constraintLayout11, constraintLayout12, constraintLayout4, constraintLayout5,
          constraintLayout6, copyTextTranslation, deleteTextTranslation, edOutputTxt, enterText,
          fromspinner, imageOutput, imgInput, inputTextHeading, midGuide, outputTextHeading,
          resultOfTranslation, shareTextTranslation, binding_smallAdLayout, speakerTextTranslation,
          swapping, textView6, tospinner, translateBtn);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never receive a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
