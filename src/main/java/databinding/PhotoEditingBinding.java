/*
 * Binds photo_editing, the photo editing screen. It is a LinearLayout root holding the editor
 * view; brush, emoji, eraser and text buttons, each with an indicator image; gallery and save
 * buttons; a text entry frame with its input; undo and redo images; and an included toolbar.
 * inflate creates the tree and sends its root to bind, which looks up all sixteen children in a
 * fixed order and stops at the first one missing. The toolbar child goes through
 * PhotoEditingToolbarBinding.bind, so this binding exposes a nested binding instead of the toolbar
 * view. Every field is set once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Binding for photo_editing: the photo editor's picture, text entry, tools, undo and redo.
 */
public final class PhotoEditingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button brushButton;

  @NonNull
  public final ImageView brushIndicator;

  @NonNull
  public final Button emojiButton;

  @NonNull
  public final ImageView emojiIndicator;

  @NonNull
  public final Button eraserButton;

  @NonNull
  public final ImageView eraserIndicator;

  @NonNull
  public final Button galleryButton;

  @NonNull
  public final PhotoEditorView photoEditorView;

  @NonNull
  public final ImageView redoButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button textButton;

  @NonNull
  public final FrameLayout textEntryLayout;

  @NonNull
  public final ImageView textIndicator;

  @NonNull
  public final EditText textInput;

  /**
   * The included toolbar's own binding; its back image is reached as toolbar.backButton.
   */
  @NonNull
  public final PhotoEditingToolbarBinding toolbar;

  @NonNull
  public final ImageView undoButton;

  private PhotoEditingBinding(@NonNull LinearLayout rootView, @NonNull Button brushButton,
      @NonNull ImageView brushIndicator, @NonNull Button emojiButton,
      @NonNull ImageView emojiIndicator, @NonNull Button eraserButton,
      @NonNull ImageView eraserIndicator, @NonNull Button galleryButton,
      @NonNull PhotoEditorView photoEditorView, @NonNull ImageView redoButton,
      @NonNull Button saveButton, @NonNull Button textButton, @NonNull FrameLayout textEntryLayout,
      @NonNull ImageView textIndicator, @NonNull EditText textInput,
      @NonNull PhotoEditingToolbarBinding toolbar, @NonNull ImageView undoButton) {
    this.rootView = rootView;
    this.brushButton = brushButton;
    this.brushIndicator = brushIndicator;
    this.emojiButton = emojiButton;
    this.emojiIndicator = emojiIndicator;
    this.eraserButton = eraserButton;
    this.eraserIndicator = eraserIndicator;
    this.galleryButton = galleryButton;
    this.photoEditorView = photoEditorView;
    this.redoButton = redoButton;
    this.saveButton = saveButton;
    this.textButton = textButton;
    this.textEntryLayout = textEntryLayout;
    this.textIndicator = textIndicator;
    this.textInput = textInput;
    this.toolbar = toolbar;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoEditingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoEditingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the new root and not the parent. When
    // attachToParent is set, the root is added to parent afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.photo_editing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoEditingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, and a break leaves id on the lookup that failed. For
    // example, if every view exists except textInput, the thrown message ends with id/textInput.
    missingId: {
      id = R.id.brushButton;
      Button brushButton = ViewBindings.findChildViewById(rootView, id);
      if (brushButton == null) {
        break missingId;
      }

      id = R.id.brushIndicator;
      ImageView brushIndicator = ViewBindings.findChildViewById(rootView, id);
      if (brushIndicator == null) {
        break missingId;
      }

      id = R.id.emojiButton;
      Button emojiButton = ViewBindings.findChildViewById(rootView, id);
      if (emojiButton == null) {
        break missingId;
      }

      id = R.id.emojiIndicator;
      ImageView emojiIndicator = ViewBindings.findChildViewById(rootView, id);
      if (emojiIndicator == null) {
        break missingId;
      }

      id = R.id.eraserButton;
      Button eraserButton = ViewBindings.findChildViewById(rootView, id);
      if (eraserButton == null) {
        break missingId;
      }

      id = R.id.eraserIndicator;
      ImageView eraserIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eraserIndicator == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      Button galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.photoEditorView;
      PhotoEditorView photoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (photoEditorView == null) {
        break missingId;
      }

      id = R.id.redoButton;
      ImageView redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textButton;
      Button textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.textEntryLayout;
      FrameLayout textEntryLayout = ViewBindings.findChildViewById(rootView, id);
      if (textEntryLayout == null) {
        break missingId;
      }

      id = R.id.textIndicator;
      ImageView textIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because it comes from an included layout; its own
      // type is checked only inside the nested bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call can throw on its own, naming backButton, before undoButton is ever searched for.
      // A missing toolbar root, by contrast, breaks out just above.
      PhotoEditingToolbarBinding binding_toolbar = PhotoEditingToolbarBinding.bind(toolbar);

      id = R.id.undoButton;
      ImageView undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if photo_editing's root is not a LinearLayout.
      return new PhotoEditingBinding((LinearLayout) rootView, brushButton, brushIndicator,
          emojiButton, emojiIndicator, eraserButton, eraserIndicator, galleryButton,
          photoEditorView, redoButton, saveButton, textButton, textEntryLayout, textIndicator,
          textInput, binding_toolbar, undoButton);
    }
    // This line is reached only through a break, so id is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
