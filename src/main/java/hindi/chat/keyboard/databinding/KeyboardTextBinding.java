/*
 * View binding for keyboard_text. bind looks up each required child by id in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names it. The two includes,
 * smartbar and translation_container, are found as plain Views and passed to their own bind
 * methods, which check their contents. The root is cast to LinearLayout. inflate never attaches
 * during inflation; when attachToParent is true it adds the root afterwards, so parent must then
 * be non-null.
 */
package hindi.chat.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hindi.chat.keyboard.R;
import hindi.chat.keyboard.ime.text.keyboard.TextKeyboardView;
import hindi.chat.keyboard.ime.tools.ToolsMenuView;

/**
 * Binds keyboard_text, the text pane: banner, smartbar, tools row, translation panel and keys.
 * smartbar and translationContainer are nested bindings of included layouts.
 */
public final class KeyboardTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainerView;

  @NonNull
  public final FrameLayout adLayoutBanner;

  @NonNull
  public final LinearLayout layoutMicIcon;

  @NonNull
  public final TextKeyboardView mainKeyboardView;

  @NonNull
  public final ImageView micIconTools;

  @NonNull
  public final TextView openTranslationPanel;

  @NonNull
  public final LinearLayout settingsKb;

  /**
   * A nested binding rather than a view; its root is the included smartbar layout.
   */
  @NonNull
  public final SmartbarBinding smartbar;

  @NonNull
  public final ToolsMenuView toolsMenu;

  /**
   * Nested binding of the translation_container include, built the same way as smartbar.
   */
  @NonNull
  public final TranslationContainerBinding translationContainer;

  private KeyboardTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerView, @NonNull FrameLayout adLayoutBanner,
      @NonNull LinearLayout layoutMicIcon, @NonNull TextKeyboardView mainKeyboardView,
      @NonNull ImageView micIconTools, @NonNull TextView openTranslationPanel,
      @NonNull LinearLayout settingsKb, @NonNull SmartbarBinding smartbar,
      @NonNull ToolsMenuView toolsMenu,
      @NonNull TranslationContainerBinding translationContainer) {
    this.rootView = rootView;
    this.adContainerView = adContainerView;
    this.adLayoutBanner = adLayoutBanner;
    this.layoutMicIcon = layoutMicIcon;
    this.mainKeyboardView = mainKeyboardView;
    this.micIconTools = micIconTools;
    this.openTranslationPanel = openTranslationPanel;
    this.settingsKb = settingsKb;
    this.smartbar = smartbar;
    this.toolsMenu = toolsMenu;
    this.translationContainer = translationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout params suit that parent without adding it
    // yet.
    View root = inflater.inflate(R.layout.keyboard_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardTextBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to the shared error path below, with id naming
    // the lookup that failed; success returns from inside the block.
    missingId: {
      // findChildViewById searches the views under rootView, not rootView itself; when several are
      // missing, only the first in this order is reported.
      id = R.id.ad_container_view;
      FrameLayout adContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adContainerView == null) {
        break missingId;
      }

      id = R.id.ad_layout_banner;
      FrameLayout adLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutMicIcon;
      LinearLayout layoutMicIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutMicIcon == null) {
        break missingId;
      }

      id = R.id.main_keyboard_view;
      TextKeyboardView mainKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (mainKeyboardView == null) {
        break missingId;
      }

      id = R.id.micIconTools;
      ImageView micIconTools = ViewBindings.findChildViewById(rootView, id);
      if (micIconTools == null) {
        break missingId;
      }

      id = R.id.open_translation_panel;
      TextView openTranslationPanel = ViewBindings.findChildViewById(rootView, id);
      if (openTranslationPanel == null) {
        break missingId;
      }

      id = R.id.settings_kb;
      LinearLayout settingsKb = ViewBindings.findChildViewById(rootView, id);
      if (settingsKb == null) {
        break missingId;
      }

      id = R.id.smartbar;
      // Typed as View because only its presence is checked here; its contents are checked by
      // SmartbarBinding.bind.
      View smartbar = ViewBindings.findChildViewById(rootView, id);
      if (smartbar == null) {
        break missingId;
      }
      SmartbarBinding binding_smartbar = SmartbarBinding.bind(smartbar);

      id = R.id.tools_menu;
      ToolsMenuView toolsMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolsMenu == null) {
        break missingId;
      }

      id = R.id.translation_container;
      // Also typed as View, for the same reason as the smartbar include.
      View translationContainer = ViewBindings.findChildViewById(rootView, id);
      if (translationContainer == null) {
        break missingId;
      }
      TranslationContainerBinding binding_translationContainer = TranslationContainerBinding.bind(translationContainer);

      // The root cast throws ClassCastException if keyboard_text's root is not a LinearLayout.
      return new KeyboardTextBinding((LinearLayout) rootView, adContainerView, adLayoutBanner,
          layoutMicIcon, mainKeyboardView, micIconTools, openTranslationPanel, settingsKb,
          binding_smartbar, toolsMenu, binding_translationContainer);
    }
    // getResourceName turns the integer id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
