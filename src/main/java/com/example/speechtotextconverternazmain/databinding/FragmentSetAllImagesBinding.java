/*
 * Wraps an inflated fragment_set_all_images tree so that its views are reachable as fields.
 * inflate creates the tree and passes it to bind. bind looks up back, notFound, recyclerAll and
 * small_ad_layout in that order and either returns a filled object or throws, naming the first
 * missing id. The small ad include is reached through its own binding class.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

/**
 * Binding for fragment_set_all_images: the back arrow, the grid of saved pictures, the text shown
 * when there are none, and the small ad slot.
 */
public final class FragmentSetAllImagesBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind accepts only a ConstraintLayout root and throws ClassCastException
   * otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an ImageView here, unlike the TextView back in some other layouts, so the layout must
   * declare this id on an image view.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView notFound;

  @NonNull
  public final RecyclerView recyclerAll;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  private FragmentSetAllImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView notFound, @NonNull RecyclerView recyclerAll, @NonNull
      IncludeSmallNativeAdLayoutBinding smallAdLayout) {
    this.rootView = rootView;
    this.back = back;
    this.notFound = notFound;
    this.recyclerAll = recyclerAll;
    this.smallAdLayout = smallAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetAllImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not generated and it is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetAllImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that the inflater returns the inflated root for bind; when
    // attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_set_all_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetAllImagesBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.notFound;
      TextView notFound = ViewBindings.findChildViewById(rootView, id);
      if (notFound == null) {
        break missingId;
      }

      id = R.id.recyclerAll;
      RecyclerView recyclerAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAll == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // The include's root is found as a plain View and wrapped only once it is known to exist.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout =
          IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      // Reached only when all four lookups succeeded.
      return new FragmentSetAllImagesBinding((ConstraintLayout) rootView, back, notFound,
          recyclerAll, binding_smallAdLayout);
    }
    // The full resource name is used, so a missing grid gives a message ending in id/recyclerAll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
