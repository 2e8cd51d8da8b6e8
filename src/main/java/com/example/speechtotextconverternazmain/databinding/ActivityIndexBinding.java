/*
 * Binds the views of the activity_index layout to typed fields. inflate builds the view tree, then
 * bind looks up each required child by id and constructs the binding only when all of them are
 * present. The first missing id stops the lookups and is reported by its resource name in a
 * NullPointerException, so every field of a constructed binding is non-null.
 */
package com.example.speechtotextconverternazmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.speechtotextconverternazmain.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class ActivityIndexBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind passes the same object in as the public
   * drawer field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView drawerImg;

  @NonNull
  public final NavigationView drawerView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView saveIndex;

  @NonNull
  public final TextView titleToolbar;

  @NonNull
  public final ConstraintLayout toolbarMain;

  /**
   * Private: instances come only from bind, which has already checked every view for null.
   */
  private ActivityIndexBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull ImageView drawerImg, @NonNull NavigationView drawerView,
      @NonNull FragmentContainerView navHostFragment, @NonNull BottomNavigationView navView,
      @NonNull ImageView notificationIcon, @NonNull ImageView saveIndex,
      @NonNull TextView titleToolbar, @NonNull ConstraintLayout toolbarMain) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.drawerImg = drawerImg;
    this.drawerView = drawerView;
    this.navHostFragment = navHostFragment;
    this.navView = navView;
    this.notificationIcon = notificationIcon;
    this.saveIndex = saveIndex;
    this.titleToolbar = titleToolbar;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root instead of the
   * parent, then attaches it by hand; passing attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the drawer, not a child; a root of any other type fails here with
      // a ClassCastException before any lookup runs.
      DrawerLayout drawer = (DrawerLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it still names the view that
      // was not found.
      id = R.id.drawer_img;
      ImageView drawerImg = ViewBindings.findChildViewById(rootView, id);
      if (drawerImg == null) {
        break missingId;
      }

      id = R.id.drawerView;
      NavigationView drawerView = ViewBindings.findChildViewById(rootView, id);
      if (drawerView == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.navView;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.saveIndex;
      ImageView saveIndex = ViewBindings.findChildViewById(rootView, id);
      if (saveIndex == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      TextView titleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      ConstraintLayout toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      return new ActivityIndexBinding((DrawerLayout) rootView, drawer, drawerImg, drawerView,
          navHostFragment, navView, notificationIcon, saveIndex, titleToolbar, toolbarMain);
    }
    // Example: if nav_host_fragment is absent, drawer_img and drawerView are found, the third
    // lookup returns null, id stays R.id.nav_host_fragment, and the message ends with its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
