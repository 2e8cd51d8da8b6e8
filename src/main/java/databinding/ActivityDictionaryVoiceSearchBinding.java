/*
 * Connects the inflated activity_dictionary_voice_search layout to typed fields. inflate builds
 * the view tree and hands it to bind. bind finds each required child by id, wraps the ad slot in
 * its own NativeAdSlotBinding, and returns a binding only when every view is present; otherwise it
 * throws and names the first missing id. Callers then reach the views through the public fields
 * and use getRoot as the content view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for activity_dictionary_voice_search: the word field and its buttons, the results pager and strip, the placeholder and the ad.
 */
public final class ActivityDictionaryVoiceSearchBinding implements ViewBinding {
  /**
   * The inflated top view. bind casts it to LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView micButton;

  /**
   * A nested binding for the included ad layout rather than a bare view, so that layout's own
   * children are reached through it.
   */
  @NonNull
  public final NativeAdSlotBinding nativeAdLayout;

  @NonNull
  public final TextView placeholderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView relatedRecycler;

  @NonNull
  public final RecyclerView resultsRecycler;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityDictionaryVoiceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull Button clearButton, @NonNull EditText inputText,
      @NonNull ImageView micButton, @NonNull NativeAdSlotBinding nativeAdLayout,
      @NonNull TextView placeholderView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView relatedRecycler, @NonNull RecyclerView resultsRecycler,
      @NonNull ImageView searchButton, @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.inputText = inputText;
    this.micButton = micButton;
    this.nativeAdLayout = nativeAdLayout;
    this.placeholderView = placeholderView;
    this.progressBar = progressBar;
    this.relatedRecycler = relatedRecycler;
    this.resultsRecycler = resultsRecycler;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryVoiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand afterwards, so root stays the layout's
    // own top view and is not replaced by the parent. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_dictionary_voice_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryVoiceSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; success leaves
    // the block only through its return.
    missingId: {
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

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      // The included layout is found as a plain View by its include id and then wrapped.
      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      NativeAdSlotBinding binding_nativeAdLayout = NativeAdSlotBinding.bind(nativeAdLayout);

      id = R.id.placeholderView;
      TextView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relatedRecycler;
      RecyclerView relatedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relatedRecycler == null) {
        break missingId;
      }

      id = R.id.resultsRecycler;
      RecyclerView resultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultsRecycler == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded.
      return new ActivityDictionaryVoiceSearchBinding((LinearLayout) rootView, backButton,
          clearButton, inputText, micButton, binding_nativeAdLayout, placeholderView, progressBar,
          relatedRecycler, resultsRecycler, searchButton, searchContainer);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/micButton
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
