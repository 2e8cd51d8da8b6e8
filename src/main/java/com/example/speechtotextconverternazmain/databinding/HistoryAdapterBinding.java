/*
 * Holds typed handles to the views of one history list row: input and output text with their
 * images, an output container, and action icons. Like the other bindings here, it is built only
 * through bind, either called directly on an existing row view or reached via inflate, which
 * inflates history_adapter and then binds it. bind looks up each view by id and throws if any is
 * absent, so every field of a returned instance is non-null.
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

/**
 * A view binding for history_adapter.xml
 *
 * This class contains references to various UI elements like:
 * - Input image
 * - Input text
 * - Output image
 * - Output text
 * - Control action buttons like copy, speak, share, delete, favourite
 */
public final class HistoryAdapterBinding implements ViewBinding {
  /**
   * The row's top-level view; bind casts its argument to ConstraintLayout, so the row layout must
   * have that as its root element.
   */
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
   * Private so that bind, which supplies every view only after finding it, is the sole creator of
   * instances.
   */
  private HistoryAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static HistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent only for layout params and attachToRoot false, so the inflater
   * returns the row root itself; attaching, when requested, is done by addView and needs a
   * non-null parent.
   */
  @NonNull
  public static HistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryAdapterBinding bind(@NonNull View rootView) {
    // Carries the id being searched, so the error path after the block can name the view that was
    // not found.
    int id;
    // Every failed lookup breaks out here to the throw below; the successful path returns from
    // inside the block.
    missingId: {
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

      // Lookups run in the order shown, so if several views are absent only the first in this
      // order is reported, starting with copy_first_adapter.
      id = R.id.speak_first_adapter;
      ImageView speakFirstAdapter = ViewBindings.findChildViewById(rootView, id);
      if (speakFirstAdapter == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null; the cast throws ClassCastException if
      // the row root is not a ConstraintLayout.
      return new HistoryAdapterBinding((ConstraintLayout) rootView, copyFirstAdapter,
          deleteFirstAdapter, favourite, inputImgFirstAdapter, inputTxtFirstAdapter,
          outputTxtAdapter, outputViewAdapter, outputimageFirstAdapter, shareFirstAdapter,
          speakFirstAdapter);
    }
    // Converts the failing numeric id into its resource name for the exception message; for
    // example, when the favourite icon is absent the message ends with id/favourite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
