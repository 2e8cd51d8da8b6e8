/*
 * Binds the smartbar layout, whose root is a SmartbarView. It resolves the candidate strip, two
 * TextKeyboardView rows, the inline suggestion scroller and strip, a view flipper, seven quick
 * action buttons and their ConstraintLayout container into public final fields. Callers either
 * inflate, which creates the view tree and passes it to bind, or call bind on a view that already
 * exists. bind checks the children in a fixed order and throws on the first absent one, so a
 * constructed binding always has every field non-null.
 */
package hindi.chat.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hindi.chat.keyboard.R;
import hindi.chat.keyboard.common.FlorisViewFlipper;
import hindi.chat.keyboard.ime.text.keyboard.TextKeyboardView;
import hindi.chat.keyboard.ime.text.smartbar.CandidateView;
import hindi.chat.keyboard.ime.text.smartbar.SmartbarQuickActionButton;
import hindi.chat.keyboard.ime.text.smartbar.SmartbarView;

public final class SmartbarBinding implements ViewBinding {
  @NonNull
  private final SmartbarView rootView;

  @NonNull
  public final CandidateView candidates;

  @NonNull
  public final TextKeyboardView clipboardCursorRow;

  @NonNull
  public final HorizontalScrollView inlineSuggestions;

  @NonNull
  public final LinearLayout inlineSuggestionsStrip;

  @NonNull
  public final FlorisViewFlipper mainArea;

  @NonNull
  public final TextKeyboardView numberRow;

  @NonNull
  public final SmartbarQuickActionButton quickActionDictionary;

  @NonNull
  public final SmartbarQuickActionButton quickActionKeyboardDictionary;

  @NonNull
  public final SmartbarQuickActionButton quickActionMicRecognition;

  @NonNull
  public final SmartbarQuickActionButton quickActionSpeechText;

  @NonNull
  public final SmartbarQuickActionButton quickActionThemes;

  @NonNull
  public final SmartbarQuickActionButton quickActionTranslation;

  @NonNull
  public final SmartbarQuickActionButton quickActionVoice;

  @NonNull
  public final ConstraintLayout quickActions;

  /**
   * This is the root view itself, not a looked-up child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final SmartbarView smartBarViewLayout;

  /**
   * Private so instances come only from bind, which has confirmed that each argument was found
   * before construction.
   */
  private SmartbarBinding(@NonNull SmartbarView rootView, @NonNull CandidateView candidates,
      @NonNull TextKeyboardView clipboardCursorRow,
      @NonNull HorizontalScrollView inlineSuggestions,
      @NonNull LinearLayout inlineSuggestionsStrip, @NonNull FlorisViewFlipper mainArea,
      @NonNull TextKeyboardView numberRow,
      @NonNull SmartbarQuickActionButton quickActionDictionary,
      @NonNull SmartbarQuickActionButton quickActionKeyboardDictionary,
      @NonNull SmartbarQuickActionButton quickActionMicRecognition,
      @NonNull SmartbarQuickActionButton quickActionSpeechText,
      @NonNull SmartbarQuickActionButton quickActionThemes,
      @NonNull SmartbarQuickActionButton quickActionTranslation,
      @NonNull SmartbarQuickActionButton quickActionVoice,
      @NonNull ConstraintLayout quickActions, @NonNull SmartbarView smartBarViewLayout) {
    this.rootView = rootView;
    this.candidates = candidates;
    this.clipboardCursorRow = clipboardCursorRow;
    this.inlineSuggestions = inlineSuggestions;
    this.inlineSuggestionsStrip = inlineSuggestionsStrip;
    this.mainArea = mainArea;
    this.numberRow = numberRow;
    this.quickActionDictionary = quickActionDictionary;
    this.quickActionKeyboardDictionary = quickActionKeyboardDictionary;
    this.quickActionMicRecognition = quickActionMicRecognition;
    this.quickActionSpeechText = quickActionSpeechText;
    this.quickActionThemes = quickActionThemes;
    this.quickActionTranslation = quickActionTranslation;
    this.quickActionVoice = quickActionVoice;
    this.quickActions = quickActions;
    this.smartBarViewLayout = smartBarViewLayout;
  }

  @Override
  @NonNull
  public SmartbarView getRoot() {
    // Returns the SmartbarView that was passed to bind, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent is still used to build layout params, and the
    // view is added below only when requested.
    View root = inflater.inflate(R.layout.smartbar, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Each break leaves id set to the resource that was not found, and the code after the block
    // turns it into a readable name for the exception message.
    missingId: {
      id = R.id.candidates;
      // findChildViewById searches the descendants of rootView for the ID and returns null when no
      // match exists.
      CandidateView candidates = ViewBindings.findChildViewById(rootView, id);
      if (candidates == null) {
        break missingId;
      }

      id = R.id.clipboard_cursor_row;
      TextKeyboardView clipboardCursorRow = ViewBindings.findChildViewById(rootView, id);
      if (clipboardCursorRow == null) {
        break missingId;
      }

      id = R.id.inline_suggestions;
      HorizontalScrollView inlineSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (inlineSuggestions == null) {
        break missingId;
      }

      id = R.id.inline_suggestions_strip;
      LinearLayout inlineSuggestionsStrip = ViewBindings.findChildViewById(rootView, id);
      if (inlineSuggestionsStrip == null) {
        break missingId;
      }

      id = R.id.main_area;
      FlorisViewFlipper mainArea = ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.number_row;
      TextKeyboardView numberRow = ViewBindings.findChildViewById(rootView, id);
      if (numberRow == null) {
        break missingId;
      }

      id = R.id.quick_action_dictionary;
      // The seven quick action buttons are resolved in the order dictionary, keyboard dictionary,
      // mic recognition, speech text, themes, translation, voice, so if several are absent the
      // exception names the earliest in this sequence.
      SmartbarQuickActionButton quickActionDictionary = ViewBindings.findChildViewById(rootView, id);
      if (quickActionDictionary == null) {
        break missingId;
      }

      id = R.id.quick_action_keyboard_dictionary;
      SmartbarQuickActionButton quickActionKeyboardDictionary = ViewBindings.findChildViewById(rootView, id);
      if (quickActionKeyboardDictionary == null) {
        break missingId;
      }

      id = R.id.quick_action_mic_recognition;
      SmartbarQuickActionButton quickActionMicRecognition = ViewBindings.findChildViewById(rootView, id);
      if (quickActionMicRecognition == null) {
        break missingId;
      }

      id = R.id.quick_action_speech_text;
      SmartbarQuickActionButton quickActionSpeechText = ViewBindings.findChildViewById(rootView, id);
      if (quickActionSpeechText == null) {
        break missingId;
      }

      id = R.id.quick_action_themes;
      SmartbarQuickActionButton quickActionThemes = ViewBindings.findChildViewById(rootView, id);
      if (quickActionThemes == null) {
        break missingId;
      }

      id = R.id.quick_action_translation;
      SmartbarQuickActionButton quickActionTranslation = ViewBindings.findChildViewById(rootView, id);
      if (quickActionTranslation == null) {
        break missingId;
      }

      id = R.id.quick_action_voice;
      SmartbarQuickActionButton quickActionVoice = ViewBindings.findChildViewById(rootView, id);
      if (quickActionVoice == null) {
        break missingId;
      }

      id = R.id.quick_actions;
      ConstraintLayout quickActions = ViewBindings.findChildViewById(rootView, id);
      if (quickActions == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself fills this field; the cast fails with
      // ClassCastException if the layout root is not a SmartbarView.
      SmartbarView smartBarViewLayout = (SmartbarView) rootView;

      return new SmartbarBinding((SmartbarView) rootView, candidates, clipboardCursorRow,
          inlineSuggestions, inlineSuggestionsStrip, mainArea, numberRow, quickActionDictionary,
          quickActionKeyboardDictionary, quickActionMicRecognition, quickActionSpeechText,
          quickActionThemes, quickActionTranslation, quickActionVoice, quickActions,
          smartBarViewLayout);
    }
    // Reached only through a break; getResourceName converts the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
