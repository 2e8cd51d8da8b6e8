package utils

import android.content.Context
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    /** True when a keyboard of this app is among the enabled input methods. */
    fun isImeEnabled(context: Context, inputMethodManager: InputMethodManager) =
        inputMethodManager.enabledInputMethodList.any { it.packageName == context.packageName }
}
