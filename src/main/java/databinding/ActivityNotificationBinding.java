/*
 * Holds typed references to the notification screen's LinearLayout root and its twelve children,
 * so callers need no findViewById lookups of their own. Callers either call inflate, which builds
 * activity_notification and then runs bind, or call bind directly on a view already built from
 * that layout. bind looks up each id in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names that id. The included nativeText layout is wrapped in
 * its own NativeTextShimmerBinding. All fields are final and set only by the private constructor,
 * which only bind calls.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for activity_notification: the push text, the language spinner with its flag and name,
 * the translate, speak, share and copy buttons, the translation and the ad slot.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type from View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final ImageView languageFlag;

  @NonNull
  public final TextView languageNameText;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final FrameLayout mainFrame;

  /**
   * A binding for an included layout rather than a view, so the children of the include are
   * reached through this object's own fields.
   */
  @NonNull
  public final NativeTextShimmerBinding nativeText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button speakButton;

  @NonNull
  public final Button translateButton;

  @NonNull
  public final TextView translatedText;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull Button copyButton, @NonNull EditText inputText, @NonNull ImageView languageFlag,
      @NonNull TextView languageNameText, @NonNull Spinner languageSpinner,
      @NonNull FrameLayout mainFrame, @NonNull NativeTextShimmerBinding nativeText,
      @NonNull Button shareButton, @NonNull Button speakButton, @NonNull Button translateButton,
      @NonNull TextView translatedText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.copyButton = copyButton;
    this.inputText = inputText;
    this.languageFlag = languageFlag;
    this.languageNameText = languageNameText;
    this.languageSpinner = languageSpinner;
    this.mainFrame = mainFrame;
    this.nativeText = nativeText;
    this.shareButton = shareButton;
    this.speakButton = speakButton;
    this.translateButton = translateButton;
    this.translatedText = translatedText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so they are dropped; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params during
    // inflation, while attaching stays under the attachToParent flag. The parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, so a layout that lacks one of the ids fails here
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup fails and the break leaves the
    // labelled block, id still holds the id that was not found.
    missingId: {
      id = R.id.backButton;
      // findChildViewById searches the views below rootView and skips rootView itself.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.copyButton;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.inputText;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.languageFlag;
      ImageView languageFlag = ViewBindings.findChildViewById(rootView, id);
      if (languageFlag == null) {
        break missingId;
      }

      id = R.id.languageNameText;
      TextView languageNameText = ViewBindings.findChildViewById(rootView, id);
      if (languageNameText == null) {
        break missingId;
      }

      id = R.id.languageSpinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.nativeText;
      View nativeText = ViewBindings.findChildViewById(rootView, id);
      if (nativeText == null) {
        break missingId;
      }
      // The include's root is checked for null first; after that, the constructor receives the
      // wrapped binding rather than the raw view.
      NativeTextShimmerBinding binding_nativeText = NativeTextShimmerBinding.bind(nativeText);

      id = R.id.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.speakButton;
      Button speakButton = ViewBindings.findChildViewById(rootView, id);
      if (speakButton == null) {
        break missingId;
      }

      id = R.id.translateButton;
      Button translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.translatedText;
      TextView translatedText = ViewBindings.findChildViewById(rootView, id);
      if (translatedText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityNotificationBinding((LinearLayout) rootView, backButton, copyButton,
          inputText, languageFlag, languageNameText, languageSpinner, mainFrame, binding_nativeText,
          shareButton, speakButton, translateButton, translatedText);
    }
    // Reached only through a break. For example, if backButton through languageNameText exist but
    // languageSpinner does not, id holds R.id.languageSpinner, and getResourceName turns it into
    // its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
