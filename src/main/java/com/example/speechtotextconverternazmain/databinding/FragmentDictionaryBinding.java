/*
 * Wraps an inflated fragment_dictionary tree in one object whose fields point at its views. The
 * inflate overloads create the tree and hand it to bind, which looks up every id in a fixed order
 * and either builds the object through the private constructor or throws, naming the first id it
 * could not find. The two included ad layouts are wrapped by their own binding classes, so their
 * inner views are reached through adLayout and smallAdLayout.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

/**
 * Holds direct references to the views of the fragment_dictionary layout. Every view listed is
 * required: bind either finds all of them or throws, so no field is ever null.
 */
public final class FragmentDictionaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included native ad layout, built by IncludeNativeAdLayoutBinding.bind on the
   * include's root view.
   */
  @NonNull
  public final IncludeNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView copyImage;

  @NonNull
  public final TextView definitionResult;

  @NonNull
  public final ImageView delImage;

  @NonNull
  public final EditText edDictionary;

  @NonNull
  public final TextView exampleResult;

  @NonNull
  public final TextView headingDefination;

  @NonNull
  public final TextView headingExample;

  @NonNull
  public final TextView leftSyno;

  @NonNull
  public final ImageView micImg;

  @NonNull
  public final TextView nothingFound;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout resultContainer;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ImageView shareImg;

  /**
   * The small ad include follows the same pattern, through IncludeSmallNativeAdLayoutBinding.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final TextView synonymsHeading;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNativeAdLayoutBinding adLayout, @NonNull ImageView back,
      @NonNull ImageView copyImage, @NonNull TextView definitionResult, @NonNull ImageView delImage,
      @NonNull EditText edDictionary, @NonNull TextView exampleResult,
      @NonNull TextView headingDefination, @NonNull TextView headingExample,
      @NonNull TextView leftSyno, @NonNull ImageView micImg, @NonNull TextView nothingFound,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout resultContainer,
      @NonNull ImageView searchImg, @NonNull ImageView shareImg,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout, @NonNull TextView synonymsHeading) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.back = back;
    this.copyImage = copyImage;
    this.definitionResult = definitionResult;
    this.delImage = delImage;
    this.edDictionary = edDictionary;
    this.exampleResult = exampleResult;
    this.headingDefination = headingDefination;
    this.headingExample = headingExample;
    this.leftSyno = leftSyno;
    this.micImg = micImg;
    this.nothingFound = nothingFound;
    this.recyclerView = recyclerView;
    this.resultContainer = resultContainer;
    this.searchImg = searchImg;
    this.shareImg = shareImg;
    this.smallAdLayout = smallAdLayout;
    this.synonymsHeading = synonymsHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater generates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, because with true it would return the parent
    // instead of the inflated root; here the parent only supplies layout params, addView does the
    // attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    // Lookups run in field order from ad_layout to synonymsHeading: if both back and mic_img were
    // absent, the break at back fires first and the message names back.
    missingId: {
      id = R.id.ad_layout;
      // findChildViewById searches the descendants of rootView and returns null when nothing
      // matches, which sends control past the labelled block.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The include's root is found as a plain View and is converted to its binding only after the
      // null check.
      IncludeNativeAdLayoutBinding binding_adLayout = IncludeNativeAdLayoutBinding.bind(adLayout);

      id = R.id.back;
      // The generic result is cast to the declared type at assignment, so a view with this id but
      // of another class throws ClassCastException instead of breaking out.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.copyImage;
      ImageView copyImage = ViewBindings.findChildViewById(rootView, id);
      if (copyImage == null) {
        break missingId;
      }

      id = R.id.definitionResult;
      TextView definitionResult = ViewBindings.findChildViewById(rootView, id);
      if (definitionResult == null) {
        break missingId;
      }

      id = R.id.delImage;
      ImageView delImage = ViewBindings.findChildViewById(rootView, id);
      if (delImage == null) {
        break missingId;
      }

      id = R.id.ed_dictionary;
      EditText edDictionary = ViewBindings.findChildViewById(rootView, id);
      if (edDictionary == null) {
        break missingId;
      }

      id = R.id.exampleResult;
      TextView exampleResult = ViewBindings.findChildViewById(rootView, id);
      if (exampleResult == null) {
        break missingId;
      }

      id = R.id.headingDefination;
      TextView headingDefination = ViewBindings.findChildViewById(rootView, id);
      if (headingDefination == null) {
        break missingId;
      }

      id = R.id.headingExample;
      TextView headingExample = ViewBindings.findChildViewById(rootView, id);
      if (headingExample == null) {
        break missingId;
      }

      id = R.id.leftSyno;
      TextView leftSyno = ViewBindings.findChildViewById(rootView, id);
      if (leftSyno == null) {
        break missingId;
      }

      id = R.id.mic_img;
      ImageView micImg = ViewBindings.findChildViewById(rootView, id);
      if (micImg == null) {
        break missingId;
      }

      id = R.id.nothingFound;
      TextView nothingFound = ViewBindings.findChildViewById(rootView, id);
      if (nothingFound == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultContainer;
      ConstraintLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.search_img;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.share_img;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.synonymsHeading;
      TextView synonymsHeading = ViewBindings.findChildViewById(rootView, id);
      if (synonymsHeading == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found a view; the ad includes are passed as their
      // bindings, not as raw views.
      return new FragmentDictionaryBinding((ConstraintLayout) rootView, binding_adLayout, back,
          copyImage, definitionResult, delImage, edDictionary, exampleResult, headingDefination,
          headingExample, leftSyno, micImg, nothingFound, recyclerView, resultContainer, searchImg,
          shareImg, binding_smallAdLayout, synonymsHeading);
    }
    // getResourceName gives the full package:type/entry form, so a missing back view yields a
    // message ending in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    // Views found before the missing one are dropped; the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
