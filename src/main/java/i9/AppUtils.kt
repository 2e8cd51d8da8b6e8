package i9

import android.content.Context
import android.view.View
import utils.setOnSafeClickListener

/** The prefs and the premium flag of utils.AppUtils under the names the splash imports. */
object AppUtils {
    fun getPrefs(context: Context) = utils.AppUtils.getPrefs(context)

    fun isSubscribed(context: Context) = utils.AppUtils.isPurchased(context)

    fun setSubscribed(context: Context, subscribed: Boolean) = utils.AppUtils.setPremium(context, subscribed)

    fun View.setSafeClickListener(action: () -> Unit) = setOnSafeClickListener(action = action)
}
