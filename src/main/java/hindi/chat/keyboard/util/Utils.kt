package hindi.chat.keyboard.util

import android.content.Context
import android.provider.Settings
import android.view.inputmethod.InputMethodManager

/** Set by the premium screen once the monthly subscription is owned. */
fun isAlreadyPurchased(context: Context): Boolean = SharedPreferenceData.getBoolean(context, "isPurchased")

private var requestedScreen: String? = null

/** The app screen that a keyboard quick action asked for; IndexActivity opens it. */
val screenNames: String? get() = requestedScreen

fun setScreenNames(name: String) {
    requestedScreen = name
}

fun checkIfImeIsEnabled(context: Context): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imm.enabledInputMethodList.any { it.packageName == context.packageName }
}

fun checkIfImeIsSelected(context: Context): Boolean {
    val current = Settings.Secure.getString(context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD)
    return current != null && current.startsWith(context.packageName + "/")
}
