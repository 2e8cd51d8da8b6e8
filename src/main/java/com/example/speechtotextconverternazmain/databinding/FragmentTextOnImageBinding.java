/*
 * Gives typed, direct access to the views of the fragment_text_on_image layout, including two
 * included ad layouts that are exposed as their own binding objects. Creation always ends in bind:
 * the inflate overloads build the view tree from the layout resource and pass its root there. bind
 * then resolves thirty-three child views by ID, one after another, before calling the private
 * constructor. The root itself is cast rather than looked up, and the same object is stored in the
 * private rootView_ returned by getRoot and in the public rootView field. Any missing child stops
 * construction with a NullPointerException naming the first ID not found.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Meets the ViewBinding contract through getRoot. The trailing underscore keeps the private root
 * field distinct from the public rootView field, which holds the same object.
 */
public final class FragmentTextOnImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Binding object for the view found under ad_layout, built by IncludeNativeAdLayoutBinding.bind.
   * It is a different binding type from smallAdLayout, so the two ad areas expose different
   * members.
   */
  @NonNull
  public final IncludeNativeAdLayoutBinding adLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView button;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout editorLayout;

  /**
   * Guideline views are fetched and checked like any other child, so removing one from the layout
   * makes bind throw even if no code reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgEmoji;

  @NonNull
  public final ImageView imgErasertool;

  @NonNull
  public final ImageView imgFilterTool;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgRedo;

  @NonNull
  public final ImageView imgToolIcon;

  @NonNull
  public final ImageView imgUndo;

  @NonNull
  public final ImageView imgtexttool;

  @NonNull
  public final TextView insertText;

  @NonNull
  public final ConstraintLayout ivBrush;

  @NonNull
  public final ConstraintLayout ivEraserTool;

  @NonNull
  public final ConstraintLayout ivFilterTool;

  @NonNull
  public final ConstraintLayout ivTextTool;

  @NonNull
  public final ConstraintLayout iveEmojiTool;

  @NonNull
  public final Guideline midGuide;

  /**
   * Typed with the PhotoEditorView class from the photoeditor library. The found view is cast to
   * this type on assignment, so the layout element under this ID must be that class or a subclass.
   */
  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a child of the layout: bind fills it with the cast root, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout rvConstraintTools;

  /**
   * Unlike rvConstraintTools above, which is declared LinearLayout, this is a RecyclerView; code
   * touching either must go by these declared types.
   */
  @NonNull
  public final RecyclerView rvFilterView;

  @NonNull
  public final ImageView saveeee;

  @NonNull
  public final IncludeSmallNativeAdLayoutBinding smallAdLayout;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView txtCurrentTool;

  @NonNull
  public final TextView txtTool;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View view;

  /**
   * Takes thirty-five arguments: the root first, then the children in bind's lookup order, with
   * the root again in the rootView slot. Only bind calls it, after each value has been
   * null-checked.
   */
  private FragmentTextOnImageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull IncludeNativeAdLayoutBinding adLayout, @NonNull ImageView back,
      @NonNull ImageView button, @NonNull ConstraintLayout constraintLayout8,
      @NonNull ConstraintLayout editorLayout, @NonNull Guideline guideline,
      @NonNull ImageView imgCamera, @NonNull ImageView imgClose, @NonNull ImageView imgEmoji,
      @NonNull ImageView imgErasertool, @NonNull ImageView imgFilterTool,
      @NonNull ImageView imgGallery, @NonNull ImageView imgRedo, @NonNull ImageView imgToolIcon,
      @NonNull ImageView imgUndo, @NonNull ImageView imgtexttool, @NonNull TextView insertText,
      @NonNull ConstraintLayout ivBrush, @NonNull ConstraintLayout ivEraserTool,
      @NonNull ConstraintLayout ivFilterTool, @NonNull ConstraintLayout ivTextTool,
      @NonNull ConstraintLayout iveEmojiTool, @NonNull Guideline midGuide,
      @NonNull PhotoEditorView photoEditorView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootView, @NonNull LinearLayout rvConstraintTools,
      @NonNull RecyclerView rvFilterView, @NonNull ImageView saveeee,
      @NonNull IncludeSmallNativeAdLayoutBinding smallAdLayout, @NonNull TextView textView11,
      @NonNull TextView txtCurrentTool, @NonNull TextView txtTool, @NonNull View view) {
    this.rootView_ = rootView_;
    this.adLayout = adLayout;
    this.back = back;
    this.button = button;
    this.constraintLayout8 = constraintLayout8;
    this.editorLayout = editorLayout;
    this.guideline = guideline;
    this.imgCamera = imgCamera;
    this.imgClose = imgClose;
    this.imgEmoji = imgEmoji;
    this.imgErasertool = imgErasertool;
    this.imgFilterTool = imgFilterTool;
    this.imgGallery = imgGallery;
    this.imgRedo = imgRedo;
    this.imgToolIcon = imgToolIcon;
    this.imgUndo = imgUndo;
    this.imgtexttool = imgtexttool;
    this.insertText = insertText;
    this.ivBrush = ivBrush;
    this.ivEraserTool = ivEraserTool;
    this.ivFilterTool = ivFilterTool;
    this.ivTextTool = ivTextTool;
    this.iveEmojiTool = iveEmojiTool;
    this.midGuide = midGuide;
    this.photoEditorView = photoEditorView;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.rvConstraintTools = rvConstraintTools;
    this.rvFilterView = rvFilterView;
    this.saveeee = saveeee;
    this.smallAdLayout = smallAdLayout;
    this.textView11 = textView11;
    this.txtCurrentTool = txtCurrentTool;
    this.txtTool = txtTool;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private root, which is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static FragmentTextOnImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's layout parameters are not
    // adapted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextOnImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while refusing attachment lets the root's layout attributes
    // be converted into parameters for that parent. The actual attach happens below, before bind.
    View root = inflater.inflate(R.layout.fragment_text_on_image, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextOnImageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still holds the ID that failed.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception after it. Because lookups run top to bottom, a layout missing several views
    // reports only the earliest one in this sequence.
    missingId: {
      id = R.id.ad_layout;
      // The include is fetched as a plain View and null-checked, so a missing include is reported
      // under ad_layout before its binding is built.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // Wrapped at once, so the finished binding's adLayout holds this wrapper, never the raw
      // included view.
      IncludeNativeAdLayoutBinding binding_adLayout = IncludeNativeAdLayoutBinding.bind(adLayout);

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.editorLayout;
      ConstraintLayout editorLayout = ViewBindings.findChildViewById(rootView, id);
      if (editorLayout == null) {
        break missingId;
      }

      // Guidelines are required here just like visible widgets; a layout without this ID fails at
      // this point.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgCamera;
      ImageView imgCamera = ViewBindings.findChildViewById(rootView, id);
      if (imgCamera == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgEmoji;
      ImageView imgEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgEmoji == null) {
        break missingId;
      }

      id = R.id.imgErasertool;
      ImageView imgErasertool = ViewBindings.findChildViewById(rootView, id);
      if (imgErasertool == null) {
        break missingId;
      }

      id = R.id.imgFilterTool;
      ImageView imgFilterTool = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterTool == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.imgRedo;
      ImageView imgRedo = ViewBindings.findChildViewById(rootView, id);
      if (imgRedo == null) {
        break missingId;
      }

      id = R.id.imgToolIcon;
      ImageView imgToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgToolIcon == null) {
        break missingId;
      }

      id = R.id.imgUndo;
      ImageView imgUndo = ViewBindings.findChildViewById(rootView, id);
      if (imgUndo == null) {
        break missingId;
      }

      id = R.id.imgtexttool;
      ImageView imgtexttool = ViewBindings.findChildViewById(rootView, id);
      if (imgtexttool == null) {
        break missingId;
      }

      id = R.id.insertText;
      TextView insertText = ViewBindings.findChildViewById(rootView, id);
      if (insertText == null) {
        break missingId;
      }

      id = R.id.iv_brush;
      ConstraintLayout ivBrush = ViewBindings.findChildViewById(rootView, id);
      if (ivBrush == null) {
        break missingId;
      }

      id = R.id.ivEraserTool;
      ConstraintLayout ivEraserTool = ViewBindings.findChildViewById(rootView, id);
      if (ivEraserTool == null) {
        break missingId;
      }

      id = R.id.ivFilterTool;
      ConstraintLayout ivFilterTool = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterTool == null) {
        break missingId;
      }

      id = R.id.ivTextTool;
      ConstraintLayout ivTextTool = ViewBindings.findChildViewById(rootView, id);
      if (ivTextTool == null) {
        break missingId;
      }

      id = R.id.iveEmojiTool;
      ConstraintLayout iveEmojiTool = ViewBindings.findChildViewById(rootView, id);
      if (iveEmojiTool == null) {
        break missingId;
      }

      id = R.id.mid_guide;
      Guideline midGuide = ViewBindings.findChildViewById(rootView, id);
      if (midGuide == null) {
        break missingId;
      }

      // The found view is cast to PhotoEditorView on assignment, so a different view class under
      // this ID fails with ClassCastException rather than the missing-view exception.
      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root layout is also exposed through the public rootView field
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvConstraintTools;
      LinearLayout rvConstraintTools = ViewBindings.findChildViewById(rootView, id);
      if (rvConstraintTools == null) {
        break missingId;
      }

      id = R.id.rvFilterView;
      RecyclerView rvFilterView = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterView == null) {
        break missingId;
      }

      id = R.id.saveeee;
      ImageView saveeee = ViewBindings.findChildViewById(rootView, id);
      if (saveeee == null) {
        break missingId;
      }

      // The small_ad_layout ID is also used by FragmentSpeechTextBinding. Here it is looked up
      // inside this layout's own tree and wrapped the same way, with an
      // IncludeSmallNativeAdLayoutBinding.
      id = R.id.small_ad_layout;
      View smallAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallAdLayout == null) {
        break missingId;
      }
      // Replaces the raw view with its binding, matching the type of the smallAdLayout field.
      IncludeSmallNativeAdLayoutBinding binding_smallAdLayout = IncludeSmallNativeAdLayoutBinding.bind(smallAdLayout);

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.txtCurrentTool;
      TextView txtCurrentTool = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentTool == null) {
        break missingId;
      }

      id = R.id.txtTool;
      TextView txtTool = ViewBindings.findChildViewById(rootView, id);
      if (txtTool == null) {
        break missingId;
      }

      // The last lookup. If this view and an earlier one are both absent, the earlier ID is the
      // one reported.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirty-three lookups succeed. Argument order must match the
      // constructor's parameter list exactly, because many neighbouring parameters share a type
      // and would be swapped silently if reordered. rootView_ is passed twice, once as the first
      // argument and once in the rootView slot.
      return new FragmentTextOnImageBinding(rootView_, binding_adLayout, back,
          button, constraintLayout8, editorLayout, guideline, imgCamera, imgClose, imgEmoji,
          imgErasertool, imgFilterTool, imgGallery, imgRedo, imgToolIcon, imgUndo, imgtexttool,
          insertText, ivBrush, ivEraserTool, ivFilterTool, ivTextTool, iveEmojiTool, midGuide,
          photoEditorView, progressBar, rootView_, rvConstraintTools, rvFilterView, saveeee,
          binding_smallAdLayout, textView11, txtCurrentTool, txtTool, view);
    }
    // Converts the failing numeric ID into its resource name, so the message shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a binding
    // with unset views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
