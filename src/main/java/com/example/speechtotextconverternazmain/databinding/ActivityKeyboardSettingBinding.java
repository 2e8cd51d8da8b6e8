/*
 * Binds the activity_keyboard_setting layout: bind checks nine required children in a fixed order,
 * stopping at the first absent id and reporting its resource name in a NullPointerException. The
 * ad_layout child is an included layout, so it is wrapped in its own IncludeNativeAdLayoutBinding
 * rather than stored as a plain view.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

public final class ActivityKeyboardSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; the constructor receives the same object bind
   * was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included ad layout, held instead of the raw View found under ad_layout.
   */
  @NonNull
  public final IncludeNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView backKb;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView kbImage;

  @NonNull
  public final ConstraintLayout kbSettingBtn;

  @NonNull
  public final TextView kbText;

  @NonNull
  public final Guideline midGuide;

  @NonNull
  public final TextView textView4;

  private ActivityKeyboardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeNativeAdLayoutBinding adLayout, @NonNull ImageView backKb,
      @NonNull TextView btnText, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ImageView kbImage, @NonNull ConstraintLayout kbSettingBtn, @NonNull TextView kbText,
      @NonNull Guideline midGuide, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backKb = backKb;
    this.btnText = btnText;
    this.constraintLayout2 = constraintLayout2;
    this.kbImage = kbImage;
    this.kbSettingBtn = kbSettingBtn;
    this.kbText = kbText;
    this.midGuide = midGuide;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root, and addView attaches it only when
   * requested; a null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keyboard_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeyboardSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ad_layout is checked first, so a missing ad include is reported before any other missing
      // view.
      id = R.id.ad_layout;
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the included view is found, before the later
      // lookups run; anything its bind throws propagates out of this method.
      IncludeNativeAdLayoutBinding binding_adLayout = IncludeNativeAdLayoutBinding.bind(adLayout);

      id = R.id.backKb;
      ImageView backKb = ViewBindings.findChildViewById(rootView, id);
      if (backKb == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.kbImage;
      ImageView kbImage = ViewBindings.findChildViewById(rootView, id);
      if (kbImage == null) {
        break missingId;
      }

      id = R.id.kbSettingBtn;
      ConstraintLayout kbSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (kbSettingBtn == null) {
        break missingId;
      }

      id = R.id.kbText;
      TextView kbText = ViewBindings.findChildViewById(rootView, id);
      if (kbText == null) {
        break missingId;
      }

      id = R.id.mid_guide;
      // A Guideline only positions other views, but it is still a required child here, so removing
      // it from the XML makes bind throw.
      Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
      if (midGuide == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails with a ClassCastException here rather than earlier.
      return new ActivityKeyboardSettingBinding((ConstraintLayout) rootView, binding_adLayout,
          backKb, btnText, constraintLayout2, kbImage, kbSettingBtn, kbText, midGuide, textView4);
    }
    // Reached only through a break; id then holds the failing lookup, for example R.id.kbText when
    // kbImage and kbSettingBtn were found but kbText was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
