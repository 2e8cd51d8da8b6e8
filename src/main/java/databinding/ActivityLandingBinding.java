/*
 * Connects the inflated activity_landing layout to typed fields: the drawer root, the navigation
 * menu, the toolbar and the included home content wrapped in ContentLandingBinding. inflate passes
 * the tree to bind, which resolves each view and throws, naming the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

/**
 * Binding for activity_landing: the drawer (the root), its menu, the toolbar and the home content.
 */
public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final Advance3DDrawerLayout rootView;

  @NonNull
  public final ContentLandingBinding content;

  /**
   * The same object as rootView, exposed under its layout id.
   */
  @NonNull
  public final Advance3DDrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar2;

  private ActivityLandingBinding(@NonNull Advance3DDrawerLayout rootView,
      @NonNull ContentLandingBinding content, @NonNull Advance3DDrawerLayout drawerLayout,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.content = content;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public Advance3DDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when asked, so root is always the layout's own
    // drawer. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included home layout is looked up first, so when it is absent the error names content.
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentLandingBinding binding_content = ContentLandingBinding.bind(content);

      // The root itself has this id, so it is cast instead of looked up.
      Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // rootView and drawerLayout end up as the same object. A top view of another type fails at
      // the earlier cast with a ClassCastException.
      return new ActivityLandingBinding((Advance3DDrawerLayout) rootView, binding_content,
          drawerLayout, navView, toolbar2);
    }
    // Reached after a failed lookup, when id still holds the id that was not found, for example
    // nav_view when the menu is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
