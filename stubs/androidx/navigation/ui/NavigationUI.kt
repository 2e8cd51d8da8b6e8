/*
 * Stand-in for androidx.navigation:navigation-ui (not served by the registries): the members the
 * app calls, joining a menu (bottom bar or drawer) to a NavController.
 */
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions

object NavigationUI {
    /**
     * Navigates to the destination whose id is the item's id, keeping one copy of each top-level
     * screen: the back stack is popped to the graph's start first. Returns whether it navigated.
     */
    @JvmStatic
    fun onNavDestinationSelected(item: MenuItem, navController: NavController): Boolean {
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
            .build()
        return try {
            navController.navigate(item.itemId, null, options)
            navController.currentDestination?.matchDestination(item.itemId) == true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    internal fun NavDestination.matchDestination(destId: Int): Boolean = hierarchy.any { it.id == destId }
}
