/*
 * Stand-in for androidx.navigation:navigation-ui (not served by the registries).
 */
@file:JvmName("NavigationBarViewKt")

package androidx.navigation.ui

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI.matchDestination
import com.google.android.material.navigation.NavigationBarView

/**
 * A tap on a tab navigates to the destination with the item's id, and the tab of the current
 * destination is kept checked.
 */
fun NavigationBarView.setupWithNavController(navController: NavController) {
    setOnItemSelectedListener { item -> NavigationUI.onNavDestinationSelected(item, navController) }
    navController.addOnDestinationChangedListener { _, destination, _ ->
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (destination.matchDestination(item.itemId)) item.isChecked = true
        }
    }
}
