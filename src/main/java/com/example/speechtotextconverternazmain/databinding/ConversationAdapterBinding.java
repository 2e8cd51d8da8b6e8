/*
 * Binds the conversation_adapter layout: ten child views, seven ImageViews, two TextViews and a
 * nested ConstraintLayout, under a ConstraintLayout root. Either inflate overload builds the tree
 * and passes it to bind, which looks up each child by id in a fixed order and calls the private
 * constructor only when all ten were found. When one is missing, bind reads the failing id's
 * resource name and throws a NullPointerException, so no binding holds a null field. Instances are
 * fixed after construction and tied to one view tree.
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

public final class ConversationAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView copyFirstAdapter;

  @NonNull
  public final ImageView deleteFirstAdapter;

  @NonNull
  public final ImageView favourite;

  @NonNull
  public final ImageView inputImgFirstAdapter;

  @NonNull
  public final TextView inputTxtFirstAdapter;

  @NonNull
  public final TextView outputTxtAdapter;

  @NonNull
  public final ConstraintLayout outputViewAdapter;

  @NonNull
  public final ImageView outputimageFirstAdapter;

  @NonNull
  public final ImageView shareFirstAdapter;

  @NonNull
  public final ImageView speakFirstAdapter;

  /**
   * Only bind calls this; it stores its arguments without checking them.
   */
  private ConversationAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView copyFirstAdapter, @NonNull ImageView deleteFirstAdapter,
      @NonNull ImageView favourite, @NonNull ImageView inputImgFirstAdapter,
      @NonNull TextView inputTxtFirstAdapter, @NonNull TextView outputTxtAdapter,
      @NonNull ConstraintLayout outputViewAdapter, @NonNull ImageView outputimageFirstAdapter,
      @NonNull ImageView shareFirstAdapter, @NonNull ImageView speakFirstAdapter) {
    this.rootView = rootView;
    this.copyFirstAdapter = copyFirstAdapter;
    this.deleteFirstAdapter = deleteFirstAdapter;
    this.favourite = favourite;
    this.inputImgFirstAdapter = inputImgFirstAdapter;
    this.inputTxtFirstAdapter = inputTxtFirstAdapter;
    this.outputTxtAdapter = outputTxtAdapter;
    this.outputViewAdapter = outputViewAdapter;
    this.outputimageFirstAdapter = outputimageFirstAdapter;
    this.shareFirstAdapter = shareFirstAdapter;
    this.speakFirstAdapter = speakFirstAdapter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the addView call below.
    View root = inflater.inflate(R.layout.conversation_adapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, and the root remains attached even if bind later throws for a
      // missing child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow this order, so if copy_first_adapter and speak_first_adapter are both
      // missing, the message names copy_first_adapter.
      id = R.id.copy_first_adapter;
      ImageView copyFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (copyFirstAdapter == null) {
        break missingId;
      }

      id = R.id.delete_first_adapter;
      ImageView deleteFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (deleteFirstAdapter == null) {
        break missingId;
      }

      id = R.id.favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.input_img_first_adapter;
      ImageView inputImgFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (inputImgFirstAdapter == null) {
        break missingId;
      }

      id = R.id.input_txt_first_adapter;
      TextView inputTxtFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (inputTxtFirstAdapter == null) {
        break missingId;
      }

      id = R.id.output_txt_adapter;
      TextView outputTxtAdapter = ViewBindings.findChildViewById(rootView, id);
      if (outputTxtAdapter == null) {
        break missingId;
      }

      id = R.id.output_view_adapter;
      ConstraintLayout outputViewAdapter = ViewBindings.findChildViewById(rootView, id);
      if (outputViewAdapter == null) {
        break missingId;
      }

      id = R.id.outputimage_first_adapter;
      ImageView outputimageFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (outputimageFirstAdapter == null) {
        break missingId;
      }

      id = R.id.share_first_adapter;
      ImageView shareFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (shareFirstAdapter == null) {
        break missingId;
      }

      id = R.id.speak_first_adapter;
      ImageView speakFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (speakFirstAdapter == null) {
        break missingId;
      }

      // Reached only after all ten lookups passed; the root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new ConversationAdapterBinding((ConstraintLayout) rootView, copyFirstAdapter,
          deleteFirstAdapter, favourite, inputImgFirstAdapter, inputTxtFirstAdapter,
          outputTxtAdapter, outputViewAdapter, outputimageFirstAdapter, shareFirstAdapter,
          speakFirstAdapter);
    }
    // id still holds the value from the lookup that returned null, and getResourceName turns it
    // into the resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
