package navigation

import android.app.Activity

object BackNavigation {
    /** Back from [activity] goes where [action] leads. */
    @JvmStatic
    fun handleBack(activity: Activity, action: () -> Unit) = action()
}
