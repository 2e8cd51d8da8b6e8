/*
 * Ties the translation panel layout to typed fields. inflate builds the layout and passes its root
 * to bind. bind looks up six required children by id and either returns a binding holding them or
 * throws, naming the first one it could not find. Callers use the public fields directly, and
 * getRoot gives the panel's LinearLayout.
 */
package hindi.chat.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hindi.chat.keyboard.R;

/** Binds translation_container, the keyboard's translation panel. */
public final class TranslationContainerBinding implements ViewBinding {
  /**
   * The layout's root view; the cast in bind means it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner leftSpinner;

  @NonNull
  public final Spinner rightSpinner;

  @NonNull
  public final TextView swapLang;

  @NonNull
  public final TextView translateText;

  @NonNull
  public final EditText translationET;

  @NonNull
  public final TextView translatorBackBtn;

  private TranslationContainerBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner leftSpinner, @NonNull Spinner rightSpinner, @NonNull TextView swapLang,
      @NonNull TextView translateText, @NonNull EditText translationET,
      @NonNull TextView translatorBackBtn) {
    this.rootView = rootView;
    this.leftSpinner = leftSpinner;
    this.rightSpinner = rightSpinner;
    this.swapLang = swapLang;
    this.translateText = translateText;
    this.translationET = translationET;
    this.translatorBackBtn = translatorBackBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslationContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslationContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps root as the layout's own root, so
    // bind searches the panel and not the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.translation_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslationContainerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block to the throw below; reaching the end of it means
    // all six views were found.
    missingId: {
      id = R.id.left_spinner;
      // findChildViewById searches the descendants of rootView, so a view absent from the layout
      // yields null here.
      Spinner leftSpinner = ViewBindings.findChildViewById(rootView, id);
      if (leftSpinner == null) {
        break missingId;
      }

      id = R.id.right_spinner;
      Spinner rightSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rightSpinner == null) {
        break missingId;
      }

      id = R.id.swap_lang;
      TextView swapLang = ViewBindings.findChildViewById(rootView, id);
      if (swapLang == null) {
        break missingId;
      }

      id = R.id.translate_text;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      id = R.id.translationET;
      EditText translationET = ViewBindings.findChildViewById(rootView, id);
      if (translationET == null) {
        break missingId;
      }

      id = R.id.translator_back_btn;
      TextView translatorBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (translatorBackBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new TranslationContainerBinding((LinearLayout) rootView, leftSpinner, rightSpinner,
          swapLang, translateText, translationET, translatorBackBtn);
    }
    // getResourceName gives the full package:type/entry name, e.g.
    // hindi.chat.keyboard:id/left_spinner when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
