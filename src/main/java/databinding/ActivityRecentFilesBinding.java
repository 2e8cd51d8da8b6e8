/*
 * Wraps the recent-files screen's LinearLayout root and its five child references: the included ad
 * section, the back and clear buttons, the empty-state text and the RecyclerView. inflate builds
 * activity_recent_files and passes the result to bind. bind can also be called on an existing view
 * of that layout. bind checks the ids in order, starting with adSection, and throws a
 * NullPointerException naming the first one that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for activity_recent_files: back, delete all, the notes list, its empty word and the ad section.
 */
public final class ActivityRecentFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included ad layout; its inner views are reached through it, not through fields
   * of this class.
   */
  @NonNull
  public final NotesAdSectionBinding adSection;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRecentFilesBinding(@NonNull LinearLayout rootView,
      @NonNull NotesAdSectionBinding adSection, @NonNull ImageView backButton,
      @NonNull Button clearButton, @NonNull TextView emptyView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.adSection = adSection;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params even though it is not attached here; the later
    // addView needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recent_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentFilesBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control jumps past the return with id holding the id just tried.
    missingId: {
      id = R.id.adSection;
      View adSection = ViewBindings.findChildViewById(rootView, id);
      if (adSection == null) {
        break missingId;
      }
      // The found include root is wrapped at once by NotesAdSectionBinding.bind, before the
      // remaining lookups run.
      NotesAdSectionBinding binding_adSection = NotesAdSectionBinding.bind(adSection);

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new ActivityRecentFilesBinding((LinearLayout) rootView, binding_adSection, backButton,
          clearButton, emptyView, recyclerView);
    }
    // For example, with every view present except recyclerView, id is R.id.recyclerView and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
