/*
 * Same shape as NativeAdCardBinding, but for native_ad_slot: a FrameLayout root with a CardView
 * and a frame for the ad. The frame's id is nativeAdFrame, not adFrame, so neither binding works
 * with the other's layout; bind would throw a NullPointerException naming the missing id. inflate
 * builds the layout and then calls bind.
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
 * Binding for native_ad_slot: the ad's card and the frame the ad goes in.
 */
public final class NativeAdSlotBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by nativeAdFrame; a layout that uses adFrame instead fails here.
   */
  @NonNull
  public final FrameLayout nativeAdFrame;

  @NonNull
  public final CardView nativeCard;

  private NativeAdSlotBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nativeAdFrame,
      @NonNull CardView nativeCard) {
    this.rootView = rootView;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeCard = nativeCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.native_ad_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSlotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeCard;
      CardView nativeCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeCard == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws a ClassCastException.
      return new NativeAdSlotBinding((FrameLayout) rootView, nativeAdFrame, nativeCard);
    }
    // For example, a layout that has the card but no nativeAdFrame leaves id at
    // R.id.nativeAdFrame, because that is the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
