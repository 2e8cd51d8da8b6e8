/*
 * Wraps the landing content: seven tile images, an included native ad card and a plain noAdView,
 * all under a LinearLayout root. inflate builds content_landing and hands the root to bind. bind
 * looks up the ids in a fixed order, wraps the ad include in NativeAdCardBinding, and throws a
 * NullPointerException naming the first id that is missing. The ad card's frame and card views are
 * reached through nativeAd rather than through fields of this class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for content_landing: the seven home tiles, the native ad slot and the space shown
 * instead of it.
 */
public final class ContentLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dictionaryIcon;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView keyBoardSettings;

  /**
   * Binding for the include, so its views are reached as nativeAd.adFrame and nativeAd.nativeCard.
   */
  @NonNull
  public final NativeAdCardBinding nativeAd;

  /**
   * A plain View; bind checks only that the id exists, not what type of view it is.
   */
  @NonNull
  public final View noAdView;

  @NonNull
  public final ImageView selmeRenIcon;

  @NonNull
  public final ImageView speechToTextIcon;

  @NonNull
  public final ImageView textPhotoIcon;

  @NonNull
  public final ImageView textTranslateIcon;

  private ContentLandingBinding(@NonNull LinearLayout rootView, @NonNull ImageView dictionaryIcon,
      @NonNull ImageView historyIcon, @NonNull ImageView keyBoardSettings,
      @NonNull NativeAdCardBinding nativeAd, @NonNull View noAdView, @NonNull ImageView selmeRenIcon,
      @NonNull ImageView speechToTextIcon, @NonNull ImageView textPhotoIcon,
      @NonNull ImageView textTranslateIcon) {
    this.rootView = rootView;
    this.dictionaryIcon = dictionaryIcon;
    this.historyIcon = historyIcon;
    this.keyBoardSettings = keyBoardSettings;
    this.nativeAd = nativeAd;
    this.noAdView = noAdView;
    this.selmeRenIcon = selmeRenIcon;
    this.speechToTextIcon = speechToTextIcon;
    this.textPhotoIcon = textPhotoIcon;
    this.textTranslateIcon = textTranslateIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.content_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLandingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error after the block names the one that failed.
    missingId: {
      id = R.id.dictionaryIcon;
      ImageView dictionaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryIcon == null) {
        break missingId;
      }

      id = R.id.historyIcon;
      ImageView historyIcon = ViewBindings.findChildViewById(rootView, id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.keyBoardSettings;
      ImageView keyBoardSettings = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardSettings == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      View nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }
      // The include's root is checked for null first; NativeAdCardBinding.bind then looks for
      // adFrame and nativeCard inside it and throws with its own missing id if either is absent.
      NativeAdCardBinding binding_nativeAd = NativeAdCardBinding.bind(nativeAd);

      id = R.id.noAdView;
      // Typed as View, so any widget at this id passes.
      View noAdView = ViewBindings.findChildViewById(rootView, id);
      if (noAdView == null) {
        break missingId;
      }

      id = R.id.selmeRenIcon;
      ImageView selmeRenIcon = ViewBindings.findChildViewById(rootView, id);
      if (selmeRenIcon == null) {
        break missingId;
      }

      id = R.id.speechToTextIcon;
      ImageView speechToTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (speechToTextIcon == null) {
        break missingId;
      }

      id = R.id.textPhotoIcon;
      ImageView textPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (textPhotoIcon == null) {
        break missingId;
      }

      id = R.id.textTranslateIcon;
      ImageView textTranslateIcon = ViewBindings.findChildViewById(rootView, id);
      if (textTranslateIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ContentLandingBinding((LinearLayout) rootView, dictionaryIcon, historyIcon,
          keyBoardSettings, binding_nativeAd, noAdView, selmeRenIcon, speechToTextIcon,
          textPhotoIcon, textTranslateIcon);
    }
    // For example, if the first three icons and the ad are found but noAdView is not, id is
    // R.id.noAdView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
