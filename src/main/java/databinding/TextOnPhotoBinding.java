/*
 * Binds text_on_photo: a LinearLayout root with a pick button, an empty-state text, an ad frame, a
 * list, an included ad container and an included toolbar. inflate creates the tree and passes its
 * root to bind. bind looks up the six children in a fixed order and stops at the first one
 * missing. The two included layouts are turned into nested bindings through
 * PhotoAdContainerBinding.bind and PhotoListToolbarBinding.bind, so their checks become part of
 * this one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for text_on_photo: the grid of saved pictures, the empty word, the pick button and the ad.
 */
public final class TextOnPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPick;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout nativeAd;

  /**
   * A nested binding whose root and adContainer are the same frame, found here under the id
   * nativeAdLayout.
   */
  @NonNull
  public final PhotoAdContainerBinding nativeAdLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included toolbar; its back image is toolbar.btnBack.
   */
  @NonNull
  public final PhotoListToolbarBinding toolbar;

  private TextOnPhotoBinding(@NonNull LinearLayout rootView, @NonNull Button btnPick,
      @NonNull TextView emptyView, @NonNull FrameLayout nativeAd,
      @NonNull PhotoAdContainerBinding nativeAdLayout, @NonNull RecyclerView recyclerView,
      @NonNull PhotoListToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnPick = btnPick;
    this.emptyView = emptyView;
    this.nativeAd = nativeAd;
    this.nativeAdLayout = nativeAdLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextOnPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextOnPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root. A true attachToParent adds it to parent by
    // hand, so parent cannot then be null.
    View root = inflater.inflate(R.layout.text_on_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextOnPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup. For example, if btnPick and emptyView exist
    // but nativeAd does not, the throw reports nativeAd.
    missingId: {
      id = R.id.btnPick;
      Button btnPick = ViewBindings.findChildViewById(rootView, id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      FrameLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // This nested bind only null-checks and casts, so a wrong view type here throws
      // ClassCastException, not the missing-view error.
      PhotoAdContainerBinding binding_nativeAdLayout = PhotoAdContainerBinding.bind(nativeAdLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This call throws, naming btnBack, if the included toolbar lacks its back image. That
      // happens after all other lookups have passed.
      PhotoListToolbarBinding binding_toolbar = PhotoListToolbarBinding.bind(toolbar);

      return new TextOnPhotoBinding((LinearLayout) rootView, btnPick, emptyView, nativeAd,
          binding_nativeAdLayout, recyclerView, binding_toolbar);
    }
    // The throw is reached only after a break, with id on the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
