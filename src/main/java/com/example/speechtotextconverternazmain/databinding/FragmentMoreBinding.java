/*
 * Wraps an inflated fragment_more tree, whose root is a LinearLayout, so that its seven views are
 * reachable as fields. inflate creates the tree and passes it to bind. bind checks dictionary,
 * favourite, history, kbSetting, saveImages, small_ad_layout and txtOnImage in that order and
 * either returns a filled object or throws, naming the first missing id. The small ad include is
 * reached through its own binding class.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

// The committed R of this package does not name kbSetting; the app's R holds every id here.
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for fragment_more: the six entries of the More screen and the small native ad slot.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dictionary;

  @NonNull
  public final LinearLayout favourite;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout kbSetting;

  @NonNull
  public final LinearLayout saveImages;

  /**
   * Wraps the include's root; its inner views are reached through this binding's own fields.
   */
  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final LinearLayout txtOnImage;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dictionary,
      @NonNull LinearLayout favourite, @NonNull LinearLayout history,
      @NonNull LinearLayout kbSetting, @NonNull LinearLayout saveImages,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout, @NonNull LinearLayout txtOnImage) {
    this.rootView = rootView;
    this.dictionary = dictionary;
    this.favourite = favourite;
    this.history = history;
    this.kbSetting = kbSetting;
    this.saveImages = saveImages;
    this.smallAdLayout = smallAdLayout;
    this.txtOnImage = txtOnImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater generates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent. addView attaches afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break leaves the block it still holds the id that failed.
    int id;
    // The order decides the message: if kbSetting and txtOnImage were both absent, the break at
    // kbSetting comes first and only that id is named.
    missingId: {
      id = R.id.dictionary;
      LinearLayout dictionary = ViewBindings.findChildViewById(rootView, id);
      if (dictionary == null) {
        break missingId;
      }

      id = R.id.favourite;
      LinearLayout favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.kbSetting;
      LinearLayout kbSetting = ViewBindings.findChildViewById(rootView, id);
      if (kbSetting == null) {
        break missingId;
      }

      id = R.id.saveImages;
      LinearLayout saveImages = ViewBindings.findChildViewById(rootView, id);
      if (saveImages == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // Built only after the null check, from the include's root found as a plain View.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.txtOnImage;
      LinearLayout txtOnImage = ViewBindings.findChildViewById(rootView, id);
      if (txtOnImage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new FragmentMoreBinding((LinearLayout) rootView, dictionary, favourite, history,
          kbSetting, saveImages, binding_smallAdLayout, txtOnImage);
    }
    // getResourceName returns the full package:type/entry name, so the message ends in, for
    // example, id/kbSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
