package e9

import android.content.Context
import android.net.ConnectivityManager
import l9.LanguageModel

object NetworkUtils {
    /** True when a network is connected. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The languages' names, in the same order (so a name's index is the language's position). */
    @JvmStatic
    fun getLanguageNames(languages: List<LanguageModel>): MutableList<String> = languages.mapTo(ArrayList()) { it.name }
}
