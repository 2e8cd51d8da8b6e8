/*
 * Wraps the native_ad_card layout: a FrameLayout root holding a CardView and the FrameLayout that
 * an ad view is placed in. bind, whether called directly or through inflate, requires adFrame and
 * then nativeCard, and throws a NullPointerException naming whichever is missing first.
 * ContentLandingBinding calls bind for its nativeAd include.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for native_ad_card: the ad's card and the frame the ad goes in.
 */
public final class NativeAdCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView nativeCard;

  private NativeAdCardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull CardView nativeCard) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.nativeCard = nativeCard;
  }

  /**
   * Returns a FrameLayout rather than a View, so callers can use the root as a container without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.native_ad_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adFrame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.nativeCard;
      CardView nativeCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeCard == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, so the root of the include in
      // content_landing must be one as well.
      return new NativeAdCardBinding((FrameLayout) rootView, adFrame, nativeCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
