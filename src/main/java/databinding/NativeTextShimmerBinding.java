/*
 * Gives typed access to the inflated native_text_shimmer layout and its single required shimmer
 * view. Both inflate overloads build the view tree and pass its root to bind. bind looks up the
 * shimmer child below that root and returns the binding, or throws naming the missing id. No state
 * is shared between instances.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for native_text_shimmer: the shimmer shown in an ad slot while its ad loads.
 */
public final class NativeTextShimmerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerSetting;

  private NativeTextShimmerBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainerSetting) {
    this.rootView = rootView;
    this.shimmerContainerSetting = shimmerContainerSetting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeTextShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeTextShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root even when a parent is given, so
    // bind gets the right view. The parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.native_text_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeTextShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so a break lets the exception name the view that was not
    // found.
    missingId: {
      id = R.id.shimmerContainerSetting;
      ShimmerFrameLayout shimmerContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new NativeTextShimmerBinding((FrameLayout) rootView, shimmerContainerSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
