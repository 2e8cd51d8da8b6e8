/*
 * Gives typed access to the share-picture screen: the picture, the facebookButton, whatsappButton,
 * shareButton and homeButton, the native ad frame, and two included layouts, one for the close
 * button and one for the ad. inflate builds activity_share_text_on_photo and hands the root to
 * bind. bind checks each id in a fixed order, wraps both includes in their own binding classes,
 * and throws a NullPointerException naming the first id it cannot find. Fields are set once, in
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for activity_share_text_on_photo: the picture, the share buttons, home, close and the ad.
 */
public final class ActivityShareTextOnPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An included layout, held as its binding so the close button inside it is typed.
   */
  @NonNull
  public final ShareCloseButtonBinding closeInclude;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button homeButton;

  @NonNull
  public final ImageView imageView;

  /**
   * nativeAd and nativeAdInclude are separate ids, and both must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout nativeAd;

  @NonNull
  public final ShareNativeAdBinding nativeAdInclude;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button whatsappButton;

  private ActivityShareTextOnPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ShareCloseButtonBinding closeInclude, @NonNull Button facebookButton,
      @NonNull Button homeButton, @NonNull ImageView imageView, @NonNull FrameLayout nativeAd,
      @NonNull ShareNativeAdBinding nativeAdInclude, @NonNull Button shareButton,
      @NonNull Button whatsappButton) {
    this.rootView = rootView;
    this.closeInclude = closeInclude;
    this.facebookButton = facebookButton;
    this.homeButton = homeButton;
    this.imageView = imageView;
    this.nativeAd = nativeAd;
    this.nativeAdInclude = nativeAdInclude;
    this.shareButton = shareButton;
    this.whatsappButton = whatsappButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareTextOnPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareTextOnPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_share_text_on_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareTextOnPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the exception after the block can name whichever view was
    // missing.
    missingId: {
      id = R.id.closeInclude;
      View closeInclude = ViewBindings.findChildViewById(rootView, id);
      if (closeInclude == null) {
        break missingId;
      }
      // Wraps the found include root right away; the lookups after it still run in order.
      ShareCloseButtonBinding binding_closeInclude = ShareCloseButtonBinding.bind(closeInclude);

      id = R.id.facebookButton;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.homeButton;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.nativeAdInclude;
      View nativeAdInclude = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdInclude == null) {
        break missingId;
      }
      // Same pattern for the ad include: the raw view is checked for null and then replaced by its
      // binding.
      ShareNativeAdBinding binding_nativeAdInclude = ShareNativeAdBinding.bind(nativeAdInclude);

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.whatsappButton;
      Button whatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws a ClassCastException.
      return new ActivityShareTextOnPhotoBinding((LinearLayout) rootView, binding_closeInclude,
          facebookButton, homeButton, imageView, nativeAd, binding_nativeAdInclude, shareButton,
          whatsappButton);
    }
    // For example, if closeInclude through imageView are found but nativeAd is not, id is
    // R.id.nativeAd and the exception text carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
