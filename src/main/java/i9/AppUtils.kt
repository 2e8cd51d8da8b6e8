package i9

import android.app.Activity
import android.content.Context
import android.view.View
import utils.setOnSafeClickListener

/** The prefs and the premium flag of utils.AppUtils under the names the splash imports. */
object AppUtils {
    fun getPrefs(context: Context) = utils.AppUtils.getPrefs(context)

    fun isSubscribed(context: Context) = utils.AppUtils.isPurchased(context)

    fun setSubscribed(context: Context, subscribed: Boolean) = utils.AppUtils.setPremium(context, subscribed)

    fun View.setSafeClickListener(action: () -> Unit) = setOnSafeClickListener(action = action)

    @JvmStatic
    fun isPremiumUser(context: Context) = utils.AppUtils.isPurchased(context)

    /** The screen's width in pixels. */
    fun getWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /** Moves the focus to [view] (away from a text field). */
    fun focusView(activity: Activity, view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }
}
