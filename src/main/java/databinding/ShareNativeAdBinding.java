/*
 * Wraps share_native_ad, whose root FrameLayout is itself the ad frame. bind does no child lookup;
 * it rejects null and casts the root. inflate creates the tree and goes through the same bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for share_native_ad: the frame of the ad.
 */
public final class ShareNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout nativeAdView;

  private ShareNativeAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout nativeAdView) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareNativeAdBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView instead of failing in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // nativeAdView and the root are one object. A non-FrameLayout root throws ClassCastException.
    FrameLayout nativeAdView = (FrameLayout) rootView;

    return new ShareNativeAdBinding((FrameLayout) rootView, nativeAdView);
  }
}
