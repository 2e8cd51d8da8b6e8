/*
 * Wraps an inflated fragment_favourite tree so that its four views are reachable as fields.
 * inflate creates the tree and passes it to bind. bind checks back, favourite_empty_text,
 * fav_recycler and small_ad_layout in that order and either builds the object or throws, naming
 * the first absent id. The small ad include is reached through its own binding.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

/**
 * Holds direct references to the views of the fragment_favourite layout. Every view listed is
 * required: bind either finds all of them or throws.
 */
public final class FragmentFavouriteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a ConstraintLayout and throws
   * ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView here, so a view with id back of another class makes bind throw at the
   * assignment.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView favouriteEmptyText;

  @NonNull
  public final RecyclerView favRecycler;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  private FragmentFavouriteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView favouriteEmptyText, @NonNull RecyclerView favRecycler,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout) {
    this.rootView = rootView;
    this.back = back;
    this.favouriteEmptyText = favouriteEmptyText;
    this.favRecycler = favRecycler;
    this.smallAdLayout = smallAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching so that bind receives the
    // inflated root rather than the parent. The parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavouriteBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.favourite_empty_text;
      TextView favouriteEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (favouriteEmptyText == null) {
        break missingId;
      }

      id = R.id.fav_recycler;
      RecyclerView favRecycler = ViewBindings.findChildViewById(rootView, id);
      if (favRecycler == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // The include's root is found as a plain View, then wrapped by the nested binding once it is
      // known to be present.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      return new FragmentFavouriteBinding((ConstraintLayout) rootView, back, favouriteEmptyText,
          favRecycler, binding_smallAdLayout);
    }
    // The message carries the full resource name, for example ending in id/fav_recycler when only
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
