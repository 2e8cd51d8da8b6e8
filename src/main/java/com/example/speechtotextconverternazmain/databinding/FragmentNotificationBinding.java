/*
 * Wraps an inflated fragment_notification tree so that its views are reachable as fields. inflate
 * creates the tree and passes it to bind. bind looks up bodyText, copyNotification,
 * imageNotification, shareNotification, small_ad_layout and titleNotificationn in that order and
 * either builds the object through the private constructor or throws, naming the first absent id.
 * The small ad include is exposed through its own binding class.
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

// The committed R of this package does not name copyNotification and shareNotification; the app's
// R holds them.
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for fragment_notification: the last message's title, body and picture, the copy and
 * share buttons, and the small ad slot.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts its argument to ConstraintLayout, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * Declared as a TextView, so a view with this id of another class fails the cast in bind.
   */
  @NonNull
  public final TextView copyNotification;

  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final TextView shareNotification;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final TextView titleNotificationn;

  /**
   * Private, so the only way to get an instance is bind, which has checked every argument for
   * null.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView
      bodyText, @NonNull TextView copyNotification, @NonNull ImageView imageNotification, @NonNull
      TextView shareNotification, @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout, @NonNull
      TextView titleNotificationn) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.copyNotification = copyNotification;
    this.imageNotification = imageNotification;
    this.shareNotification = shareNotification;
    this.smallAdLayout = smallAdLayout;
    this.titleNotificationn = titleNotificationn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so that it returns the inflated root and not the parent.
    // addView attaches it when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is the failing one when a break exits the block.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null on no match, which jumps past
      // the block.
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.copyNotification;
      TextView copyNotification = ViewBindings.findChildViewById(rootView, id);
      if (copyNotification == null) {
        break missingId;
      }

      id = R.id.imageNotification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      id = R.id.shareNotification;
      TextView shareNotification = ViewBindings.findChildViewById(rootView, id);
      if (shareNotification == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views come through the nested binding.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout =
          IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.titleNotificationn;
      TextView titleNotificationn = ViewBindings.findChildViewById(rootView, id);
      if (titleNotificationn == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, bodyText,
          copyNotification, imageNotification, shareNotification, binding_smallAdLayout,
          titleNotificationn);
    }
    // With bodyText and titleNotificationn both absent, bodyText is checked first, so the message
    // ends in id/bodyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
