/*
 * Binds notes_ad_section, a LinearLayout root holding a FrameLayout ad card and a plain
 * placeholder view. inflate creates the tree and hands its root to bind. bind looks up adCard
 * first, then adPlaceholder, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the missing view's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for notes_ad_section: the saved notes' ad card and the space kept for it.
 */
public final class NotesAdSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adCard;

  @NonNull
  public final View adPlaceholder;

  private NotesAdSectionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adCard,
      @NonNull View adPlaceholder) {
    this.rootView = rootView;
    this.adCard = adCard;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesAdSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesAdSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than the parent. When attachToParent is true,
    // the root is added by hand and parent must then be non-null.
    View root = inflater.inflate(R.layout.notes_ad_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesAdSectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and the first miss stops the search, so if both views are
    // absent the message names adCard.
    missingId: {
      id = R.id.adCard;
      FrameLayout adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        break missingId;
      }

      id = R.id.adPlaceholder;
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      return new NotesAdSectionBinding((LinearLayout) rootView, adCard, adPlaceholder);
    }
    // getResourceName yields the full package:type/entry form. For example, when only the
    // placeholder is missing, the message ends in id/adPlaceholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
