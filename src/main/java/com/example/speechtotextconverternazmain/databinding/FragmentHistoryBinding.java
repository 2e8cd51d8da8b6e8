/*
 * Wraps an inflated fragment_history tree so that its views are reachable as fields. inflate
 * creates the tree and hands it to bind. bind looks up back, emptyText, savedRecycler and
 * small_ad_layout in that order and either returns a filled object or throws, naming the first id
 * not found. The small ad include is exposed as its own binding rather than as a raw view.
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
 * Holds direct references to the views of the fragment_history layout. Every view listed is
 * required: bind either finds all of them or throws.
 */
public final class FragmentHistoryBinding implements ViewBinding {
  /**
   * getRoot hands this out; the cast in bind means only a ConstraintLayout root is accepted.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView savedRecycler;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull TextView emptyText, @NonNull RecyclerView savedRecycler,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout) {
    this.rootView = rootView;
    this.back = back;
    this.emptyText = emptyText;
    this.savedRecycler = savedRecycler;
    this.smallAdLayout = smallAdLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without generated layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the inflated root itself. Attaching, when
    // asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // id holds the most recent lookup, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView fails the cast at assignment with
      // ClassCastException rather than reaching the break.
      id = R.id.savedRecycler;
      RecyclerView savedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (savedRecycler == null) {
        break missingId;
      }

      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // The nested binding is created only after its root view has been found.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      return new FragmentHistoryBinding((ConstraintLayout) rootView, back, emptyText,
          savedRecycler, binding_smallAdLayout);
    }
    // If back were missing, the message would end in id/back, since id still holds the first
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
