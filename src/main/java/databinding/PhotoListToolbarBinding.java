/*
 * Binds photo_list_toolbar: a LinearLayout root and its btnBack image. inflate builds the tree and
 * passes the root to bind, which finds the image or throws with its resource name.
 * TextOnPhotoBinding passes its included toolbar view to bind, so these checks also run while that
 * screen binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for photo_list_toolbar: back.
 */
public final class PhotoListToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is found by id anywhere below the root, not at a fixed child position.
   */
  @NonNull
  public final ImageView btnBack;

  private PhotoListToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack) {
    this.rootView = rootView;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the result is this layout's root even when a parent is given. attachToParent
    // then adds it by hand and requires parent.
    View root = inflater.inflate(R.layout.photo_list_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoListToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the throw below can name btnBack if it is absent.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new PhotoListToolbarBinding((LinearLayout) rootView, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
