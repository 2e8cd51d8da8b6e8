/*
 * View binding for main_settings_fragment: a LinearLayout root holding one FrameLayout and three
 * LinearLayouts, each found by id. bind checks enable_disable_layout, keyboard_pref_container,
 * rate_us_layout and share_app_layout in that order, and the first one missing ends binding with a
 * NullPointerException naming it, so no partial binding is ever returned. inflate loads the layout
 * detached and adds it to parent only when attachToParent is true.
 */
package hindi.chat.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hindi.chat.keyboard.R;

/** Binds main_settings_fragment: the preferences frame and the three rows under it. */
public final class MainSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout enableDisableLayout;

  @NonNull
  public final FrameLayout keyboardPrefContainer;

  @NonNull
  public final LinearLayout rateUsLayout;

  @NonNull
  public final LinearLayout shareAppLayout;

  private MainSettingsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout enableDisableLayout, @NonNull FrameLayout keyboardPrefContainer,
      @NonNull LinearLayout rateUsLayout, @NonNull LinearLayout shareAppLayout) {
    this.rootView = rootView;
    this.enableDisableLayout = enableDisableLayout;
    this.keyboardPrefContainer = keyboardPrefContainer;
    this.rateUsLayout = rateUsLayout;
    this.shareAppLayout = shareAppLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still builds layout params for that parent.
    View root = inflater.inflate(R.layout.main_settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view not found.
    missingId: {
      id = R.id.enable_disable_layout;
      LinearLayout enableDisableLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableDisableLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_pref_container;
      FrameLayout keyboardPrefContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPrefContainer == null) {
        break missingId;
      }

      id = R.id.rate_us_layout;
      LinearLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLayout == null) {
        break missingId;
      }

      id = R.id.share_app_layout;
      LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAppLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MainSettingsFragmentBinding((LinearLayout) rootView, enableDisableLayout,
          keyboardPrefContainer, rateUsLayout, shareAppLayout);
    }
    // getResourceName turns the failed id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
