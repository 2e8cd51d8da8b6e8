/*
 * Binds favourite_layout: a ConstraintLayout root holding input and output TextViews, copy and
 * share icons, top and bottom images and a nested ConstraintLayout. inflate builds the hierarchy
 * and defers to bind, which resolves all seven children by id in a fixed order and returns a
 * binding only when every one is found. The fields are final and set once in the private
 * constructor, so a binding always refers to the views it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

public final class FavouriteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView camListCopy;

  @NonNull
  public final TextView camListInput;

  @NonNull
  public final TextView camListOutput;

  @NonNull
  public final ImageView camListShare;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final ImageView topImage;

  private FavouriteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomImage, @NonNull ImageView camListCopy,
      @NonNull TextView camListInput, @NonNull TextView camListOutput,
      @NonNull ImageView camListShare, @NonNull ConstraintLayout constraintLayout17,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.camListCopy = camListCopy;
    this.camListInput = camListInput;
    this.camListOutput = camListOutput;
    this.camListShare = camListShare;
    this.constraintLayout17 = constraintLayout17;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavouriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavouriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favourite_layout, parent, false);
    // With attachToParent true, the new view is added after parent's existing children, and parent
    // must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavouriteLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order and stop at the first miss, and id always holds
    // the id being checked when the block breaks.
    missingId: {
      id = R.id.bottomImage;
      ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.cam_list_copy;
      ImageView camListCopy = ViewBindings.findChildViewById(rootView, id);
      if (camListCopy == null) {
        break missingId;
      }

      id = R.id.cam_list_input;
      TextView camListInput = ViewBindings.findChildViewById(rootView, id);
      if (camListInput == null) {
        break missingId;
      }

      id = R.id.cam_list_output;
      TextView camListOutput = ViewBindings.findChildViewById(rootView, id);
      if (camListOutput == null) {
        break missingId;
      }

      id = R.id.cam_list_share;
      ImageView camListShare = ViewBindings.findChildViewById(rootView, id);
      if (camListShare == null) {
        break missingId;
      }

      id = R.id.constraintLayout17;
      // The nested ConstraintLayout is found by id like any other child, unlike the root, which is
      // taken by cast below.
      ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout17 == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // Reached only after all seven checks pass, so every argument is non-null here.
      return new FavouriteLayoutBinding((ConstraintLayout) rootView, bottomImage, camListCopy,
          camListInput, camListOutput, camListShare, constraintLayout17, topImage);
    }
    // Example: if cam_list_copy and topImage are both absent, bottomImage passes, cam_list_copy
    // fails first, and the message names id/cam_list_copy while topImage is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
