/*
 * Holds the subscription screen's LinearLayout root and its six children: the close, price,
 * subscribe, unsubscribe and terms texts, plus the shine image. inflate builds
 * activity_subscription and passes the result to bind. bind checks the ids in order and throws a
 * NullPointerException naming the first id it does not find. The fields are final and are set only
 * through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for activity_subscription: close, price, buy button with its shine, and the cancel
 * and terms links.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * crossButton, subButton and unsubscribeButton are TextViews rather than Buttons, so any click
   * handling is set on a TextView.
   */
  @NonNull
  public final TextView crossButton;

  @NonNull
  public final TextView priceText;

  /**
   * An ImageView separate from subButton; bind only requires that it exists.
   */
  @NonNull
  public final ImageView shineView;

  @NonNull
  public final TextView subButton;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView unsubscribeButton;

  private ActivitySubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView crossButton,
      @NonNull TextView priceText, @NonNull ImageView shineView, @NonNull TextView subButton,
      @NonNull TextView termsText, @NonNull TextView unsubscribeButton) {
    this.rootView = rootView;
    this.crossButton = crossButton;
    this.priceText = priceText;
    this.shineView = shineView;
    this.subButton = subButton;
    this.termsText = termsText;
    this.unsubscribeButton = unsubscribeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and falls through to the error, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.crossButton;
      TextView crossButton = ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.shineView;
      ImageView shineView = ViewBindings.findChildViewById(rootView, id);
      if (shineView == null) {
        break missingId;
      }

      id = R.id.subButton;
      TextView subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      id = R.id.termsText;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.unsubscribeButton;
      TextView unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ActivitySubscriptionBinding((LinearLayout) rootView, crossButton, priceText,
          shineView, subButton, termsText, unsubscribeButton);
    }
    // For example, with crossButton and priceText found but shineView missing, the message names
    // R.id.shineView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
