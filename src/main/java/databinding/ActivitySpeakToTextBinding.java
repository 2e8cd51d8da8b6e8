/*
 * Collects the dictation screen's sixteen child views under a LinearLayout root: the language
 * spinner and two flags, the editable text, the copy, delete, save, share and speak actions, the
 * mic and menu buttons, the history area, two ad containers and a shimmer layout. inflate builds
 * activity_speak_to_text and passes the root to bind. bind looks up each id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. Several XML ids differ in
 * spelling from their fields, such as btn_copy and ContentText, so error messages show the XML
 * names rather than the field names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for activity_speak_to_text: the dictation screen (language spinner and flag, text, actions, mic, ad).
 */
public final class ActivitySpeakToTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adLayout is a FrameLayout and nativeAd below is a ConstraintLayout; both must exist for bind
   * to succeed.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * Bound to the XML id btn_copy. The same snake_case mapping holds for the other btn fields and
   * for menuButton, which maps to menu_button.
   */
  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnSpeak;

  /**
   * Bound to the XML id ContentText, with a capital C.
   */
  @NonNull
  public final EditText contentText;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ConstraintLayout historyLayout;

  /**
   * Typed as AppCompatImageView, unlike flag. The view at inputFlag must be that type, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView inputFlag;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageView micButton;

  @NonNull
  public final ConstraintLayout nativeAd;

  /**
   * The shimmer library's ShimmerFrameLayout; this binding only holds the reference.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerSetting;

  private ActivitySpeakToTextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull ImageView backBtn, @NonNull ImageView btnCopy, @NonNull ImageView btnDelete,
      @NonNull ImageView btnSave, @NonNull ImageView btnShare, @NonNull ImageView btnSpeak,
      @NonNull EditText contentText, @NonNull Spinner countrySpinner, @NonNull ImageView flag,
      @NonNull ConstraintLayout historyLayout, @NonNull AppCompatImageView inputFlag,
      @NonNull ImageButton menuButton, @NonNull ImageView micButton,
      @NonNull ConstraintLayout nativeAd, @NonNull ShimmerFrameLayout shimmerContainerSetting) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.backBtn = backBtn;
    this.btnCopy = btnCopy;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnSpeak = btnSpeak;
    this.contentText = contentText;
    this.countrySpinner = countrySpinner;
    this.flag = flag;
    this.historyLayout = historyLayout;
    this.inputFlag = inputFlag;
    this.menuButton = menuButton;
    this.micButton = micButton;
    this.nativeAd = nativeAd;
    this.shimmerContainerSetting = shimmerContainerSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeakToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater discards the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though attaching is deferred; a null parent with
    // attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.activity_speak_to_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeakToTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit path for all sixteen null checks; id is always set before
    // the lookup it describes.
    missingId: {
      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Looked up as btn_copy and stored under the field name btnCopy.
      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_speak;
      ImageView btnSpeak = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeak == null) {
        break missingId;
      }

      // The view at ContentText must be an EditText; a plain TextView at this id would fail the
      // implicit cast.
      id = R.id.ContentText;
      EditText contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.historyLayout;
      ConstraintLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.inputFlag;
      AppCompatImageView inputFlag = ViewBindings.findChildViewById(rootView, id);
      if (inputFlag == null) {
        break missingId;
      }

      id = R.id.menu_button;
      ImageButton menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.micButton;
      ImageView micButton = ViewBindings.findChildViewById(rootView, id);
      if (micButton == null) {
        break missingId;
      }

      id = R.id.nativeAd;
      ConstraintLayout nativeAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeAd == null) {
        break missingId;
      }

      id = R.id.shimmerContainerSetting;
      ShimmerFrameLayout shimmerContainerSetting = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainerSetting == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivitySpeakToTextBinding((LinearLayout) rootView, adLayout, backBtn, btnCopy,
          btnDelete, btnSave, btnShare, btnSpeak, contentText, countrySpinner, flag, historyLayout,
          inputFlag, menuButton, micButton, nativeAd, shimmerContainerSetting);
    }
    // For example, if everything up to menu_button exists but micButton is missing, id equals
    // R.id.micButton and the message ends with its resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
